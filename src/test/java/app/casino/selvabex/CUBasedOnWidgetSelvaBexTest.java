/*
 * Renders the widget-based lobby's top-winners row in a ComposeHost with a single win and collects
 * the visible texts. The win carries game id 90417 next to separate amount and date strings. The
 * test checks that the card shows the amount and the date, and that the id text appears nowhere.
 */
package app.casino.selvabex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.Modifier;
import app.testing.ComposeHost;
import com.selvetia.casino.domain.entity.topwinner.TopWinningGameEntity;
import com.selvetia.casino.domain.enums.LobbyType;
import com.selvetia.data.prefs.TranslationsPrefService;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widget-based lobby's top winners: each card shows the amount won, the winner and the date. */
@RunWith(RobolectricTestRunner.class)
public class CUBasedOnWidgetSelvaBexTest {

    @Test
    public void aWinnersCardShowsTheAmountWonNotTheGameId() {
        // The translation store is bound to the Robolectric application before anything is
        // rendered.
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
        // Most constructor arguments are empty lists, nulls, zeros and flags. The last three
        // strings are the winner, amount and date that the card should show.
        TopWinningGameEntity win = new TopWinningGameEntity(LobbyType.Casino, null, "GHS", 90417L, -1L, -1L,
                Collections.emptyList(), null, null, null, "Lucky Slots", 0, false, false, null, true, null,
                Collections.emptyList(), 0.0, 0.0, Collections.emptyList(), true, true, false, null, null, null, null,
                "ID 4821", "1,250.00 GHS", "12.03.2025");

        // Render takes the composer and a changed mask as its last two arguments, as a composable
        // called from Java does. The click handler ignores the game it receives.
        ComposeHost screen = new ComposeHost((composer, changed) -> new CUBasedOnWidgetSelvaBex()
                .Render(Collections.singletonList(win), Modifier.Companion, game -> Unit.INSTANCE, null, composer, 0));
        List<String> texts = screen.texts();

        // The whole text list goes into the failure message, so a missing text can be found.
        assertTrue(texts.toString(), texts.containsAll(List.of("1,250.00 GHS", "12.03.2025")));
        assertFalse(texts.toString(), texts.contains("90417"));
    }
}
