/*
 * Formats a date as dd.MM.yy HH:mm in the default locale, with a fresh formatter each call so none
 * is shared; null input yields an empty string.
 */
package app.extensions2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormats {
    public static final String formatDateTime(Date date) {
        String formatted;
        if (date != null) {
            formatted = new SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault()).format(date);
        } else {
            formatted = null;
        }

        return formatted != null ? formatted : "";
    }
}
