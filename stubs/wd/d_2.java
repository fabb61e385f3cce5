// Stands in for RxJava's LambdaObserver: hands each value to its consumer until disposed.
package wd;

import java.util.function.Consumer;

public final class d_2 {
    public final Object consumer;
    public boolean disposed;

    public d_2(Object consumer) {
        this.consumer = consumer;
    }

    @SuppressWarnings("unchecked")
    public final void onNext(Object value) {
        if (!disposed && consumer instanceof Consumer) {
            ((Consumer<Object>) consumer).accept(value);
        }
    }
}
