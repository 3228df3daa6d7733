package com.selvetia.app.application.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.model.rest.data.response.home.TopSport;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import matches.SportTabsAdapter;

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
 * The sportsbook's home, as a guest reaches it: the landing's Sports opens MainActivity, whose
 * home tab shows HomeFragment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class HomeJobTest {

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
    public void aGuestOpensTheSportsHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);

        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        assertEquals(MainActivity.class.getName(), sports.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        HomeFragment home = null;
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (shown instanceof HomeFragment && shown.isVisible()) home = (HomeFragment) shown;
            }
        }
        assertNotNull("the home tab shows HomeFragment", home);
        assertTrue("HomeFragment is resumed", home.isResumed());

        // The pre-match widget's sport tabs are the stand-in's top sports.
        // They come with the stand-in's answer: wait for them up to 10 s, as the loaded page may come late.
        List<String> tabs = new ArrayList<>();
        collectSportTabs(home.requireView(), tabs);
        for (int i = 0; tabs.isEmpty() && i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            collectSportTabs(home.requireView(), tabs);
        }
        assertEquals(List.of("Football", "Basketball", "Tennis", "eSports"), tabs);
    }

    private static void collectSportTabs(View view, List<String> names) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SportTabsAdapter) {
            List<TopSport> sports = ((SportTabsAdapter) ((RecyclerView) view).getAdapter()).getSports();
            if (sports != null) sports.forEach(sport -> names.add(sport.getName()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectSportTabs(((ViewGroup) view).getChildAt(i), names);
        }
    }
}
