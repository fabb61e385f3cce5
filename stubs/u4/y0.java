// Stands in for ExoPlayer's MediaItem.DrmConfiguration (a value the code only passes on).
package u4;

public final class y0 {
}
