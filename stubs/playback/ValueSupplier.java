// Stands in for the builder's Supplier lambda that hands back a fixed value.
package playback;

public final class ValueSupplier {
    public final int kind;
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public final Object get() {
        return value;
    }
}
