// Stands in for ExoPlayer's Metadata (a value the code only passes on).
package n5;

public final class b_2 {
}
