/*
 * Binds one row of the video list and routes taps on its card. In selection mode a tap toggles the
 * item; otherwise it opens the player with the adapter's whole list as the playlist. A long press
 * starts selection mode and the toolbar action mode when needed, then toggles. Selection state
 * lives in the shared adapter: each item's selected flag, selectedCount, totalSize and
 * lastSelectedIndex.
 */
package app.videos;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.video.go.PlayerActivity;

import app.ui.PlayerController;

public final class VideoViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener,
        View.OnLongClickListener {
    public final VideoAdapter adapter;
    public final TextView sizeText;
    public final TextView nameText;
    public final TextView timeText;
    public final LottieAnimationView checkAnimation;
    public final ImageView thumbnail;
    public final MaterialCardView card;
    public final ProgressBar progressBar;

    public VideoViewHolder(VideoAdapter videoAdapter, View itemView) {
        super(itemView);
        this.adapter = videoAdapter;
        this.sizeText = itemView.findViewById(com.video.go.R.id.sizeVideo);
        this.nameText = itemView.findViewById(com.video.go.R.id.text);
        this.timeText = itemView.findViewById(com.video.go.R.id.timeText);
        this.checkAnimation = itemView.findViewById(com.video.go.R.id.check_video);
        this.thumbnail = itemView.findViewById(com.video.go.R.id.image);
        this.card = itemView.findViewById(com.video.go.R.id.card);
        this.progressBar = itemView.findViewById(com.video.go.R.id.progress_video);
        this.card.setOnClickListener(this);
        this.card.setOnLongClickListener(this);
    }

    /**
     * Flips the selected flag of the item at this holder's adapter position and keeps the
     * adapter's count and byte total in step. It then refreshes the title and select-all item and
     * redraws the row. With 2 items totalling 300 bytes, deselecting a 100-byte item leaves 1 and
     * 200. When the count reaches zero, selection mode ends and the action mode finishes.
     */
    public final void toggleSelection() {
        VideoAdapter videoAdapter = this.adapter;
        if (videoAdapter.videos.get(this.getAdapterPosition()).selected) {
            videoAdapter.videos.get(this.getAdapterPosition()).selected = false;
            --videoAdapter.selectedCount;
            long itemSize = videoAdapter.videos.get(this.getAdapterPosition()).size;
            videoAdapter.totalSize = videoAdapter.totalSize - itemSize;
            VideoAdapter.updateTitle(videoAdapter);
            videoAdapter.notifyItemChanged(this.getAdapterPosition());
            VideoAdapter.updateSelectAllItem(videoAdapter);
            if(videoAdapter.selectedCount == 0) {
                videoAdapter.selectionMode = false;
                videoAdapter.actionMode.finish();
            }
        }
        else { //when item is not yet selected
            videoAdapter.videos.get(this.getAdapterPosition()).selected = true;
            ++videoAdapter.selectedCount;
            // Only selecting records the last index; deselecting leaves it unchanged.
            videoAdapter.lastSelectedIndex = this.getAdapterPosition();
            long itemSize = videoAdapter.videos.get(this.getAdapterPosition()).size;
            videoAdapter.totalSize = videoAdapter.totalSize + itemSize;
            VideoAdapter.updateTitle(videoAdapter);
            videoAdapter.notifyItemChanged(this.getAdapterPosition());
            VideoAdapter.updateSelectAllItem(videoAdapter);
        }
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter videoAdapter = this.adapter;
        if(videoAdapter.selectionMode) {
            this.toggleSelection();
        }
        else {
            // The static playlist points at the adapter's own list, and the extra carries the
            // tapped position as the start index.
            PlayerController.playlist = videoAdapter.videos;
            Intent intent = new Intent(this.nameText.getContext(), PlayerActivity.class);
            intent.setAction("video");
            intent.putExtra("getList", this.getAdapterPosition());
            intent.setType("video/mp4");
            videoAdapter.activity.startActivity(intent);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        VideoAdapter videoAdapter = this.adapter;
        if(!videoAdapter.selectionMode) {
            // Entering selection mode zeroes the byte total before the first toggle adds this
            // item's size.
            videoAdapter.totalSize = 0L;
            videoAdapter.selectionMode = true;
            videoAdapter.toolbar.startActionMode(videoAdapter.actionCallback);
        }
        this.toggleSelection();
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
