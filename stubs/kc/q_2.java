// Stands in for Gson's JsonSyntaxException.
package kc;

public final class q_2 extends RuntimeException {
    public q_2(Throwable cause) {
        super(cause);
    }

    public q_2(String message) {
        super(message);
    }
}
