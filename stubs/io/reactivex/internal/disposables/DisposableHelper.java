// Stands in for RxJava's DisposableHelper.dispose.
package io.reactivex.internal.disposables;

/**
 * Only LambdaObserver is handled, unlike RxJava's, which disposes what an AtomicReference holds.
 */
public final class DisposableHelper {
    public static void dispose(Object disposable) {
        if (disposable instanceof io.reactivex.internal.observers.LambdaObserver) {
            ((io.reactivex.internal.observers.LambdaObserver) disposable).disposed = true;
        }
    }
}
