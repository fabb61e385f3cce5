// Stands in for ExoPlayer's MediaLoadData (a value the code only passes on).
package com.google.android.exoplayer2.source;

public final class MediaLoadData {
}
