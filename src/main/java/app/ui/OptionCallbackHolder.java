package app.ui;

import androidx.annotation.NonNull;

/**
 * Only stores owner and kind and declares no methods.
 */
public final class OptionCallbackHolder implements t6.p0_2 {
    public final f.o_2 owner;
    public final int kind;

    public OptionCallbackHolder(@NonNull f.o_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
