// Stands in for Play Billing's BillingResult: a response code and a debug message.
package k3;

public class h_2 {
    public final int b;
    public final String c;

    public h_2(int code, String message) {
        this.b = code;
        this.c = message;
    }
}
