// Stands in for ExoPlayer's TrackSelectionParameters (a value the code only passes on).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionParameters {
}
