// Stands in for ExoPlayer's VideoSize (a value the code only passes on).
package w6;

public final class a0_2 {
}
