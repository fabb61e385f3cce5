// Compile-only stand-in for the GMS SuccessContinuation interface.
package com.google.android.gms.tasks;

import tasks.TaskImpl;

public interface SuccessContinuation {
    TaskImpl continueWithResult(Object result);
}
