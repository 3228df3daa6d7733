package text;

import android.view.KeyEvent;

public interface KeyMapper {
    /**
     * KeyMappings falls back to DefaultKeyMapper whenever its own mapping gives null.
     */
    TextCommand mapKey(KeyEvent keyEvent);
}
