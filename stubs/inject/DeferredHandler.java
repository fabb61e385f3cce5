// Compile-only stand-in for the Firebase components Deferred.DeferredHandler interface.
package inject;

public interface DeferredHandler {
    void handle(InstanceProvider provider);
}
