// Stands in for ExoPlayer's PlaybackException.
package u4;

public class r_2 extends Exception {
    public r_2(String message) {
        super(message);
    }
}
