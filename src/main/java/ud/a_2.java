package ud;

import com.google.android.gms.internal.measurement.n3_2;

import rd.c_2;

import sd.b_2;

public final class a_2 implements b_2 {
    public final int C;

    public a_2(int kind) {
        C = kind;
    }

    @Override
    public final void b(Object value) {
        // Kind 0 discards the value. Any other kind casts it to Throwable, wraps it in c_2 and
        // passes it to n3_2.u.
        switch (C) {
            case 0:
                return;
            default:
                Throwable error = (Throwable) value;
                n3_2.u(new c_2(error));
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 0 has its own name.
        switch (C) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
