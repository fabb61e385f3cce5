// Compile-only stand-in for the datastore protobuf ByteString.
package androidx.datastore.preferences.protobuf;

public class ByteString {
}
