/*
 * Full-screen search dialog for audios. onCreateView binds the views, and onViewCreated wires back
 * navigation, the clear button and a text watcher. onStart sizes the window, forces the keyboard
 * up and picks a grid or list layout from the same "isListGridA" preference the audio screen uses.
 * dismiss hides the keyboard before closing. onDismiss then resets the text and both result views,
 * ends any selection mode of the adapter, detaches it and forwards the event to dismissListener.
 */
package app.image;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchTextWatcher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.video.go.R;
import com.video.go.ui.audios.AudiosFragment;

import java.util.ArrayList;

import util.DisplayUtils;

public class AudioSearchDialog extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
    public AudioItemAdapter adapter;
    public LinearLayout emptyLayout;
    public DialogInterface.OnDismissListener dismissListener;
    public EditText searchInput;
    public RecyclerView resultList;
    public Button searchButton;
    public MaterialToolbar toolbar;
    public ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        c0();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_search, viewGroup, false);
        this.toolbar = view.findViewById(R.id.topAppBar);
        this.searchInput = view.findViewById(R.id.editSearch);
        this.searchButton = view.findViewById(R.id.imageSearch);
        this.emptyLayout = view.findViewById(R.id.layout_null);
        this.resultList = view.findViewById(R.id.recyclerview);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The null check skips window sizing and animation when the fragment has no dialog.
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            // The window fills the screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(R.style.Animation_MaterialComponents_BottomSheetDialog);
        }
        // The input takes focus first, so the forced keyboard types into it.
        this.searchInput.requestFocus();
        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Follow the list/grid choice of the audio screen
        if (AudiosFragment.audiosController.prefs.getBoolean("isListGridA", false)) {
            // A new layout manager is set on every onStart, so a list/grid change made on the
            // audio screen applies the next time the dialog starts.
            this.resultList.setLayoutManager(new GridLayoutManager(DisplayUtils.spanCount(requireContext(), 100)));
        } else {
            this.resultList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The toolbar navigation uses kind 0, which hides the keyboard and calls dismiss(). The search
        // button uses kind 1, which clears the text.
        this.toolbar.setNavigationOnClickListener(new SearchDialogClickListener(this, 0));
        this.searchButton.setOnClickListener(new SearchDialogClickListener(this, 1));
        this.searchInput.addTextChangedListener(new SearchTextWatcher(2, this));
    }

    @Override
    public final void dismiss() {
        // The keyboard is hidden through the search input's window token while the dialog is still
        // attached, before dismissInternal closes it.
        View view = this.searchInput;
        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        dismissInternal(false, false);
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Clearing the text here means a reopened dialog starts empty. setText also notifies the
        // registered text watcher. Both the empty view and the list are hidden until new results
        // arrive.
        this.searchInput.setText("");
        this.emptyLayout.setVisibility(View.GONE);
        this.resultList.setVisibility(View.GONE);
        super.onDismiss(dialogInterface);
        // Any selection action mode is finished before the adapter is detached, so it does not
        // stay open after the dialog is gone.
        AudioItemAdapter audioListAdapter = this.adapter;
        if (audioListAdapter != null) {
            if (audioListAdapter.actionMode != null) {
                audioListAdapter.actionMode.finish();
            }
            this.resultList.setAdapter(null);
        }
        // The outside listener is called last, after all state above has been reset.
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }
}
