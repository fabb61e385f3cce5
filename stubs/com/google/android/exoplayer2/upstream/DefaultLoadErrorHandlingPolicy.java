// Stands in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package com.google.android.exoplayer2.upstream;

public final class DefaultLoadErrorHandlingPolicy {
}
