/*
 * Builds the game and payment screens from the intents that their companion start methods fire
 * from a plain host activity, then checks their injection and view model wiring. The game intent
 * carries a LaunchGameEntity built against the local OperatorServer, and the game view model must
 * read back an equal entity. The payment view model must expose the very same session-expired
 * LiveData instance as the game screen. Setting that LiveData to true must finish the payment
 * screen, while false must not.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import app.testing.AppStart;

import com.selvetia.app.application.casino.game.GameActivity;
import com.selvetia.app.application.casino.game.GameActivityViewModel;
import com.selvetia.casino.domain.entity.game.LaunchGameEntity;
import com.selvetia.casino.feature.payment.PaymentActivity;
import com.selvetia.casino.feature.payment.PaymentViewModel;
import com.selvetia.casino.routing.PaymentRoute;

import java.io.IOException;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The payment and game screens are created from the intents that their start() methods build, through
 * their Hilt bases and the app's component: their fields are injected and their view models provided.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ActivityCreationTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void paymentAndGameScreensAreCreatedAndInjected() {
        // The screens are started from another screen, as the profile and the casino start them.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The game URL is the server's "/game/7" path, matching the id 7.
        LaunchGameEntity game = new LaunchGameEntity(7L, server.baseUrl(), 3L, server.baseUrl() + "/game/7",
                "Seven", "Seven", true, null);
        GameActivity.Companion.start(host, game, 2);
        // getNextStartedActivity pops the intent that the start call recorded on the host, so the
        // screen is built from exactly what the app produced.
        Intent gameIntent = shadowOf(host).getNextStartedActivity();
        GameActivity gameScreen = Robolectric.buildActivity(GameActivity.class, gameIntent).setup().get();
        assertNotNull("BaseActivity's fields are injected", gameScreen.getSessionExpiredLiveData());
        GameActivityViewModel gameModel = new ViewModelProvider(gameScreen).get(GameActivityViewModel.class);
        // Passes only if the entity carried through the intent comes back equal to the one built
        // here.
        assertEquals("the view model reads the game from the intent", game, gameModel.getUiState().getValue().getLaunchGame());

        PaymentActivity.Companion.start(host, PaymentRoute.DepositHistoryRoute.INSTANCE, null);
        Intent paymentIntent = shadowOf(host).getNextStartedActivity();
        // Checked before building, so a wrong target fails with the class names instead of failing
        // inside setup.
        assertEquals(PaymentActivity.class.getName(), paymentIntent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, paymentIntent).setup().get();
        PaymentViewModel paymentModel = new ViewModelProvider(payment).get(PaymentViewModel.class);
        // assertSame, not assertEquals: the two screens must share one instance, which is what
        // lets the game screen's LiveData drive the payment screen below.
        assertSame("one session-expired signal for the app", gameScreen.getSessionExpiredLiveData(),
                paymentModel.getSessionExpiredLiveData());

        // Only an expired session closes the payment screen.
        gameScreen.getSessionExpiredLiveData().setValue(false);
        // Setting false first shows that a change of value alone does not finish the screen.
        assertFalse(payment.isFinishing());
        gameScreen.getSessionExpiredLiveData().setValue(true);
        assertTrue(payment.isFinishing());
    }
}
