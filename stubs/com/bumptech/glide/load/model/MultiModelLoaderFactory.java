// Compile-only stand-in for Glide's MultiModelLoaderFactory.
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {
}
