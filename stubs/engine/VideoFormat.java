// Stands in for ExoPlayer's video Format (size and rotation).
package engine;

public class VideoFormat {
    public final int width;
    public final int height;
    public final int rotationDegrees;

    public VideoFormat(int width, int height, int rotationDegrees) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }
}
