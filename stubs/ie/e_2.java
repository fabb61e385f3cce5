// Stands in for RxJava's PublishSubject: onNext delivers synchronously to every live subscriber.
package ie;

import java.util.ArrayList;
import java.util.List;

public final class e_2 extends od.l_2 {
    public final List<wd.d_2> observers = new ArrayList<>();

    @Override
    public final void d(wd.d_2 observer) {
        observers.add(observer);
    }

    /** onNext. */
    public final void e(Object value) {
        for (wd.d_2 observer : new ArrayList<>(observers)) {
            if (observer.disposed) {
                observers.remove(observer);
            } else {
                observer.onNext(value);
            }
        }
    }
}
