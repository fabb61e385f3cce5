/*
 * A full-screen dialog fragment with name and link inputs and a check box whose starting state
 * comes from the "check" flag in the private preferences file "f". onCreate opens those
 * preferences before onCreateView reads them, so that order must hold. Each onStart stretches the
 * window to fill the screen, applies the bottom-sheet animation and empties both inputs.
 * onViewCreated hands toolbar navigation and menu clicks to listener objects built with codes 13
 * and 15 and this fragment.
 */
package app.links;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.video.go.R;

import c9.CheckChangeListener;

import app.adapter.DispatchAdapter;

import views.ActionClickListener;

public final class EditLinkDialog extends DialogFragment {

	public static final int DEFAULT_VALUE = 0;

	public MaterialToolbar toolbar;
	public TextInputEditText nameInput;
	public TextInputEditText linkInput;

	public CheckBox checkBox;
	public SharedPreferences prefs;

	public final LinkAdapter linkAdapter;
	public final LinkViewModel viewModel;

	public EditLinkDialog(LinkAdapter linkAdapter, LinkViewModel viewModel) {
		this.linkAdapter = linkAdapter;
		this.viewModel = viewModel;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opened here because onCreateView reads the check box state from these preferences; a
		// missing "check" key leaves the box unchecked.
		prefs = requireActivity().getSharedPreferences("f", Context.MODE_PRIVATE);
		c0();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		final View view = inflater.inflate(R.layout.custm_list_edit_dialog, container, false);
		toolbar = view.findViewById(R.id.topAppBar);
		nameInput = view.findViewById(R.id.dialog_edit_neme);
		linkInput = view.findViewById(R.id.dialog_edit_link);
		checkBox = view.findViewById(R.id.checkBox);
		checkBox.setChecked(prefs.getBoolean("check", false));
		// Check changes go to a listener built with code 1 that receives this fragment.
		checkBox.setOnCheckedChangeListener(new CheckChangeListener(1, this));

		return view;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// make the fragment occupy the full screen
		final Dialog dialog = this.mDialog;
		// Window setup and clearing run only when a dialog window exists, so every showing starts
		// with blank name and link fields.
		if (dialog != null) {
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.getWindow().setWindowAnimations(R.style.Animation_MaterialComponents_BottomSheetDialog);
			nameInput.setText("");
			linkInput.setText("");
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		toolbar.setNavigationOnClickListener(new ActionClickListener(13, this));
		toolbar.setOnMenuItemClickListener(new DispatchAdapter(15, this));

	}

	@Override
	public final void dismiss() {
		// Passes false to both flags of dismissInternal, so the dismissal does not allow state
		// loss.
		dismissInternal(false, false);
	}

}
