// Stands in for ExoPlayer's DecoderCounters (a value the code only passes on).
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
