// Stands in for androidx ActivityResultCallback under its real name; the same callback as b_2.
package androidx.activity.result;

public interface ActivityResultCallback extends b_2 {
    void onActivityResult(Object result);

    default void f(Object result) {
        onActivityResult(result);
    }
}
