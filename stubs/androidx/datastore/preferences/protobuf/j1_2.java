// Compile-only stand-in for the datastore protobuf Schema.
package androidx.datastore.preferences.protobuf;

public interface j1_2 {
    void i(b_2 message, Object writer);
}
