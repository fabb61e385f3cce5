// Stands in for ExoPlayer's Util.normalizeLanguageCode over an array.
package tracks;

import java.util.Locale;

public final class LanguageUtils {
    public static String[] normalize(String[] codes) {
        String[] out = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            out[i] = codes[i] == null ? null : codes[i].replace('_', '-').toLowerCase(Locale.ROOT);
        }
        return out;
    }
}
