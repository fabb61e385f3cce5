/*
 * Reacts to a dialog closing in one of two ways, chosen by mode. Mode 0 consumes the shared
 * controller's needsReload flag and reloads the audios once. The other mode acts only when
 * pendingApply is set: it leaves folder view if one is open, then updates visibility and reloads.
 */
package app.image;

import android.content.DialogInterface;

import com.video.go.MainActivity;
import com.video.go.ui.audios.AudiosFragment;


/**
 * Runs when the audio delete dialog closes. mode 0 reloads only after a deletion. Any other mode
 * reloads whenever rankingDialog.pendingApply is set.
 */
public final class FolderDismissListener implements DialogInterface.OnDismissListener {
	private final int mode;
	private final AudiosFragment fragment;

	public FolderDismissListener(final AudiosFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss(final DialogInterface dialogInterface) {
		MediaListController audioHolder;
		switch (this.mode) {
			case 0:
				audioHolder = AudiosFragment.audiosController;
				if (audioHolder.needsReload) {
					// The flag is cleared before reloading, so a later dismiss does not reload
					// again unless a new deletion sets it.
					audioHolder.needsReload = false;
					this.fragment.reloadAudios();
					return;
				}
				return;
			default:
				if (MainActivity.rankingDialog.pendingApply) {
					if (AudiosFragment.inFolder) {
						AudiosFragment.inFolder = false;
						this.fragment.refreshAudioList();
					}
					this.fragment.updateViewVisibility();
					this.fragment.reloadAudios();
					return;
				}
				return;
		}
	}
}
