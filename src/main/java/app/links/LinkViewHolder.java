/*
 * Binds one link card and turns taps on it into either opening the link or changing selection. A
 * long press turns on the adapter's selection mode and starts an ActionMode from the toolbar with
 * the adapter's callback, then toggles this row. While selection mode is on, plain taps also
 * toggle; otherwise a tap launches PlayerActivity with the item's name and URL. Toggling updates
 * the item's flag, the adapter's count, title and select-all item, and leaves selection mode when
 * the count reaches zero.
 */
package app.links;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.video.go.PlayerActivity;
import com.video.go.R;


public final class LinkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
	public final TextView titleView;
	public final TextView linkView;
	public final LottieAnimationView animationView;
	public final MaterialCardView cardView;

	public final LinkAdapter adapter;

	public LinkViewHolder(LinkAdapter adapter, final View view) {
		super(view);
		this.adapter = adapter;
		titleView = view.findViewById(R.id.text_title);
		linkView = view.findViewById(R.id.text_link);
		animationView = view.findViewById(R.id.check_link);
		cardView = view.findViewById(R.id.card);

		cardView.setOnClickListener(this);
		cardView.setOnLongClickListener(this);
	}

	/**
	 * Requires adapter.actionMode to be set; for example, deselecting the only selected row drops
	 * the count from 1 to 0 and finishes the action mode.
	 */
	public final void toggleSelection() {
		if (adapter.items.get(getAdapterPosition()).selected) {
			adapter.items.get(getAdapterPosition()).selected = false;
			adapter.selectedCount--;
			LinkAdapter.updateTitle(adapter);
			adapter.notifyItemChanged(getAdapterPosition());
			LinkAdapter.updateSelectAllItem(adapter);
			if (adapter.selectedCount == 0) {
				adapter.selectionMode = false;
				adapter.actionMode.finish();
			}
		} else {
			adapter.items.get(getAdapterPosition()).selected = true;
			adapter.selectedCount++;
			// Marks this row so its next bind plays the check animation once.
			adapter.lastSelected = getAdapterPosition();
			LinkAdapter.updateTitle(adapter);
			LinkAdapter.updateSelectAllItem(adapter);
			adapter.notifyItemChanged(getAdapterPosition());
		}
	}

	@Override
	public final void onClick(final View view) {
		if (adapter.selectionMode) {
			//When clicked than selected item
			toggleSelection();
		} else {
			Intent intent = new Intent(animationView.getContext(), PlayerActivity.class);
			intent.setAction("uri");
			// Reads the item at the holder's current adapter position at click time, not at bind
			// time.
			intent.putExtra("name", adapter.items.get(getAdapterPosition()).name);
			intent.setData(Uri.parse(adapter.items.get(getAdapterPosition()).url));
			animationView.getContext().startActivity(intent);
		}
	}

	@Override
	public final boolean onLongClick(final View v) {
		//When clicked long than selected item
		if (!adapter.selectionMode) {
			adapter.selectionMode = true;
			adapter.fab.e(1);
			adapter.toolbar.startActionMode(adapter.selectionCallback);
		}
		// Runs after selection mode starts, so the pressed row becomes the first selected item.
		toggleSelection();
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
