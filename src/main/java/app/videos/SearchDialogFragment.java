/*
 * A full-screen search dialog over the video list. onCreateView binds the views, onViewCreated
 * wires close, clear and a text watcher, and onStart sizes the window, opens the keyboard and
 * picks a grid or list layout. Dismissing hides the keyboard first. onDismiss then resets the
 * input, hides the result views, ends any adapter action mode, detaches the adapter and forwards
 * to an optional external listener.
 */
package app.videos;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.video.go.ui.videos.VideosFragment;

import util.DisplayUtils;

import java.util.ArrayList;

public class SearchDialogFragment extends DialogFragment {
    /**
     * Equals the code ClickHandler treats as close; onViewCreated passes the literal 0.
     */
    public static final int BACK_ACTION = 0;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public Button searchButton;
    public LinearLayout emptyLayout;
    public DialogInterface.OnDismissListener dismissListener;
    public MaterialToolbar toolbar;
    public VideoAdapter listAdapter;

    public ArrayList results = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c0();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.video.go.R.layout.dialog_search, container, false);
        toolbar = view.findViewById(com.video.go.R.id.topAppBar);
        searchInput = view.findViewById(com.video.go.R.id.editSearch);
        searchButton = view.findViewById(com.video.go.R.id.imageSearch);
        emptyLayout = view.findViewById(com.video.go.R.id.layout_null);
        recyclerView = view.findViewById(com.video.go.R.id.recyclerview);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = mDialog;
        if (dialog != null) {
            // Match-parent in both directions makes the dialog fill the screen; this is skipped
            // when no dialog exists.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setWindowAnimations(com.video.go.R.style.Animation_MaterialComponents_BottomSheetDialog);
        }
        // The forced toggle opens the keyboard without the user touching the field.
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        RecyclerView targetView = recyclerView;
        LinearLayoutManager layoutManager;
        // The preference is read on every start, so a change to it applies the next time the
        // dialog is shown; the grid's span count comes from DisplayUtils.spanCount with 150.
        if (VideosFragment.videosController.prefs.getBoolean("isListGrid", false)) {
            layoutManager = new GridLayoutManager(DisplayUtils.spanCount(requireContext(), 150));
        } else {
            layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL);
        }
        targetView.setLayoutManager(layoutManager);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The navigation icon closes (action 0), the search button clears text (action 1), and
        // typing goes to a SearchTextWatcher bound to this fragment.
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 0));
        searchButton.setOnClickListener(new ClickHandler(this, 1));
        searchInput.addTextChangedListener(new SearchTextWatcher(5, this));
    }

    @Override
    public final void dismiss() {
        EditText view = searchInput;
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the input's window token before dismissInternal tears the
        // dialog down.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dismissInternal(false, false);
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The input and result views are reset so the next show starts empty.
        searchInput.setText("");
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        super.onDismiss(dialog);
        // Any open selection action mode is finished before the adapter is detached from the list.
        if (listAdapter != null) {
            ActionMode actionMode = listAdapter.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            recyclerView.setAdapter(null);
        }
        // The external listener is called last, after all local cleanup.
        DialogInterface.OnDismissListener onDismissListener = dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
