package playback;

/**
 * MainActivity2's message-hiding task. It is built with a kind only and holds no screen, so it
 * has nothing to clear when it runs.
 */
public final class DelayedTask implements Runnable {
    public final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
