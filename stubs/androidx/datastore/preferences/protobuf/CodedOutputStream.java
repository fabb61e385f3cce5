// Compile-only stand-in for the datastore protobuf CodedOutputStream; wrapper holds its writer.
package androidx.datastore.preferences.protobuf;

/**
 * Every write method is empty, so nothing is encoded, unlike protobuf's CodedOutputStream.
 */
public class CodedOutputStream {
    public Object wrapper;

    public void writeBool(int field, boolean value) {
    }

    public void writeBytes(int field, ByteString value) {
    }

    public void writeFixed32(int field, int value) {
    }

    public void writeFixed64(int field, long value) {
    }

    public void writeInt32(int field, int value) {
    }

    public void writeMessage(int field, AbstractMessageLite message, Schema schema) {
    }

    public void writeTag(int field, int wireType) {
    }

    public void writeUInt32(int field, int value) {
    }

    public void writeUInt64(int field, long value) {
    }
}
