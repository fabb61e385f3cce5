/*
 * A Runnable that sets a precomputed string on a holder's time text when mode is 0, or on its size
 * text for any other mode. DetailTextTask posts it to that view.
 */
package app.videos;

public final class SetTextTask implements Runnable {
    public final String text;
    public final VideoViewHolder holder;
    public final int mode;

    public SetTextTask(VideoViewHolder videoViewHolder, String text, int mode) {
        this.mode = mode;
        this.holder = videoViewHolder;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                holder.timeText.setText(text);
                break;
            default:
                holder.sizeText.setText(text);
                break;
        }
    }
}
