// Stands in for Google Mobile Ads' FullScreenContentCallback: g dismissed, h failed to show, i shown.
package j2;

public class w_2 {
    public w_2(Object unused) {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }
}
