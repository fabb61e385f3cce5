// Stands in for ExoPlayer's TrackSelectionParameters (a value the code only passes on).
package s6;

public final class y_2 {
}
