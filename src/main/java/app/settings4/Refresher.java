package app.settings4;

import app.settings.model.ChooserItemEntity;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface Refresher {
    /**
     * A suspend function for Kotlin callers: the typed continuation gives the language list.
     */
    Object refresh(Continuation<? super List<ChooserItemEntity>> continuation);
}
