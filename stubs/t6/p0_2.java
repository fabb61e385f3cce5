// Stands in for ExoPlayer's StyledPlayerView.ControllerVisibilityListener (the same callback as t6.j_2).
package t6;

public interface p0_2 extends j_2 {
}
