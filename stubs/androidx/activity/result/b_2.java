// Stands in for androidx ActivityResultCallback under its shrunk name.
package androidx.activity.result;

public interface b_2 {
    void f(Object result);
}
