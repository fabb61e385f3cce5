// Stands in for ExoPlayer's Player.Events: a.a holds the event flags of one listener round.
package u4;

import android.util.SparseBooleanArray;

public final class d2_2 {
    public final Flags a;

    public d2_2(SparseBooleanArray flags) {
        a = new Flags(flags);
    }

    /** FlagSet. */
    public static final class Flags {
        public final SparseBooleanArray a;

        Flags(SparseBooleanArray a) {
            this.a = a;
        }
    }
}
