package callbacks;

/**
 * A callback PlayerController builds first and hands to nothing, so it is never called.
 */
public final class ControllerCallback {
    public final int kind;
    public final Object target;

    public ControllerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
