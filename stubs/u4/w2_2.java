// Stands in for ExoPlayer's Tracks (a value the code only passes on).
package u4;

public final class w2_2 {
}
