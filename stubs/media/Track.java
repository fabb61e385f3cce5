// Compile-only stand-in for ExoPlayer's SequenceableLoader.
package media;

public interface Track {
    long getBufferedPosition();

    long getPosition();

    boolean seekTo(long position);

    void setPosition(long position);

    boolean hasPending();
}
