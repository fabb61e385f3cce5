/*
 * Binds the views of one audio row and turns taps into either playback or multi-selection. A plain
 * tap outside selection mode hands the adapter's list to PlayerController and opens PlayerActivity
 * at the tapped position. A long press starts the toolbar action mode with the adapter's callback,
 * which puts the adapter in selection mode. From then on every tap goes to toggleSelection, which
 * keeps the adapter's selectedCount and totalSize in step with the items' selected flags.
 */
package app.image;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.video.go.PlayerActivity;
import com.video.go.R;

import app.ui.PlayerController;


public final class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final TextView sizeText, titleText, timeText;
    public final ImageView thumbnail;

    public final LottieAnimationView checkAnimation;
    public final AudioItemAdapter adapter;
    public final MaterialCardView card;
    public final ProgressBar progressBar;

    public AudioViewHolder(AudioItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        sizeText = view.findViewById(R.id.sizeVideo);
        titleText = view.findViewById(R.id.text);
        timeText = view.findViewById(R.id.timeText);
        checkAnimation = view.findViewById(R.id.check_video);
        thumbnail = view.findViewById(R.id.image);
        card = view.findViewById(R.id.card);
        progressBar= view.findViewById(R.id.progress_video);

        card.setOnClickListener(this);
        card.setOnLongClickListener(this);
    }

    /**
     * Flips the flag of the item at the holder's current adapter position. It moves selectedCount
     * by one and totalSize by that item's size, so both always equal the count and the byte sum of
     * the selected items. For example, selecting a 3 MB item after a 2 MB one gives a count of 2
     * and a totalSize of 5 MB.
     */
    public void toggleSelection() {

        if (adapter.items.get(getAdapterPosition()).selected) {
            adapter.items.get(getAdapterPosition()).selected = false;
            adapter.selectedCount--;
            // Subtract the size of the deselected video from totalSize
            adapter.totalSize -= adapter.items.get(getAdapterPosition()).size;
            AudioItemAdapter.updateActionTitle(adapter);
            adapter.notifyItemChanged(getAdapterPosition());
            AudioItemAdapter.updateSelectAllItem(adapter);
            // Deselecting the last item ends the action mode. Its destroy callback then resets the
            // rest of the adapter's selection state.
            if (adapter.selectedCount == 0) {
                adapter.inSelectionMode = false;
                adapter.actionMode.finish();
            }

        } else {
            adapter.items.get(getAdapterPosition()).selected = true;
            adapter.selectedCount++;
            // The position is recorded only when an item is selected, not when it is deselected.
            adapter.highlightedPosition = getAdapterPosition();
            // Add the size of the selected video to totalSize
            adapter.totalSize += adapter.items.get(getAdapterPosition()).size;
            AudioItemAdapter.updateActionTitle(adapter);
            AudioItemAdapter.updateSelectAllItem(adapter);
            adapter.notifyItemChanged(getAdapterPosition());
        }

    }


    @Override
    public void onClick(View v) {
        if (adapter.inSelectionMode) {
            toggleSelection();
        } else {
            // The player receives the adapter's list object itself, with the start index passed as
            // "getList".
            PlayerController.playlist = adapter.items;
            Intent intent = new Intent(titleText.getContext(), PlayerActivity.class);
            intent.setAction("audios");
            intent.putExtra("getList", getAdapterPosition());
            intent.setType("audio/mp4");
            adapter.context.startActivity(intent);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The action mode is started only once. Its create callback stores the mode in
        // adapter.actionMode, which toggleSelection finishes later. The first long press both
        // opens the mode and selects the pressed item.
        if (!adapter.inSelectionMode) {
            adapter.inSelectionMode = true;
            adapter.toolbar.startActionMode(adapter.actionCallback);
        }
        toggleSelection();
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

}
