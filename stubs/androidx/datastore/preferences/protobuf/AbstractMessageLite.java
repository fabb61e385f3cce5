// Compile-only stand-in for the datastore protobuf message base.
package androidx.datastore.preferences.protobuf;

public class AbstractMessageLite {
}
