// Compile-only stand-in for the constraint solver's ConstraintAnchor.Type enum.
package layout.constraints;

public enum c_2 {
    NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
}
