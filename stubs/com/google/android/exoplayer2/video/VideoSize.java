// Stands in for ExoPlayer's VideoSize (a value the code only passes on).
package com.google.android.exoplayer2.video;

public final class VideoSize {
}
