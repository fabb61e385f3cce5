package app.format;

import java.util.Locale;

/**
 * Duration text of the list rows.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** 65000 gives "01:05"; an hour or more gives "1:01:05". */
    public static String formatDuration(int ms) {
        int seconds = ms / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
