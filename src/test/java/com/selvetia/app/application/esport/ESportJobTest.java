package com.selvetia.app.application.esport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.esport.activity.ESportActivity;
import com.selvetia.app.application.esport.live.ESportLiveNewFragment;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

import java.util.concurrent.TimeUnit;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A guest opens the e-sport section from the landing's section switch: ESportActivity starts on
 * its live tab, which shows its header with the live title from the loaded translations.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class ESportJobTest {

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
    public void aGuestOpensTheESportSectionOnItsLiveTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);

        Intent esport = AppStart.tap(app, landing, NavigationMenuRoute.ESportSection.INSTANCE.getTitle());
        assertEquals(ESportActivity.class.getName(), esport.getComponent().getClassName());
        assertEquals(R.id.e_sport_live, esport.getIntExtra("navigateToMenu", 0));

        ESportActivity screen = Robolectric.buildActivity(ESportActivity.class, esport).setup().get();
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse("ESportActivity stays open", screen.isFinishing());

        // Every tab's graph has its host; the selected one is the host left attached.
        Fragment host = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NavHostFragment && !f.isDetached()).findFirst().orElse(null);
        assertNotNull("a tab is shown", host);
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("the live tab is shown: " + tab, tab instanceof ESportLiveNewFragment);
        assertTrue(tab.isResumed());

        String title = TranslationsPrefService.getSportTranslations().getTournamentLive();
        assertTrue("the header reads " + title, shows(tab.requireView(), title));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
