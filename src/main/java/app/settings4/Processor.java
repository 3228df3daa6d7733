package app.settings4;

import app.settings.model.NotificationSettingsChangedData;
import df0.b_2;

public interface Processor {
    /**
     * Takes one NotificationSettingsChangedData per call and returns an untyped Object.
     */
    Object process(NotificationSettingsChangedData data, b_2 continuation);
}
