/*
 * The supertype constructor receives the default ProtoSchema instance and nothing else.
 */
package app.proto;

import com.google.protobuf.z_2;

public final class ProtoDefaults extends z_2 {
    public ProtoDefaults() {
        super(ProtoSchema.getDefaultInstance());
    }
}
