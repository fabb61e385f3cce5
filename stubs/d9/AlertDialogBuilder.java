// Stand-in for Material's MaterialAlertDialogBuilder under its readable names.
package d9;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import f.AlertParams;
import f.DialogWrapper;

public class AlertDialogBuilder extends b_2 {
    public final AlertParams params;

    public AlertDialogBuilder(Context context, int theme) {
        super(new base.DialogParams(context));
        params = (AlertParams) a;
    }

    @Override
    public AlertDialogBuilder setView(View view) {
        super.setView(view);
        return this;
    }

    @Override
    public AlertDialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        i(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        h(text, listener);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(a.context.getText(textId), listener);
    }

    @Override
    public DialogWrapper create() {
        return (DialogWrapper) build(new base.DialogWrapper(a.context));
    }
}
