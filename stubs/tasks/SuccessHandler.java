// Compile-only stand-in for the GMS SuccessContinuation interface.
package tasks;

public interface SuccessHandler {
    TaskImpl continueWithResult(Object result);
}
