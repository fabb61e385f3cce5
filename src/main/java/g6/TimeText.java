package g6;

/**
 * Time text helpers.
 */
public final class TimeText {
    private TimeText() {
    }

    /** Formats milliseconds as H:MM:SS, e.g. 5400000 gives "1:30:00" and 65000 "0:01:05". */
    public static String formatHms(int ms) {
        int seconds = ms / 1000;
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
