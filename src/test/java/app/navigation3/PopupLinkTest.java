package app.navigation3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.casino.domain.enums.bonuses.BonusFamily;
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2;
import com.selvetia.casino.routing.GarriRioRoute;
import com.selvetia.casino.routing.ProfileMenuRoute;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.prefs.TranslationsPrefService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Site links to account pop-ups ("/popup/...") opened at the matching cashier or profile screen. */
@RunWith(RobolectricTestRunner.class)
public class PopupLinkTest {

    private static final String ORIGIN = "https://origin.example";

    /** What the app's start sets up before links come: the platform address and the stored texts. */
    @Before
    public void startApp() {
        BuildConfigApp.INSTANCE.setBASE_PLATFORM_URL(ORIGIN + "/platform/");
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
    }

    private static NavigateAction open(String link) {
        return DeepLinkResolver.INSTANCE.resolveNavigation(link, ORIGIN);
    }

    @Test
    public void cashierPopupsOpenDepositOrWithdrawal() {
        assertEquals(new NavigateAction.OpenDeposit(), open("/popup/deposit"));
        assertSame(NavigateAction.OpenWithdrawal.INSTANCE, open("/en/popup/withdrawal"));
    }

    @Test
    public void longerPageNamesWinOverTheShorterNamesTheyEndWith() {
        assertEquals(new NavigateAction.OpenProfilePage(ProfileMenuRoute.GarriRio.INSTANCE.getRoute(),
                        GarriRioRoute.DepositLimitOptionsScreen.INSTANCE.getRoute()),
                open("/popup/depositlimit"));
        assertEquals(new NavigateAction.OpenProfileBonusPage(ProfileMenuRoute.CasinoBonuses.INSTANCE.getRoute(),
                        BonusFamily.Casino, BonusCategoryV2.New),
                open("/popup/newbonuses"));
        assertEquals(new NavigateAction.OpenProfilePage(ProfileMenuRoute.SportBonuses.INSTANCE.getRoute(), null),
                open("/popup/bonuses"));
    }
}
