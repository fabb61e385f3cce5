// Stands in for ExoPlayer's MediaMetadata (a value the code only passes on).
package u4;

public final class i1_2 {
}
