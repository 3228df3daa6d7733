package app.settings4;

import app.settings.model.NotificationSettingsChangedData;
import kotlin.coroutines.Continuation;

public interface Processor {
    /**
     * Takes one NotificationSettingsChangedData per call and returns an untyped Object.
     */
    Object process(NotificationSettingsChangedData data, Continuation<? super Object> continuation);
}
