// Stands in for RxJava's PublishSubject: onNext delivers synchronously to every live subscriber.
package io.reactivex.subjects;

import io.reactivex.Observable;
import io.reactivex.internal.observers.LambdaObserver;
import java.util.ArrayList;
import java.util.List;

/**
 * Drops disposed observers only during onNext, while RxJava removes them on dispose; nothing here
 * is synchronized.
 */
public final class PublishSubject extends Observable {
    public final List<LambdaObserver> observers = new ArrayList<>();

    @Override
    public final void subscribe(LambdaObserver observer) {
        observers.add(observer);
    }

    public final void onNext(Object value) {
        for (LambdaObserver observer : new ArrayList<>(observers)) {
            if (observer.disposed) {
                observers.remove(observer);
            } else {
                observer.onNext(value);
            }
        }
    }
}
