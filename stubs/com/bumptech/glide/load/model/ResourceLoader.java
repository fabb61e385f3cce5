// Compile-only stand-in for Glide's ResourceLoader model loader.
package com.bumptech.glide.load.model;

import android.content.res.Resources;

import loader.MediaTypes;

/**
 * Holds its arguments only and loads nothing, unlike Glide's.
 */
public final class ResourceLoader implements ModelLoader {
    public final Resources resources;
    public final MediaTypes types;

    public ResourceLoader(Resources resources, MediaTypes types) {
        this.resources = resources;
        this.types = types;
    }
}
