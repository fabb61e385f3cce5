// Compile-only stand-in for the constraint solver's Helper interface.
package layout.constraints;

public interface Helper {
    void a();
}
