package app.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Callback that does nothing. */
public final class NoOpCallback implements OnInitializationCompleteListener {
    /**
     * Has no body, so it fits wherever an OnInitializationCompleteListener is required but nothing should run.
     */
    @Override
    public final void a() {
    }
}
