// Stands in for RxJava's Observable.
package od;

public abstract class l_2 {
    /** subscribe. */
    public abstract void d(wd.d_2 observer);
}
