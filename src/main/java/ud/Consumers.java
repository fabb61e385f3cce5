package ud;

import com.google.android.gms.internal.measurement.DownloadUtils;

import rd.c_2;

import sd.b_2;

public final class Consumers implements b_2 {
    public final int kind;

    public Consumers(int kind) {
        this.kind = kind;
    }

    @Override
    public final void b(Object value) {
        // Kind 0 discards the value. Any other kind casts it to Throwable, wraps it in c_2 and
        // passes it to DownloadUtils.onError.
        switch (kind) {
            case 0:
                return;
            default:
                Throwable error = (Throwable) value;
                DownloadUtils.onError(new c_2(error));
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 0 has its own name.
        switch (kind) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
