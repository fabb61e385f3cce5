// Stands in for ExoPlayer's DefaultExtractorsFactory.
package a5;

public final class k_2 {
}
