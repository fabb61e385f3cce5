package app.ui;

/** Callback that does nothing. */
public final class NoOpCallback implements d7.c_2 {
    /**
     * Has no body, so it fits wherever a d7.c_2 is required but nothing should run.
     */
    @Override
    public final void a() {
    }
}
