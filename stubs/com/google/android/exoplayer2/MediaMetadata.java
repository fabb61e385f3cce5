// Stands in for ExoPlayer's MediaMetadata (a value the code only passes on).
package com.google.android.exoplayer2;

public final class MediaMetadata {
}
