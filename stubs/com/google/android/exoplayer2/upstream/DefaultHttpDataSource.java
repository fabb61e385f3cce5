// Stands in for ExoPlayer's DefaultHttpDataSource; its Factory opens no network here.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource {
    public static final class Factory {
    }
}
