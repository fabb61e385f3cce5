// Stands in for ExoPlayer's AudioAttributes under its second name.
package audio;

public final class AudioAttrs extends w4.e_2 {
    public AudioAttrs(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        super(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
    }
}
