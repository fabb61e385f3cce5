// Compile-only stand-in for the GMS Continuation interface.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task);
}
