package app.settings4;

import app.settings.model.ChooserItemEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface Loader {
    /**
     * A suspend function for Kotlin callers: the typed continuation gives the flow of languages.
     */
    Object loadItems(Continuation<? super Flow<ChooserItemEntity>> continuation);
}
