// Compile-only stand-in for the protobuf message builder (GeneratedMessageLite.Builder) used by app.proto and app.metrics2.
package com.google.protobuf;

public class z_2 {
    public Object D;

    public z_2(Object defaultInstance) {
        this.D = defaultInstance;
    }

    public void j() {
    }
}
