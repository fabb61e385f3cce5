package ud;

import com.google.android.gms.internal.measurement.DownloadUtils;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;

public final class Consumers implements Consumer {
    public final int kind;

    public Consumers(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 discards the value. Any other kind casts it to Throwable, wraps it in OnErrorNotImplementedException and
        // passes it to DownloadUtils.onError.
        switch (kind) {
            case 0:
                return;
            default:
                Throwable error = (Throwable) value;
                DownloadUtils.onError(new OnErrorNotImplementedException(error));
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
