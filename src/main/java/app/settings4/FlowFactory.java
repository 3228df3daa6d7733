package app.settings4;

import app.menu2.GdprSettingItem;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface FlowFactory {
    /**
     * Saves the given GDPR channel rows and emits them as the back end now holds them.
     */
    Flow<List<GdprSettingItem>> createFlow(List<GdprSettingItem> list, boolean flag);
}
