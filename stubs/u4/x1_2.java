// Stands in for ExoPlayer's PlaybackParameters.
package u4;

public final class x1_2 {
    public final float speed;

    public x1_2(float speed) {
        this.speed = speed;
    }
}
