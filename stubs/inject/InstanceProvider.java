// Compile-only stand-in for the Firebase components Provider interface.
package inject;

public interface InstanceProvider {
    Object get();
}
