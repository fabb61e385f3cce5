// Stands in for ExoPlayer's DefaultHttpDataSource.Factory (no network here).
package datasource;

public final class HttpSourceFactory {
}
