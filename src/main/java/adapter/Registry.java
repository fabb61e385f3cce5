package adapter;

import io.reactivex.subjects.PublishSubject;

/**
 * A shared event channel: target is the subject its publishers post to and its subscribers
 * watch (the playback service and the player screen).
 */
public final class Registry {
    public final int kind;
    public final PublishSubject target = new PublishSubject();

    public Registry(int kind) {
        this.kind = kind;
    }
}
