package adapter;

/**
 * A shared event channel: target is the subject its publishers post to and its subscribers
 * watch (the playback service and the player screen).
 */
public final class Registry {
    public final int kind;
    public final ie.e_2 target = new ie.e_2();

    public Registry(int kind) {
        this.kind = kind;
    }
}
