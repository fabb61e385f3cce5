package layout.constraints;

import java.util.ArrayList;
import java.util.HashSet;

import w.n_2;

/**
 * f is the target, a holds the anchors targeting this one, g is the margin, and h is the gone
 * margin (MIN_VALUE means none). b is valid only while c is true.
 */
public final class d_2 {
    public int b;
    public boolean c;
    public d_2 f;
    public t.i_2 i;
    public HashSet a = null;
    public int g = 0;
    public int h = Integer.MIN_VALUE;
    public final e_2 d;
    public final c_2 e;

    public d_2(e_2 owner, c_2 type) {
        d = owner;
        e = type;
    }

    public final void a(d_2 target, int margin) {
        b(target, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null target disconnects. Unless force is set, i() must accept the pairing; a rejected
     * pairing changes nothing. The target's dependent set is created lazily.
     */
    public final boolean b(d_2 target, int margin, int goneMargin, boolean force) {
        if (target == null) {
            j();
            return true;
        }
        if (!force && !i(target)) {
            return false;
        }
        this.f = target;
        if (target.a == null) {
            target.a = new HashSet<>();
        }
        HashSet dependents = this.f.a;
        if (dependents != null) {
            dependents.add(this);
        }
        this.g = margin;
        this.h = goneMargin;
        return true;
    }

    public final void c(int orientation, n_2 group, ArrayList list) {
        HashSet dependents = this.a;
        if (dependents != null) {
            for (d_2 anchor : (HashSet<d_2>) dependents) {
                tc.l_2.J(anchor.d, orientation, list, group);
            }
        }
    }

    /**
     * Reads 0 while unresolved.
     */
    public final int d() {
        if (!c) {
            return 0;
        }
        return b;
    }

    /**
     * Returns 0 if the owner's g0 is 8. If the target owner's g0 is 8 and a gone margin is set,
     * that value wins. Example: margin 16 and gone margin 4 give 4.
     */
    public final int e() {
        if (d.g0 == 8) {
            return 0;
        }
        int goneMargin = this.h;
        if (goneMargin != Integer.MIN_VALUE) {
            d_2 target = this.f;
            if (target != null && target.d.g0 == 8) {
                return goneMargin;
            }
        }
        return g;
    }

    public final d_2 f() {
        c_2 type = e;
        int ordinal = type.ordinal();
        e_2 owner = d;
        switch (ordinal) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return owner.K;
            case 2:
                return owner.L;
            case 3:
                return owner.I;
            case 4:
                return owner.J;
            default:
                throw new AssertionError(type.name());
        }
    }

    /**
     * True if any anchor targeting this one has its opposite anchor connected.
     */
    public final boolean g() {
        HashSet dependents = this.a;
        if (dependents == null) {
            return false;
        }
        for (d_2 anchor : (HashSet<d_2>) dependents) {
            if (anchor.f().h()) {
                return true;
            }
        }
        return false;
    }

    public final boolean h() {
        return f != null;
    }

    public final boolean i(d_2 anchor) {
        if (anchor == null) {
            return false;
        }
        c_2 baseline = c_2.BASELINE;
        c_2 type = e;
        e_2 targetOwner = anchor.d;
        c_2 targetType = anchor.e;
        if (targetType == type) {
            // Same types connect, but baseline to baseline also needs E on both owners.
            return type != baseline || targetOwner.E && d.E;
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
                    // An i_2 target also accepts CENTER_X on this axis.
                    return targetOwner instanceof i_2 ? horizontal || targetType == centerX : horizontal;
                }
            case 2:
            case 4:
                {
                    boolean vertical = targetType == c_2.TOP || targetType == c_2.BOTTOM;
                    return targetOwner instanceof i_2 ? vertical || targetType == centerY : vertical;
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
     * Detaches from the target and drops the target's set once it is empty. This anchor's own
     * dependents set is cleared without detaching those dependents.
     */
    public final void j() {
        d_2 target = this.f;
        if (target != null) {
            HashSet dependents = target.a;
            if (dependents != null) {
                dependents.remove(this);
                if (this.f.a.size() == 0) {
                    this.f.a = null;
                }
            }
        }
        this.a = null;
        this.f = null;
        g = 0;
        h = Integer.MIN_VALUE;
        c = false;
        b = 0;
    }

    /**
     * Reuses the existing variable after c(), creating one only when none exists.
     */
    public final void k() {
        t.i_2 variable = i;
        if (variable == null) {
            i = new t.i_2(1);
        } else {
            variable.c();
        }
    }

    public final void l(int value) {
        this.b = value;
        c = true;
    }

    @Override
    public final String toString() {
        return d.h0 + ":" + e.toString();
    }
}
