// Stands in for ExoPlayer's MediaItem.SubtitleConfiguration, built from its builder.
package u4;

public final class f1_2 extends playback.SubtitleConfig {
    public f1_2(e1_2 builder) {
        super(builder.uri, builder.a, builder.e, builder.b, builder.c, builder.f);
    }
}
