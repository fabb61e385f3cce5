// Stands in for androidx.media PlaybackStateCompat and its Builder.
package android.support.v4.media.session;

public final class PlaybackStateCompat {
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final long ACTION_SKIP_TO_PREVIOUS = 16L;
    public static final long ACTION_SKIP_TO_NEXT = 32L;
    public static final long ACTION_PLAY_PAUSE = 512L;
    public final int state;
    public final long position;
    public final long bufferedPosition;
    public final float speed;
    public final long actions;
    public final long updateTime;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, long updateTime) {
        this.state = state;
        this.position = position;
        this.bufferedPosition = bufferedPosition;
        this.speed = speed;
        this.actions = actions;
        this.updateTime = updateTime;
    }

    /**
     * The androidx Builder has no public fields; it fills them through setters such as setState
     * and setActions and also keeps errors, custom actions and extras.
     */
    public static final class Builder {
        public int state;
        public long position;
        public long bufferedPosition;
        public float speed;
        public long actions;
        public long updateTime;

        public final PlaybackStateCompat build() {
            return new PlaybackStateCompat(state, position, bufferedPosition, speed, actions, updateTime);
        }
    }
}
