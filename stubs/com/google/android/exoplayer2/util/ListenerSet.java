// Stands in for ExoPlayer's ListenerSet: queued events reach every listener on flush, and player listeners then get onEvents (N).
package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;
import com.google.android.exoplayer2.Player;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class ListenerSet {
    /** One queued listener call. */
    public interface Event {
        void invoke(Object listener);
    }

    public final List<Object> listeners = new ArrayList<>();
    public final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    public final SparseBooleanArray flags = new SparseBooleanArray();
    public boolean flushing;

    public final void add(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void remove(Object listener) {
        listeners.remove(listener);
    }

    public final void queueEvent(int flag, Event event) {
        queue.add(new Object[]{flag, event});
    }

    public final void flushEvents() {
        if (flushing) {
            return;
        }
        flushing = true;
        try {
            while (!queue.isEmpty()) {
                Object[] next = queue.poll();
                flags.put((Integer) next[0], true);
                for (Object listener : new ArrayList<>(listeners)) {
                    ((Event) next[1]).invoke(listener);
                }
                // When the queue drains, the flags gathered in this flush go straight to each
                // Player.Listener's N. The library instead hands them to the iteration-finished
                // callback it was constructed with.
                if (queue.isEmpty() && flags.size() > 0) {
                    Player.Events events = new Player.Events(flags.clone());
                    flags.clear();
                    for (Object listener : new ArrayList<>(listeners)) {
                        if (listener instanceof Player.Listener) {
                            ((Player.Listener) listener).N(events);
                        }
                    }
                }
            }
        } finally {
            flushing = false;
        }
    }
}
