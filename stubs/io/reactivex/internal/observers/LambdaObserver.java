// Stands in for RxJava's LambdaObserver: hands each value to its consumer until disposed.
package io.reactivex.internal.observers;

import java.util.function.Consumer;

public final class LambdaObserver {
    public final Object consumer;
    public boolean disposed;

    public LambdaObserver(Object consumer) {
        this.consumer = consumer;
    }

    @SuppressWarnings("unchecked")
    public final void onNext(Object value) {
        if (!disposed && consumer instanceof Consumer) {
            ((Consumer<Object>) consumer).accept(value);
        }
    }
}
