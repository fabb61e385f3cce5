package app.ui;

import android.content.DialogInterface;

import com.video.go.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    // Nothing to do here; the dialog closes on its own.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Only kind 0 has a case, and it only reads MainActivity.rankingDialog.
                RankingDialog rankingDialog = MainActivity.rankingDialog;
                break;
        }
    }
}
