/*
 * Shows a full-screen search dialog over the downloads, with a text field and a results list.
 * onCreateView binds the views, and onViewCreated then wires navigation, the search button and a
 * text watcher to them, so the views must exist before any listener runs. onStart sizes the window
 * and forces the keyboard open, while dismiss hides the keyboard before closing. onDismiss resets
 * the field and views, finishes any selection action mode on the attached adapter, detaches the
 * list and finally forwards the event to dismissListener.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ActionMode;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.video.go.R;

import java.util.ArrayList;

public final class SearchDialogFragment extends DialogFragment {
    public final android.support.v4.media.DownloadsBinding downloadsBinding;
    public MaterialToolbar toolbar;
    public EditText searchEditText;
    public Button searchButton;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public DownloadsAdapter adapter;
    public ArrayList filteredItems = new ArrayList();
    /**
     * Assigned by the downloads menu listener before each show.
     */
    public ArrayList sourceItems = new ArrayList();
    public DialogInterface.OnDismissListener dismissListener;

    public SearchDialogFragment(android.support.v4.media.DownloadsBinding host) {
        this.downloadsBinding = host;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        c0();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_search, viewGroup, false);
        this.toolbar = view.findViewById(R.id.topAppBar);
        this.searchEditText = view.findViewById(R.id.editSearch);
        this.searchButton = view.findViewById(R.id.imageSearch);
        this.emptyLayout = view.findViewById(R.id.layout_null);
        this.recyclerView = view.findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            // The dialog fills the screen. This is skipped when no dialog exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.mDialog.getWindow().setWindowAnimations(R.style.Animation_MaterialComponents_BottomSheetDialog);
        }
        // Each time the dialog starts, focus moves to the search field and the soft keyboard is
        // forced open.
        this.searchEditText.requestFocus();
        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Navigation dismisses the dialog, the search button clears the field, and text changes go
        // to SearchTextWatcher.
        this.toolbar.setNavigationOnClickListener(new SearchClickListener(this, 0));
        this.searchButton.setOnClickListener(new SearchClickListener(this, 1));
        this.searchEditText.addTextChangedListener(new SearchTextWatcher(3, this));
    }

    /**
     * Hides the keyboard using the search field's window token before dismissing, while that
     * window is still showing.
     */
    @Override
    public final void dismiss() {
        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
        dismissInternal(false, false);
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Clearing the text first notifies the text watcher with empty text. Then the empty layout
        // and the results list are hidden, so the next show starts blank.
        this.searchEditText.setText("");
        this.emptyLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        super.onDismiss(dialogInterface);
        DownloadsAdapter downloadsAdapter = this.adapter;
        // Only when an adapter is attached is any selection action mode finished and the list
        // detached from the adapter.
        if (downloadsAdapter != null) {
            ActionMode actionMode = downloadsAdapter.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            this.recyclerView.setAdapter(null);
        }
        // The outside dismiss listener is called last, after this dialog's own cleanup.
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }
}
