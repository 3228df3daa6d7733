/*
 * Returns the no-limit text from the account translations that TranslationsPrefService holds.
 */
package app.labels;

import com.selvetia.data.prefs.TranslationsPrefService;

public abstract class TranslationsLabels {
    public static final String getNoLimitLabel() {
        return TranslationsPrefService.getAccount().getNoLimit();
    }
}
