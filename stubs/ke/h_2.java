// Stands in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package ke;

public final class h_2 {
}
