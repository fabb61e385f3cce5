// Stands in for ExoPlayer's MediaItem with its Builder, LocalConfiguration, SubtitleConfiguration and DrmConfiguration.
package com.google.android.exoplayer2;

import android.net.Uri;
import java.util.Collections;
import java.util.List;

public class MediaItem {
    public static final MediaItem EMPTY = new MediaItem(null, null);

    public final LocalConfiguration localConfiguration;

    public MediaItem(Uri uri, List subtitleConfigurations) {
        localConfiguration = uri == null ? null : new LocalConfiguration(uri, subtitleConfigurations == null ? Collections.emptyList() : subtitleConfigurations);
    }

    public final Uri uri() {
        return localConfiguration == null ? null : localConfiguration.uri;
    }

    /** MediaItem.Builder. */
    public static final class Builder {
        public Uri uri;
        public List subtitleConfigurations;

        public final MediaItem build() {
            return new MediaItem(uri, subtitleConfigurations);
        }
    }

    /** MediaItem.LocalConfiguration. */
    public static final class LocalConfiguration {
        public final Uri uri;
        /**
         * Always null in this stub, so every item reads as having no DRM; ExoPlayer's holds the
         * DRM configuration set on the item's builder, if any.
         */
        public final DrmConfiguration drmConfiguration = null;
        public final List subtitleConfigurations;

        LocalConfiguration(Uri uri, List subtitleConfigurations) {
            this.uri = uri;
            this.subtitleConfigurations = subtitleConfigurations;
        }
    }

    /** MediaItem.DrmConfiguration (a value the code only passes on). */
    public static final class DrmConfiguration {
    }

    /** MediaItem.SubtitleConfiguration, built from its builder. */
    public static class SubtitleConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final String language;
        public final int selectionFlags;
        public final int roleFlags;
        public final String label;

        public SubtitleConfiguration(Builder builder) {
            this.uri = builder.uri;
            this.mimeType = builder.mimeType;
            this.language = builder.language;
            this.selectionFlags = builder.selectionFlags;
            this.roleFlags = builder.roleFlags;
            this.label = builder.label;
        }

        /** MediaItem.SubtitleConfiguration.Builder. */
        public static final class Builder {
            public final Uri uri;
            public String mimeType;
            public int selectionFlags;
            public int roleFlags;
            public String language;
            public String label;

            public Builder(Uri uri) {
                this.uri = uri;
            }
        }
    }
}
