// Stands in for Google Mobile Ads' ad load callback: b0 failed, c0 loaded.
package i7;

public abstract class b_2 {
    public void b0(y6.j_2 error) {
    }

    public void c0(Object ad) {
    }
}
