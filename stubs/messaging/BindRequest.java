// Compile-only stand-in for Firebase Messaging's bind request with its completion source.
package messaging;

public class BindRequest {
    public final Completion completion = new Completion();

    public static class Completion {
        public Object result;

        public void finish(Object result) {
            this.result = result;
        }
    }
}
