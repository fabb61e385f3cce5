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
        int currentMode = this.mode;
        String value = this.text;
        VideoViewHolder holder = this.holder;
        switch (currentMode) {
            case 0:
                holder.timeText.setText(value);
                break;
            default:
                holder.sizeText.setText(value);
                break;
        }
    }
}
