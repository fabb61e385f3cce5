// Stands in for ExoPlayer's Player.Commands (a value the code only passes on).
package u4;

public final class c2_2 {
}
