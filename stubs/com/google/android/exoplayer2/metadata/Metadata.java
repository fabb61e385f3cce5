// Stands in for ExoPlayer's Metadata (a value the code only passes on).
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
