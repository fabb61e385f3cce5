// Stands in for ExoPlayer's MediaLoadData (a value the code only passes on).
package x5;

public final class c0_2 {
}
