/*
 * Models one side or point of a ConstraintWidget and its link to another anchor. Links are
 * two-way: connect stores the target and adds this anchor to the target's mDependents, and reset
 * removes it again. hasCenteredDependents and findDependents rely on that set being accurate.
 * After solving, a final value can be stored, and getMargin chooses between the normal margin and
 * the gone margin based on the owners' visibility.
 */
package layout.constraints;

import java.util.ArrayList;
import java.util.HashSet;

import w.WidgetGroup;

/**
 * mTarget is the target, mDependents holds the anchors targeting this one, mMargin is the margin, and
 * mGoneMargin is the gone margin (MIN_VALUE means none). mFinalValue is valid only while
 * mHasFinalValue is true.
 */
public final class ConstraintAnchor {
    public int mFinalValue;
    public boolean mHasFinalValue;
    public ConstraintAnchor mTarget;
    /**
     * Created or cleared by resetSolverVariable, and replaced by Barrier.addToSolver.
     */
    public t.SolverVariable mSolverVariable;
    public HashSet mDependents = null;
    public int mMargin = 0;
    public int mGoneMargin = Integer.MIN_VALUE;
    public final ConstraintWidget mOwner;
    public final c_2 mType;

    public ConstraintAnchor(ConstraintWidget owner, c_2 type) {
        mOwner = owner;
        mType = type;
    }

    public final void connect(ConstraintAnchor target, int margin) {
        // Short form with no gone margin and with validation on.
        connect(target, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null target disconnects. Unless force is set, isValidConnection() must accept the pairing; a rejected
     * pairing changes nothing. The target's dependent set is created lazily.
     */
    public final boolean connect(ConstraintAnchor target, int margin, int goneMargin, boolean force) {
        if (target == null) {
            reset();
            return true;
        }
        if (!force && !isValidConnection(target)) {
            return false;
        }
        this.mTarget = target;
        if (target.mDependents == null) {
            target.mDependents = new HashSet<>();
        }
        HashSet dependents = this.mTarget.mDependents;
        if (dependents != null) {
            dependents.add(this);
        }
        this.mMargin = margin;
        this.mGoneMargin = goneMargin;
        return true;
    }

    /**
     * Hands the owner of each anchor that targets this one to tc.Grouping.findDependents; the
     * visiting order follows the HashSet and is not fixed.
     */
    public final void findDependents(int orientation, WidgetGroup group, ArrayList list) {
        HashSet dependents = this.mDependents;
        if (dependents != null) {
            for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) dependents) {
                tc.Grouping.findDependents(anchor.mOwner, orientation, list, group);
            }
        }
    }

    public final int getFinalValue() {
        // An unsolved anchor reads as 0, which cannot be told apart from a solved 0 without
        // checking mHasFinalValue.
        if (!mHasFinalValue) {
            return 0;
        }
        return mFinalValue;
    }

    public final int getMargin() {
        // An owner with visibility 8 has no margin. Otherwise the gone margin replaces mMargin
        // only when it was set and the target's owner has visibility 8. Example: mMargin 16 and
        // mGoneMargin 4 give 4 for such a target and 16 for any other.
        if (mOwner.mVisibility == 8) {
            return 0;
        }
        int goneMargin = this.mGoneMargin;
        if (goneMargin != Integer.MIN_VALUE) {
            ConstraintAnchor target = this.mTarget;
            if (target != null && target.mOwner.mVisibility == 8) {
                return goneMargin;
            }
        }
        return mMargin;
    }

    /**
     * Ordinals 1 to 4 map to the opposite side on the same owner (1 to mRight, 2 to mBottom, 3 to
     * mLeft, 4 to mTop); ordinals 0 and 5 to 8 return null.
     */
    public final ConstraintAnchor getOpposite() {
        c_2 type = mType;
        int ordinal = type.ordinal();
        ConstraintWidget owner = mOwner;
        switch (ordinal) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return owner.mRight;
            case 2:
                return owner.mBottom;
            case 3:
                return owner.mLeft;
            case 4:
                return owner.mTop;
            default:
                throw new AssertionError(type.name());
        }
    }

    public final boolean hasCenteredDependents() {
        HashSet dependents = this.mDependents;
        if (dependents == null) {
            return false;
        }
        for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) dependents) {
            // True once any anchor targeting this one also has its opposite side connected.
            // Example: a widget whose left targets this anchor and whose right targets another
            // anchor makes this true.
            if (anchor.getOpposite().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return mTarget != null;
    }

    /**
     * Pairs of the same type are valid, except BASELINE, which also needs both owners to have a
     * baseline. Otherwise, by ordinal: 1 and 3 accept LEFT or RIGHT, 2 and 4 accept TOP or BOTTOM,
     * 5 rejects LEFT and RIGHT, 6 rejects BASELINE and both centres, and 0, 7 and 8 reject all.
     */
    public final boolean isValidConnection(ConstraintAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        c_2 baseline = c_2.BASELINE;
        c_2 type = mType;
        ConstraintWidget targetOwner = anchor.mOwner;
        c_2 targetType = anchor.mType;
        if (targetType == type) {
            return type != baseline || targetOwner.hasBaseline && mOwner.hasBaseline;
        }
        int ordinal = type.ordinal();
        c_2 centerY = c_2.CENTER_Y;
        c_2 right = c_2.RIGHT;
        c_2 centerX = c_2.CENTER_X;
        c_2 left = c_2.LEFT;
        switch (ordinal) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                {
                    boolean horizontal = targetType == left || targetType == right;
                    // A Guideline target also accepts CENTER_X on this axis.
                    return targetOwner instanceof Guideline ? horizontal || targetType == centerX : horizontal;
                }
            case 2:
            case 4:
                {
                    boolean vertical = targetType == c_2.TOP || targetType == c_2.BOTTOM;
                    return targetOwner instanceof Guideline ? vertical || targetType == centerY : vertical;
                }
            case 5:
                return targetType != left && targetType != right;
            case 6:
                return targetType != baseline && targetType != centerX && targetType != centerY;
            default:
                throw new AssertionError(type.name());
        }
    }

    /**
     * Leaves the target's dependent set and drops that set once it is empty, then clears this
     * anchor's own dependent set, its margins and its final value. The anchors that were listed as
     * dependents are not changed.
     */
    public final void reset() {
        ConstraintAnchor target = this.mTarget;
        if (target != null) {
            HashSet dependents = target.mDependents;
            if (dependents != null) {
                dependents.remove(this);
                if (this.mTarget.mDependents.size() == 0) {
                    this.mTarget.mDependents = null;
                }
            }
        }
        this.mDependents = null;
        this.mTarget = null;
        mMargin = 0;
        mGoneMargin = Integer.MIN_VALUE;
        mHasFinalValue = false;
        mFinalValue = 0;
    }

    public final void resetSolverVariable() {
        t.SolverVariable variable = mSolverVariable;
        if (variable == null) {
            // An existing variable is reused through its c(); a new one is created only when none
            // exists.
            mSolverVariable = new t.SolverVariable(1);
        } else {
            variable.c();
        }
    }

    /**
     * Marks the value as valid, so getFinalValue returns it instead of 0.
     */
    public final void setFinalValue(int value) {
        this.mFinalValue = value;
        mHasFinalValue = true;
    }

    @Override
    public final String toString() {
        return mOwner.mDebugName + ":" + mType.toString();
    }
}
