// Stands in for ExoPlayer's DecoderCounters (a value the code only passes on).
package y4;

public final class f_2 {
}
