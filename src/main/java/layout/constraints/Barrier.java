/*
 * Places a barrier line at the outermost edge of a set of widgets, on the side given by
 * mBarrierType. allSolved computes that position directly when every counted widget already holds
 * final values. Otherwise addToSolver builds a row per widget and hands rows and weighted
 * relations to the t.LinearSystem. A widget is counted only when mAllowsGoneWidget is true or its
 * allowedInBarrier() returns true. The resolved flag connects the two paths: allSolved sets it,
 * and addToSolver consumes and clears it.
 */
package layout.constraints;

public final class Barrier extends HelperWidget {
    // Side the barrier sits on: 0 left, 1 right, 2 top, 3 bottom.
    public int mBarrierType = 0;
    /**
     * When false, widgets whose allowedInBarrier() is false are left out of both the direct path
     * and the solver path.
     */
    public boolean mAllowsGoneWidget = true;
    /**
     * Added to the computed edge in allSolved and to each widget's row in addToSolver.
     */
    public int mMargin = 0;
    /**
     * Set when allSolved resolves the position directly. A() and B() both report it.
     */
    public boolean resolved = false;

    @Override
    public final boolean isResolvedHorizontally() {
        // The same flag serves both axes, although allSolved fixes only the axis of mBarrierType.
        return this.resolved;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.resolved;
    }

    /**
     * Resolves directly only if every counted widget is resolved on the barrier's axis and at
     * least one widget exists. Left and top take the minimum edge, right and bottom the maximum.
     * Example: left edges 40 and 25 with mMargin 8 give 33.
     */
    public final boolean allSolved() {
        int index = 0;
        boolean allResolved = true;
        int count;
        while (true) {
            // count is read inside the loop so that the count <= 0 test after it sees the widget
            // count.
            count = this.mWidgetsCount;
            if (index >= count) {
                break;
            }
            ConstraintWidget widget = this.mWidgets[index];
            if (this.mAllowsGoneWidget || widget.allowedInBarrier()) {
                int type = this.mBarrierType;
                if ((type == 0 || type == 1) && !widget.isResolvedHorizontally()) {
                    allResolved = false;
                }
                if ((this.mBarrierType == 2 || type == 3) && !widget.isResolvedVertically()) {
                    allResolved = false;
                }
            }
            index++;
        }
        if (!allResolved || count <= 0) {
            return false;
        }
        int position = 0;
        boolean positionSet = false;
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget widget = this.mWidgets[i];
            if (this.mAllowsGoneWidget || widget.allowedInBarrier()) {
                c_2 bottomType = c_2.BOTTOM;
                c_2 topType = c_2.TOP;
                c_2 rightType = c_2.RIGHT;
                c_2 leftType = c_2.LEFT;
                // The first counted widget seeds position, so the min or max starts from a real
                // edge rather than 0; that widget is then compared with itself, which changes
                // nothing.
                if (!positionSet) {
                    int type = this.mBarrierType;
                    if (type == 0) {
                        position = widget.getAnchor(leftType).getFinalValue();
                    } else if (type == 1) {
                        position = widget.getAnchor(rightType).getFinalValue();
                    } else if (type == 2) {
                        position = widget.getAnchor(topType).getFinalValue();
                    } else if (type == 3) {
                        position = widget.getAnchor(bottomType).getFinalValue();
                    }
                    positionSet = true;
                }
                int type = this.mBarrierType;
                if (type == 0) {
                    position = Math.min(position, widget.getAnchor(leftType).getFinalValue());
                } else if (type == 1) {
                    position = Math.max(position, widget.getAnchor(rightType).getFinalValue());
                } else if (type == 2) {
                    position = Math.min(position, widget.getAnchor(topType).getFinalValue());
                } else if (type == 3) {
                    position = Math.max(position, widget.getAnchor(bottomType).getFinalValue());
                }
            }
        }
        // The same value is passed as both arguments, so the two anchors on the barrier's axis
        // share one coordinate.
        int value = position + this.mMargin;
        int type = this.mBarrierType;
        if (type == 0 || type == 1) {
            setFinalHorizontal(value, value);
        } else {
            setFinalVertical(value, value);
        }
        this.resolved = true;
        return true;
    }

    /**
     * Returns 0 for a horizontal side, 1 for a vertical side and -1 for an invalid mBarrierType.
     */
    public final int getOrientation() {
        int type = this.mBarrierType;
        if (type == 0 || type == 1) {
            return 0;
        }
        return (type == 2 || type == 3) ? 1 : -1;
    }

    @Override
    public final void addToSolver(t.LinearSystem system, boolean optimize) {
        // A solver variable is created for all four anchors through system.l before anything else,
        // because both the resolved path and the row path read mSolverVariable.
        ConstraintAnchor left = this.mLeft;
        ConstraintAnchor[] anchors = this.mListAnchors;
        // Slots follow mBarrierType's numbering (0 left, 1 right, 2 top, 3 bottom), so
        // anchors[mBarrierType] is the barrier's own side.
        anchors[0] = left;
        ConstraintAnchor top = this.mTop;
        anchors[2] = top;
        ConstraintAnchor right = this.mRight;
        anchors[1] = right;
        ConstraintAnchor bottom = this.mBottom;
        anchors[3] = bottom;
        for (int i = 0; i < anchors.length; i++) {
            ConstraintAnchor anchor = anchors[i];
            anchor.mSolverVariable = system.l(anchor);
        }
        int type = this.mBarrierType;
        // A type outside 0 to 3 stops here, after the variables are made and with no constraints
        // added.
        if (type < 0 || type >= 4) {
            return;
        }
        ConstraintAnchor position = anchors[type];
        // Direct resolution is tried first. On success, resolved is cleared so the next pass
        // resolves again, and only the fixed Y or Z values go to the solver.
        if (!this.resolved) {
            allSolved();
        }
        if (this.resolved) {
            this.resolved = false;
            int resolvedType = this.mBarrierType;
            t.SolverVariable variable;
            int value;
            if (resolvedType == 0 || resolvedType == 1) {
                // Left and right barriers send both horizontal anchors with mX; top and bottom
                // barriers send both vertical anchors with mY.
                system.d(left.mSolverVariable, this.mX);
                variable = right.mSolverVariable;
                value = this.mX;
            } else {
                if (resolvedType != 2 && resolvedType != 3) {
                    return;
                }
                system.d(top.mSolverVariable, this.mY);
                variable = bottom.mSolverVariable;
                value = this.mY;
            }
            system.d(variable, value);
            return;
        }
        int index = 0;
        // Searches for a counted widget whose dimension behaviour on the barrier's axis is 3 and
        // whose two opposite sides are both connected; the first match ends the search.
        boolean hasMatchConstraint = false;
        while (true) {
            if (index >= this.mWidgetsCount) {
                break;
            }
            ConstraintWidget widget = this.mWidgets[index];
            if (this.mAllowsGoneWidget || widget.allowedInBarrier()) {
                int widgetType = this.mBarrierType;
                if (widgetType == 0 || widgetType == 1) {
                    int[] behaviour = widget.mListDimensionBehaviors;
                    if (behaviour[0] == 3 && widget.mLeft.mTarget != null && widget.mRight.mTarget != null) {
                        hasMatchConstraint = true;
                        break;
                    }
                }
                if (widgetType == 2 || widgetType == 3) {
                    int[] behaviour = widget.mListDimensionBehaviors;
                    if (behaviour[1] == 3 && widget.mTop.mTarget != null && widget.mBottom.mTarget != null) {
                        hasMatchConstraint = true;
                        break;
                    }
                }
            }
            index++;
        }
        boolean horizontalConnected = left.hasCenteredDependents() || right.hasCenteredDependents();
        boolean verticalConnected = top.hasCenteredDependents() || bottom.hasCenteredDependents();
        // Strength 5 is used only when no such widget was found and an anchor on the barrier's
        // axis has a dependent whose opposite side is connected; otherwise it is 4. Example: a
        // left barrier with no match and a centered dependent on mLeft gets 5.
        boolean applyStrength = !hasMatchConstraint ? (this.mBarrierType == 0 && horizontalConnected) || (this.mBarrierType == 2 && verticalConnected) || ((this.mBarrierType == 1 && horizontalConnected) || (this.mBarrierType == 3 && verticalConnected)) : false;
        int strength = applyStrength ? 5 : 4;
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget widget = this.mWidgets[i];
            if (this.mAllowsGoneWidget || widget.allowedInBarrier()) {
                // The variable returned by system.l is stored on the widget's anchor for the
                // barrier's side, so the rows below use that same variable.
                t.SolverVariable variable = system.l(widget.mListAnchors[this.mBarrierType]);
                int widgetType = this.mBarrierType;
                ConstraintAnchor anchor = widget.mListAnchors[widgetType];
                anchor.mSolverVariable = variable;
                ConstraintAnchor target = anchor.mTarget;
                // The widget's own margin counts only when its anchor targets this barrier;
                // otherwise it adds 0. Example: mMargin 8 and a widget margin 4 give 12 for right
                // and bottom barriers, and 4 for left and top barriers.
                int margin = (target == null || target.mOwner != this) ? 0 : anchor.mMargin;
                // Right and bottom barriers add a row through b with mMargin + margin. Left and top
                // barriers use c with mMargin - margin.
                if (widgetType != 0 && widgetType != 2) {
                    t.SolverVariable positionVariable = position.mSolverVariable;
                    int value = this.mMargin + margin;
                    t.ArrayRow row = system.m();
                    t.SolverVariable slack = system.n();
                    slack.F = 0;
                    row.b(positionVariable, variable, slack, value);
                    system.c(row);
                } else {
                    t.SolverVariable positionVariable = position.mSolverVariable;
                    int value = this.mMargin - margin;
                    t.ArrayRow row = system.m();
                    t.SolverVariable slack = system.n();
                    slack.F = 0;
                    row.c(positionVariable, variable, slack, value);
                    system.c(row);
                }
                // For every side, each counted widget also gets a system.e call with mMargin +
                // margin and the chosen strength.
                system.e(position.mSolverVariable, variable, this.mMargin + margin, strength);
            }
        }
        int finalType = this.mBarrierType;
        t.SolverVariable barrierVariable;
        ConstraintAnchor parentAnchor;
        // Each branch passes the barrier's two anchors at strength 8, then links the left or top
        // anchor to one parent edge at 4 and, below, to the parent edge for this side at 0.
        if (finalType == 0) {
            system.e(right.mSolverVariable, left.mSolverVariable, 0, 8);
            system.e(left.mSolverVariable, this.mParent.mRight.mSolverVariable, 0, 4);
            barrierVariable = left.mSolverVariable;
            parentAnchor = this.mParent.mLeft;
        } else if (finalType == 1) {
            system.e(left.mSolverVariable, right.mSolverVariable, 0, 8);
            system.e(left.mSolverVariable, this.mParent.mLeft.mSolverVariable, 0, 4);
            barrierVariable = left.mSolverVariable;
            parentAnchor = this.mParent.mRight;
        } else if (finalType == 2) {
            system.e(bottom.mSolverVariable, top.mSolverVariable, 0, 8);
            system.e(top.mSolverVariable, this.mParent.mBottom.mSolverVariable, 0, 4);
            barrierVariable = top.mSolverVariable;
            parentAnchor = this.mParent.mTop;
        } else {
            if (finalType != 3) {
                return;
            }
            system.e(top.mSolverVariable, bottom.mSolverVariable, 0, 8);
            system.e(top.mSolverVariable, this.mParent.mTop.mSolverVariable, 0, 4);
            barrierVariable = top.mSolverVariable;
            parentAnchor = this.mParent.mBottom;
        }
        system.e(barrierVariable, parentAnchor.mSolverVariable, 0, 0);
    }

    @Override
    public final boolean allowedInBarrier() {
        // Lets this barrier be counted by other barriers even when their mAllowsGoneWidget is
        // false.
        return true;
    }

    @Override
    public final String toString() {
        // Lists the debug names of the first mWidgetsCount widgets after the barrier's own name;
        // the ", " separator is added only from the second widget onward.
        String text = t.h_2.b(new StringBuilder("[Barrier] "), this.mDebugName, " {");
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget widget = this.mWidgets[i];
            if (i > 0) {
                text = android.support.v4.media.e_2.p(text, ", ");
            }
            StringBuilder builder = android.support.v4.media.e_2.r(text);
            builder.append(widget.mDebugName);
            text = builder.toString();
        }
        return android.support.v4.media.e_2.p(text, "}");
    }
}
