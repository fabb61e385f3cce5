// Stands in for ExoPlayer's progressive extractor-factory lambda (kind, extractors factory).
package r0;

public final class c_2 {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
