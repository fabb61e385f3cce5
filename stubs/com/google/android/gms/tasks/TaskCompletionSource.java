// Compile-only stand-in for the GMS TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
