// Compile-only stand-in for the protobuf message whose default instance app.proto.ProtoDefaults builds on.
package app.proto;

public final class ProtoSchema {
    private static final ProtoSchema DEFAULT_INSTANCE = new ProtoSchema();

    public static ProtoSchema getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
