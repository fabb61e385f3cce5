// Compile-only stand-in for the GMS OnCompleteListener interface.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
