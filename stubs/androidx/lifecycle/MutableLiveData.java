// Stands in for androidx MutableLiveData: stores a value, replays it on observe and notifies observers while their owner (an activity or a fragment view) lives.
package androidx.lifecycle;

import android.app.Activity;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import java.util.ArrayList;

public class MutableLiveData {
    public final ArrayList<Object[]> observers = new ArrayList<>();
    public Object value;
    public boolean hasValue;

    public void setValue(Object newValue) {
        value = newValue;
        hasValue = true;
        for (Object[] entry : new ArrayList<>(observers)) {
            if (destroyed(entry[0])) observers.remove(entry);
            else ((Observer) entry[1]).onChanged(newValue);
        }
    }

    public void observe(Object owner, Observer observer) {
        if (destroyed(owner)) return;
        observers.add(new Object[]{owner, observer});
        if (hasValue) observer.onChanged(value);
    }

    private static boolean destroyed(Object owner) {
        return owner instanceof Activity ? ((Activity) owner).isDestroyed() : ((FragmentViewLifecycleOwner) owner).destroyed;
    }
}
