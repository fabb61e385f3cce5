// Compile-only stand-in for the datastore protobuf CodedOutputStream; c holds its writer.
package androidx.datastore.preferences.protobuf;

public class p_2 {
    public Object c;

    public void G(int field, boolean value) {
    }

    public void I(int field, j_2 value) {
    }

    public void K(int field, int value) {
    }

    public void M(int field, long value) {
    }

    public void O(int field, int value) {
    }

    public void Q(int field, b_2 message, j1_2 schema) {
    }

    public void U(int field, int wireType) {
    }

    public void V(int field, int value) {
    }

    public void X(int field, long value) {
    }
}
