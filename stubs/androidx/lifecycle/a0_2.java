// Stands in for androidx MutableLiveData: stores a value, replays it on observe and notifies observers while their owner lives.
package androidx.lifecycle;

import android.app.Activity;
import java.util.ArrayList;

public class a0_2 {
    public final ArrayList<Object[]> observers = new ArrayList<>();
    public Object value;
    public boolean hasValue;

    /** setValue. */
    public void f(Object newValue) {
        value = newValue;
        hasValue = true;
        for (Object[] entry : new ArrayList<>(observers)) {
            if (((Activity) entry[0]).isDestroyed()) observers.remove(entry);
            else ((Observer) entry[1]).onChanged(newValue);
        }
    }

    /** observe(owner, observer). */
    public void d(Activity owner, Observer observer) {
        if (owner.isDestroyed()) return;
        observers.add(new Object[]{owner, observer});
        if (hasValue) observer.onChanged(value);
    }
}
