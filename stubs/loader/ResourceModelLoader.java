// Compile-only stand-in for Glide's ResourceLoader model loader.
package loader;

import android.content.res.Resources;

public final class ResourceModelLoader implements ModelLoader {
    public final Resources resources;
    public final MediaTypes types;

    public ResourceModelLoader(Resources resources, MediaTypes types) {
        this.resources = resources;
        this.types = types;
    }
}
