// Compile-only stand-in for the datastore protobuf Schema.
package androidx.datastore.preferences.protobuf;

public interface Schema {
    void writeTo(AbstractMessageLite message, Object writer);
}
