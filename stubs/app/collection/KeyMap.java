// Stands in for the ArrayMap that MediaMetadataCompat keeps its key types in.
package app.collection;

public final class KeyMap extends java.util.HashMap<String, Integer> {
}
