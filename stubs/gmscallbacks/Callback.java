// Compile-only stand-in for the GMS Tasks success/failure/cancel listener interfaces.
package gmscallbacks;

public interface Callback {
    void onSuccess(Object result);

    void onFailure(Exception error);

    void onCancel();
}
