// Compile-only stand-in for the Firebase deferred value that receives its provided instance.
package app.adapter;

public class DeferredValue {
    public Object value;
}
