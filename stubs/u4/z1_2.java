// Stands in for ExoPlayer's PlaybackParameters as Player.Listener receives it (a value the code only passes on).
package u4;

public final class z1_2 {
}
