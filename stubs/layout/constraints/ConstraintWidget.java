// Compile-only stand-in for the constraint solver's ConstraintWidget.
package layout.constraints;

/**
 * isResolvedHorizontally and isResolvedVertically are always false, and setFinalHorizontal and
 * setFinalVertical only set mX or mY, while the library marks the widget resolved and sets its
 * width or height.
 */
public class ConstraintWidget {
    public final ConstraintAnchor mLeft = new ConstraintAnchor(this, c_2.LEFT);
    public final ConstraintAnchor mTop = new ConstraintAnchor(this, c_2.TOP);
    public final ConstraintAnchor mRight = new ConstraintAnchor(this, c_2.RIGHT);
    public final ConstraintAnchor mBottom = new ConstraintAnchor(this, c_2.BOTTOM);
    public ConstraintAnchor[] mListAnchors = {mLeft, mRight, mTop, mBottom};
    public ConstraintWidget mParent;
    public int mX;
    public int mY;
    public int mVisibility;
    public String mDebugName;
    public boolean hasBaseline;
    public int[] mListDimensionBehaviors = new int[2];

    public boolean isResolvedHorizontally() {
        return false;
    }

    public boolean isResolvedVertically() {
        return false;
    }

    public boolean allowedInBarrier() {
        return mVisibility != 8;
    }

    public ConstraintAnchor getAnchor(c_2 type) {
        switch (type) {
            case LEFT:
                return mLeft;
            case TOP:
                return mTop;
            case RIGHT:
                return mRight;
            case BOTTOM:
                return mBottom;
            default:
                return null;
        }
    }

    public void setFinalHorizontal(int left, int right) {
        this.mX = left;
    }

    public void setFinalVertical(int top, int bottom) {
        this.mY = top;
    }

    public void addToSolver(t.LinearSystem system, boolean optimize) {
    }

    public void reset() {
    }

    public void resetSolverVariables(q2.Cache cache) {
    }
}
