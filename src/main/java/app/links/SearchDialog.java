/*
 * A full-screen search dialog fragment over link items that keeps a LinkAdapter, item and
 * selected-item lists, and an optional dismiss listener set from outside. onCreate opens the
 * private preferences file "f", and onStart reads its "isListGridLink" flag to pick a staggered
 * grid or a vertical list, after focusing the search field and forcing the soft keyboard open.
 * onViewCreated wires toolbar navigation to dismiss, the search button to clear the text, and text
 * changes to a SearchTextWatcher. Dismissing hides the keyboard; onDismiss then resets the views,
 * finishes any action mode, detaches the adapter and notifies the outside listener last.
 */
package app.links;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchTextWatcher;
import androidx.appcompat.widget.LinksBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.video.go.R;

import java.util.ArrayList;

import util.DisplayUtils;

public final class SearchDialog extends DialogFragment {
	public final LinksBinding linksBinding;

	public MaterialToolbar toolbar;

	public EditText searchEdit;
	public Button searchButton;

	public RecyclerView recyclerView;
	public SharedPreferences prefs;
	public LinkAdapter adapter;

	public LinearLayout emptyLayout;

	public DialogInterface.OnDismissListener dismissListener;

	/**
	 * Both lists start empty and are never null.
	 */
	public ArrayList<LinkItem> items = new ArrayList<>();
	public ArrayList<LinkItem> selectedItems = new ArrayList<>();

	public SearchDialog(LinksBinding linksBinding) {
		this.linksBinding = linksBinding;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c0();
		// Must run before onStart, which reads the layout flag from these preferences.
		prefs = requireActivity().getSharedPreferences("f", Context.MODE_PRIVATE);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		final View view = inflater.inflate(R.layout.dialog_search, container, false);
		toolbar = view.findViewById(R.id.topAppBar);
		searchEdit = view.findViewById(R.id.editSearch);
		searchButton = view.findViewById(R.id.imageSearch);
		emptyLayout = view.findViewById(R.id.layout_null);

		recyclerView = view.findViewById(R.id.recyclerview);

		return view;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// make the fragment occupy the full screen
		final Dialog dialog = this.mDialog;
		if (dialog != null) {
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().setWindowAnimations(R.style.Animation_MaterialComponents_BottomSheetDialog);
		}
		// Runs on every onStart, so each showing focuses the field and forces the keyboard open
		// again.
		searchEdit.requestFocus();
		InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		// Grid is the default when the key is missing; the span count comes from DisplayUtils with
		// 150 as its argument.
		if (prefs.getBoolean("isListGridLink", true)) {
			recyclerView.setLayoutManager(new StaggeredGridLayoutManager(DisplayUtils.spanCount(requireContext(), 150)));
		} else {
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		// Code 0 dismisses the dialog and code 1 clears the search text, as DialogClickListener
		// routes them.
		toolbar.setNavigationOnClickListener(new DialogClickListener(this, 0));
		searchButton.setOnClickListener(new DialogClickListener(this, 1));
		searchEdit.addTextChangedListener(new SearchTextWatcher(4, this));
	}

	@Override
	public final void dismiss() {
		InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard that onStart forced open, using the search field's window token
		// before the fragment is removed.
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		dismissInternal(false, false);
	}

	@Override
	public final void show(final FragmentManager manager, final String tag) {
		super.show(manager, tag);
	}

	@Override
	public final void onDismiss(final DialogInterface dialogInterface) {
		// Resets the views so a later showing starts with an empty query and both the empty view
		// and the list hidden.
		searchEdit.setText("");
		emptyLayout.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		super.onDismiss(dialogInterface);
		// The adapter may be null; when it is set, any active action mode is finished before the
		// adapter is detached from the list.
		if (adapter != null) {
			if (adapter.actionMode != null) {
				adapter.actionMode.finish();
			}
			recyclerView.setAdapter(null);
		}
		// Called after super.onDismiss, so the outside listener runs once the fragment's own
		// dismissal has been handled.
		if (dismissListener != null) {
			dismissListener.onDismiss(dialogInterface);
		}
	}
}
