// Stands in for RxJava's DisposableHelper.dispose.
package td;

public final class b_2 {
    public static void a(Object disposable) {
        if (disposable instanceof wd.d_2) {
            ((wd.d_2) disposable).disposed = true;
        }
    }
}
