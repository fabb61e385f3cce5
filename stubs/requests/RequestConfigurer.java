// Stands in for Google Mobile Ads' AdRequest.Builder.
package requests;

public class RequestConfigurer {
    public final int kind;
    public final int flags;

    public RequestConfigurer(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
