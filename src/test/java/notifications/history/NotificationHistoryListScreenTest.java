package notifications.history;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.paging.PagingData;
import app.testing.ComposeHost;
import com.selvetia.casino.domain.enums.notification.NotificationHistoryTab;
import com.selvetia.casino.feature.notifications.history.NotificationHistoryViewModel;
import com.selvetia.data.prefs.TranslationsPrefService;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification history: a tap on a tab selects that tab, not the one shown before. The loaders
 * stand in for the notification back end, whose repository is not built.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryListScreenTest {

    @Test
    public void theTappedTabIsTheSelectedOne() {
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
        NotificationHistoryViewModel vm = new NotificationHistoryViewModel(
                (params, cont) -> FlowKt.flowOf(PagingData.Companion.empty()), cont -> false, (millis, cont) -> false);
        ComposeHost screen = new ComposeHost((composer, changed) ->
                NotificationHistoryListScreenKt.NotificationHistoryListScreen(vm, null, null, composer, 0, 6));

        // The tab row comes first on the screen: its tabs are the first nodes that take a click.
        List<SemanticsNode> tabs = screen.clickables();
        ComposeHost.click(tabs.get(1));
        assertEquals(NotificationHistoryTab.Unread, vm.getCurrentState().getCurrentTab());

        ComposeHost.click(screen.clickables().get(0));
        assertEquals(NotificationHistoryTab.All, vm.getCurrentState().getCurrentTab());
    }
}
