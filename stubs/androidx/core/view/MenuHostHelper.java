// Stand-in for androidx MenuHostHelper: z() is its item check, and nothing here claims an item before the click listener.
package androidx.core.view;

public final class MenuHostHelper {
    public boolean z() {
        return false;
    }
}
