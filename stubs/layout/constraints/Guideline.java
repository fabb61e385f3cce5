// Compile-only stand-in for the constraint solver's Guideline widget.
package layout.constraints;

public class Guideline extends ConstraintWidget {
}
