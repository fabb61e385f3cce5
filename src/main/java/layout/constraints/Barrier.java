package layout.constraints;

public final class Barrier extends HelperWidget {
    // Side the barrier sits on: 0 left, 1 right, 2 top, 3 bottom.
    public int mBarrierType = 0;
    /**
     * When true, every referenced widget counts; when false, only those whose d() returns true.
     */
    public boolean mAllowsGoneWidget = true;
    /**
     * Offset added to the resolved barrier position.
     */
    public int mMargin = 0;
    /**
     * Set when allSolved resolves the position directly. A() and B() both report it.
     */
    public boolean resolved = false;

    @Override
    public final boolean A() {
        return this.resolved;
    }

    @Override
    public final boolean B() {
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
            count = this.mWidgetsCount;
            if (index >= count) {
                break;
            }
            e_2 widget = this.mWidgets[index];
            if (this.mAllowsGoneWidget || widget.d()) {
                int type = this.mBarrierType;
                if ((type == 0 || type == 1) && !widget.A()) {
                    allResolved = false;
                }
                if ((this.mBarrierType == 2 || type == 3) && !widget.B()) {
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
            e_2 widget = this.mWidgets[i];
            if (this.mAllowsGoneWidget || widget.d()) {
                c_2 bottomType = c_2.BOTTOM;
                c_2 topType = c_2.TOP;
                c_2 rightType = c_2.RIGHT;
                c_2 leftType = c_2.LEFT;
                if (!positionSet) {
                    int type = this.mBarrierType;
                    if (type == 0) {
                        position = widget.j(leftType).getFinalValue();
                    } else if (type == 1) {
                        position = widget.j(rightType).getFinalValue();
                    } else if (type == 2) {
                        position = widget.j(topType).getFinalValue();
                    } else if (type == 3) {
                        position = widget.j(bottomType).getFinalValue();
                    }
                    positionSet = true;
                }
                int type = this.mBarrierType;
                if (type == 0) {
                    position = Math.min(position, widget.j(leftType).getFinalValue());
                } else if (type == 1) {
                    position = Math.max(position, widget.j(rightType).getFinalValue());
                } else if (type == 2) {
                    position = Math.min(position, widget.j(topType).getFinalValue());
                } else if (type == 3) {
                    position = Math.max(position, widget.j(bottomType).getFinalValue());
                }
            }
        }
        int value = position + this.mMargin;
        int type = this.mBarrierType;
        if (type == 0 || type == 1) {
            // Both ends receive the same value, so the barrier has zero size.
            I(value, value);
        } else {
            J(value, value);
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
    public final void c(t.d_2 system, boolean optimize) {
        ConstraintAnchor left = this.I;
        ConstraintAnchor[] anchors = this.Q;
        // Slots follow mBarrierType's numbering (0 left, 1 right, 2 top, 3 bottom), so
        // anchors[mBarrierType] is the barrier's own side.
        anchors[0] = left;
        ConstraintAnchor top = this.J;
        anchors[2] = top;
        ConstraintAnchor right = this.K;
        anchors[1] = right;
        ConstraintAnchor bottom = this.L;
        anchors[3] = bottom;
        for (int i = 0; i < anchors.length; i++) {
            ConstraintAnchor anchor = anchors[i];
            anchor.mSolverVariable = system.l(anchor);
        }
        int type = this.mBarrierType;
        // With an invalid side, only the solver variables are created.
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
            t.i_2 variable;
            int value;
            if (resolvedType == 0 || resolvedType == 1) {
                system.d(left.mSolverVariable, this.Y);
                variable = right.mSolverVariable;
                value = this.Y;
            } else {
                if (resolvedType != 2 && resolvedType != 3) {
                    return;
                }
                system.d(top.mSolverVariable, this.Z);
                variable = bottom.mSolverVariable;
                value = this.Z;
            }
            system.d(variable, value);
            return;
        }
        int index = 0;
        boolean hasMatchConstraint = false;
        // Finds a counted widget whose behaviour on this axis is 3 and whose two opposite anchors
        // are both connected. Such a widget keeps the strength at 4.
        while (true) {
            if (index >= this.mWidgetsCount) {
                break;
            }
            e_2 widget = this.mWidgets[index];
            if (this.mAllowsGoneWidget || widget.d()) {
                int widgetType = this.mBarrierType;
                if (widgetType == 0 || widgetType == 1) {
                    int[] behaviour = widget.p0;
                    if (behaviour[0] == 3 && widget.I.mTarget != null && widget.K.mTarget != null) {
                        hasMatchConstraint = true;
                        break;
                    }
                }
                if (widgetType == 2 || widgetType == 3) {
                    int[] behaviour = widget.p0;
                    if (behaviour[1] == 3 && widget.J.mTarget != null && widget.L.mTarget != null) {
                        hasMatchConstraint = true;
                        break;
                    }
                }
            }
            index++;
        }
        boolean horizontalConnected = left.hasCenteredDependents() || right.hasCenteredDependents();
        boolean verticalConnected = top.hasCenteredDependents() || bottom.hasCenteredDependents();
        // Strength 5 applies only when no such widget exists and the barrier's axis has a
        // connected dependent.
        boolean applyStrength = !hasMatchConstraint ? (this.mBarrierType == 0 && horizontalConnected) || (this.mBarrierType == 2 && verticalConnected) || ((this.mBarrierType == 1 && horizontalConnected) || (this.mBarrierType == 3 && verticalConnected)) : false;
        int strength = applyStrength ? 5 : 4;
        for (int i = 0; i < this.mWidgetsCount; i++) {
            e_2 widget = this.mWidgets[i];
            if (this.mAllowsGoneWidget || widget.d()) {
                t.i_2 variable = system.l(widget.Q[this.mBarrierType]);
                int widgetType = this.mBarrierType;
                ConstraintAnchor anchor = widget.Q[widgetType];
                anchor.mSolverVariable = variable;
                ConstraintAnchor target = anchor.mTarget;
                // The widget's margin counts only when its anchor targets this barrier.
                int margin = (target == null || target.mOwner != this) ? 0 : anchor.mMargin;
                // Right and bottom barriers add a row through b with mMargin + margin. Left and top
                // barriers use c with mMargin - margin.
                if (widgetType != 0 && widgetType != 2) {
                    t.i_2 positionVariable = position.mSolverVariable;
                    int value = this.mMargin + margin;
                    t.c_2 row = system.m();
                    t.i_2 slack = system.n();
                    slack.F = 0;
                    row.b(positionVariable, variable, slack, value);
                    system.c(row);
                } else {
                    t.i_2 positionVariable = position.mSolverVariable;
                    int value = this.mMargin - margin;
                    t.c_2 row = system.m();
                    t.i_2 slack = system.n();
                    slack.F = 0;
                    row.c(positionVariable, variable, slack, value);
                    system.c(row);
                }
                system.e(position.mSolverVariable, variable, this.mMargin + margin, strength);
            }
        }
        int finalType = this.mBarrierType;
        t.i_2 barrierVariable;
        ConstraintAnchor parentAnchor;
        // Joins the barrier's two edges at strength 8, then links it to the parent's sides at
        // strengths 4 and 0.
        if (finalType == 0) {
            system.e(right.mSolverVariable, left.mSolverVariable, 0, 8);
            system.e(left.mSolverVariable, this.T.K.mSolverVariable, 0, 4);
            barrierVariable = left.mSolverVariable;
            parentAnchor = this.T.I;
        } else if (finalType == 1) {
            system.e(left.mSolverVariable, right.mSolverVariable, 0, 8);
            system.e(left.mSolverVariable, this.T.I.mSolverVariable, 0, 4);
            barrierVariable = left.mSolverVariable;
            parentAnchor = this.T.K;
        } else if (finalType == 2) {
            system.e(bottom.mSolverVariable, top.mSolverVariable, 0, 8);
            system.e(top.mSolverVariable, this.T.L.mSolverVariable, 0, 4);
            barrierVariable = top.mSolverVariable;
            parentAnchor = this.T.J;
        } else {
            if (finalType != 3) {
                return;
            }
            system.e(top.mSolverVariable, bottom.mSolverVariable, 0, 8);
            system.e(top.mSolverVariable, this.T.J.mSolverVariable, 0, 4);
            barrierVariable = top.mSolverVariable;
            parentAnchor = this.T.L;
        }
        system.e(barrierVariable, parentAnchor.mSolverVariable, 0, 0);
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final String toString() {
        String text = t.h_2.b(new StringBuilder("[Barrier] "), this.h0, " {");
        for (int i = 0; i < this.mWidgetsCount; i++) {
            e_2 widget = this.mWidgets[i];
            if (i > 0) {
                text = android.support.v4.media.e_2.p(text, ", ");
            }
            StringBuilder builder = android.support.v4.media.e_2.r(text);
            builder.append(widget.h0);
            text = builder.toString();
        }
        return android.support.v4.media.e_2.p(text, "}");
    }
}
