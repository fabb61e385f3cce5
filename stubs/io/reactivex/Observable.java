// Stands in for RxJava's Observable.
package io.reactivex;

public abstract class Observable {
    public abstract void subscribe(io.reactivex.internal.observers.LambdaObserver observer);
}
