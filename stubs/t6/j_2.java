// Stands in for ExoPlayer's PlayerView.ControllerVisibilityListener.
package t6;

public interface j_2 {
    /** Controller visibility changed (View.VISIBLE or View.GONE). */
    void p(int visibility);
}
