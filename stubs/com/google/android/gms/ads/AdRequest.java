// Stands in for Google Mobile Ads' AdRequest and its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** AdRequest.Builder. */
    public static class Builder {
        public final int kind;
        public final int flags;

        public Builder(int kind, int flags) {
            this.kind = kind;
            this.flags = flags;
        }
    }
}
