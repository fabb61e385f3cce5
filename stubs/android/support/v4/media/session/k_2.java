// Stands in for androidx ViewModelProvider (this role) and, by R8 merging, MediaSessionCompat (its other role).
package android.support.v4.media.session;

import androidx.lifecycle.ViewModelStoreOwner;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class k_2 {
    static final WeakHashMap<ViewModelStoreOwner, Map<Class<?>, Object>> STORES = new WeakHashMap<>();
    public Map<Class<?>, Object> store;

    // MediaSessionCompat role: D is the session impl (p_2), E its controller (a k_2 whose D is a g_2).
    public Object D;
    public Object E;
    public Callback sessionCallback;
    public boolean sessionActive;

    public k_2(android.content.Context context, Object tag) {
        D = new p_2();
        E = new k_2(new g_2(this));
    }

    private k_2(g_2 controller) {
        D = controller;
    }

    /** setCallback(callback, handler). */
    public final void F(Callback callback, android.os.Handler handler) {
        sessionCallback = callback;
    }

    /** setActive. */
    public final void D(boolean active) {
        sessionActive = active;
    }

    /** MediaSessionCompat.Callback: the transport controls a session forwards. */
    public abstract static class Callback {
        public void onPlay() {}
        public void onPause() {}
        public void onSkipToNext() {}
        public void onSkipToPrevious() {}
        public void onSeekTo(long position) {}
    }

    public k_2(ViewModelStoreOwner owner) {
        store = STORES.computeIfAbsent(owner, o -> new HashMap<>());
    }

    /** get(modelClass): one instance per owner and class. */
    public Object n(Class modelClass) {
        return store.computeIfAbsent(modelClass, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + c, e);
            }
        });
    }
}
