// Compile-only stand-in for Firebase Messaging's WithinAppServiceConnection, holding its BindRequest with its completion source.
package com.google.firebase.messaging;

public class WithinAppServiceConnection {
    public static class BindRequest {
        public final Completion completion = new Completion();

        public static class Completion {
            public Object result;

            public void finish(Object result) {
                this.result = result;
            }
        }
    }
}
