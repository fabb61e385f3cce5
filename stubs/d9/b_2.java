// Stand-in for Material's MaterialAlertDialogBuilder (R8 name): a holds the parameters, i/h set the positive/negative button.
package d9;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import f.h_2;
import f.l_2;

public class b_2 {
    public final h_2 a;

    public b_2(Context context, int theme) {
        this(new h_2(context));
    }

    protected b_2(h_2 params) {
        a = params;
    }

    public b_2 setView(View view) {
        a.view = view;
        return this;
    }

    public b_2 setTitle(CharSequence title) {
        a.title = title;
        return this;
    }

    public b_2 i(CharSequence text, DialogInterface.OnClickListener listener) {
        a.positiveText = text;
        a.positiveListener = listener;
        return this;
    }

    public b_2 h(CharSequence text, DialogInterface.OnClickListener listener) {
        a.negativeText = text;
        a.negativeListener = listener;
        return this;
    }

    public l_2 create() {
        return build(new l_2(a.context));
    }

    protected final l_2 build(l_2 dialog) {
        a.apply(dialog);
        return dialog;
    }
}
