// Compile-only stand-in for the AdMob signal generator state (reporting context and request params).
package signals;

public final class SignalState {
    public Object reportingContext;
    public Object requestParams;
}
