/*
 * Signs the known player in through LoginJobTest.signInToLanding and checks the login options
 * dialog that the landing then shows. Tapping OK must remove the dialog fragment, save
 * AuthMode.AUTO and close every shown dialog. After that, the deposit and profile navigate actions
 * must start PaymentActivity and ProfileActivity rather than the login. AccountManagerHost shadows
 * the account manager for this class.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;

import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.casino.feature.payment.PaymentActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.enums.AuthMode;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * After a login the start page asks how the app signs the player in from now on; once she has
 * chosen, the actions that need a player open their pages instead of the login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class LoginOptionsJobTest {

    /**
     * Started before and stopped after all tests of the class.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void theSignedInPlayerChoosesHowSheStaysLoggedInAndTheDepositAndProfileOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);

        // The landing shows the login options; she keeps "stay logged in" with OK.
        assertNotNull("the login options show", landing.getSupportFragmentManager().findFragmentByTag("LoginOptionsDialogFragment"));
        // The OK button lies in the dialog's own window, so it is searched under the latest
        // dialog's decor view, not the landing's.
        SemanticsNode ok = AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertNotNull("the login options have an OK button", ok);
        ComposeHost.click(ok);
        // Dismissing the fragment is a pending transaction. Running it now lets the lookup below
        // see the fragment gone without waiting.
        landing.getSupportFragmentManager().executePendingTransactions();
        assertNull("OK closes them", landing.getSupportFragmentManager().findFragmentByTag("LoginOptionsDialogFragment"));
        // The choice is read back from the landing's shared preferences, which is where OK must
        // have written it.
        assertEquals(AuthMode.AUTO, landing.getSharedPrefs().getAuthMode());
        // Its windows close with it, and the landing's bar reads Menu on its side menu's item.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse("the quick login closes", dialog.isShowing());
        assertNotNull(AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.DrawerMenu().getTitle()));

        // Each action starts one activity, read straight from the shadow queue; a login intent
        // there instead would fail the class-name check.
        landing.handleNavigateAction(new NavigateAction.OpenDeposit(null), null);
        assertEquals(PaymentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        landing.handleNavigateAction(new NavigateAction.OpenProfilePage("PersonalInfo", null), null);
        assertEquals(ProfileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
