// Stands in for ExoPlayer's FlagSet.
package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;

public final class FlagSet {
    public final SparseBooleanArray flags;

    /**
     * Public here, while ExoPlayer's is private.
     */
    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
