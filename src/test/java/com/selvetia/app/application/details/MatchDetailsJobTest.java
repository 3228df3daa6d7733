package com.selvetia.app.application.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.tournament.list.TournamentAdapter;
import app.tournament.list.TournamentListItem;

import app.testing.AppStart;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.LoginJobTest;
import com.selvetia.app.MainApplication;
import com.selvetia.app.application.details.sections.liveinfo.LiveInfoFragment;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.model.websocket.data.response.LiveDetailsData;
import com.selvetia.app.model.websocket.data.response.MatchDetailData;
import com.selvetia.app.model.websocket.data.response.MatchDetailMarket;
import com.selvetia.app.model.websocket.data.response.PeriodData;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import match.statistics.ui.MatchStatisticsFragment;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A guest taps a live match in the live tab's list: its details open on the match, with the
 * teams and the markets that the odds socket sends for it, its live period and minute as the
 * stand-in streams them, its board with each team's goals beside its row, its market-group tabs each named, its
 * statistics page with the match's score, and its live-info and statistics tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class MatchDetailsJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The live match 50001 ends after 70 ticks of the stand-in's clock: a slow clock keeps it live
        // however long a slow machine takes to reach it.
        System.setProperty("app.stand-in.tick-ms", "10000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aGuestOpensALiveMatchsDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        idle(20);
        main.selectTabDelayed(true, 0);

        View row = null;
        for (int i = 0; row == null && i < 150; i++) {
            idle(1);
            row = matchRow(main.getWindow().getDecorView(), 50001);
        }
        assertNotNull("the live tab shows the stand-in's live match", row);
        row.performClick();

        LiveMatchDetailsFragment details = null;
        for (int i = 0; details == null && i < 100; i++) {
            idle(1);
            details = shown(main);
        }
        assertNotNull("the match's details open", details);

        // The details load the match from the socket: its header and its markets with their odds.
        LiveMatchDetailsViewModel model = new ViewModelProvider(details).get(LiveMatchDetailsViewModel.class);
        for (int i = 0; i < 100
                && (model.getTabsLiveData().getValue() == null || model.getDetailsLiveData2().getValue() == null); i++) {
            idle(1);
        }
        LiveDetailsData header = (LiveDetailsData) model.getDetailsLiveData2().getValue().get(0);
        assertEquals("Arsenal", header.getHomeCompetitorName());
        assertEquals("Chelsea", header.getAwayCompetitorName());
        List<String> stakes = new ArrayList<>();
        MatchDetailData markets = (MatchDetailData) model.getTabsLiveData().getValue().get(1);
        for (PeriodData period : markets.getPeriods()) {
            for (MatchDetailMarket market : period.getMatchDetailDataList()) {
                for (Stake stake : market.getStakeArray()) stakes.add(stake.getName());
            }
        }
        assertTrue("the match result's odds are among the markets: " + stakes, stakes.containsAll(List.of("W1", "X", "W2")));
        idle(10);
        // The main tab's page reads the two teams side by side, the home team first.
        TextView home = details.requireView().findViewById(R.id.live_score_away);
        TextView away = details.requireView().findViewById(R.id.live_away_name);
        assertEquals("Arsenal", home.getText().toString());
        assertEquals("Chelsea", away.getText().toString());
        SportJobTest.assertOnScreen("the home team", home);
        SportJobTest.assertOnScreen("the away team", away);
        Rect name = new Rect();
        Rect value = new Rect();
        home.getGlobalVisibleRect(name);
        away.getGlobalVisibleRect(value);
        assertTrue("the home team " + name + " lies left of the away team " + value, name.right <= value.left);
        // The board reads each team's goals in the match score's column, level with the team's row and beside it.
        View board = details.requireView().findViewById(R.id.match_board_info);
        RecyclerView columns = board.findViewById(R.id.recycler_view_scores);
        View total = LoginJobTest.waitFor(() -> columns.getChildCount() > 0 ? columns.getChildAt(0) : null);
        String[] goals = header(model).getScore().split(" - ");
        level("Arsenal", goals[0], board.findViewById(R.id.live_markets_home).findViewById(R.id.right_label), total.findViewById(R.id.extra_score));
        level("Chelsea", goals[1], board.findViewById(R.id.live_markets_away).findViewById(R.id.right_label), total.findViewById(R.id.away_score));
        // The strip under the board reads the minute once.
        List<String> strip = new ArrayList<>();
        ViewGroup time = details.requireView().findViewById(R.id.time_container);
        for (int i = 0; i < time.getChildCount(); i++) {
            if (time.getChildAt(i).isShown() && time.getChildAt(i) instanceof TextView) strip.add(((TextView) time.getChildAt(i)).getText().toString());
        }
        assertEquals("the strip reads the minute once: " + strip, 1, strip.stream().filter(text -> text.matches("\\d+'")).count());
        // The board's onboarding tip shows under its title; a player's touch anywhere closes it, as Android tells a
        // popup that watches touches outside it (Robolectric delivers none), and no tip stays over the details.
        View tip = LoginJobTest.waitFor(() -> popups().isEmpty() ? null : popups().get(0));
        assertTrue("the tip closes at a touch outside it",
                (((WindowManager.LayoutParams) tip.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
        tip.dispatchTouchEvent(touch);
        touch.recycle();
        idle(2);
        assertEquals("no tip stays open", List.of(), popups());
        // The main tab's pager takes its page whole, the rows under the teams included.
        ViewPager pager = details.requireView().findViewById(R.id.view_pager_details);
        View mainPage = ((MatchPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
        mainPage.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue("the main page (" + mainPage.getMeasuredHeight() + " px) fits its pager (" + pager.getHeight() + " px)",
                mainPage.getMeasuredHeight() <= pager.getHeight());
        mainPage.requestLayout();

        // The markets lie under the header, which folds away as the player scrolls up to them.
        ((AppBarLayout) details.requireView().findViewById(R.id.appBarLayout)).setExpanded(false, false);
        idle(2);
        // A market's card shows its label beside its odd, each on screen.
        TextView label = market(main.getWindow().getDecorView());
        assertNotNull("the details show a market's card on screen", label);
        TextView odd = ((View) label.getParent()).findViewById(R.id.marketOdd);
        // A change of the live odds slides the new odd in over the old one for 600 ms: read the card between changes.
        View sliding = ((View) label.getParent()).findViewById(R.id.marketOddAnime);
        LoginJobTest.waitFor(() -> sliding.isShown() ? null : sliding);
        SportJobTest.assertOnScreen("the market's label " + label.getText(), label);
        SportJobTest.assertOnScreen("the market's odd " + odd.getText(), odd);
        label.getGlobalVisibleRect(name);
        odd.getGlobalVisibleRect(value);
        assertTrue("the label " + name + " lies left of its odd " + value, name.right <= value.left);
        // The market groups' tabs each read a name of their own, the main period's and the stand-in's group's.
        TabLayout groups = details.requireView().findViewById(R.id.secondary_tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getTabCount(); i++) names.add(String.valueOf(groups.getTabAt(i).getText()).toUpperCase(Locale.ROOT));
        assertTrue("the main period and a market group have tabs: " + names, names.size() >= 2);
        assertEquals("each tab reads its own name: " + names, names.size(), new HashSet<>(names).size());
        // On the main period's tab the bet builder's bar shows over none of the markets, the Total market's header included.
        View periods = details.requireView().findViewById(R.id.view_pager_periods);
        View bar = ((ViewGroup) details.requireView().findViewById(R.id.bet_builder_fab)).getChildAt(0);
        Rect shownBar = new Rect();
        periods.getGlobalVisibleRect(value);
        assertFalse("the bet builder's bar " + shownBar + " lies over the markets " + value,
                bar.isShown() && bar.getGlobalVisibleRect(shownBar) && Rect.intersects(shownBar, value));
        SportJobTest.assertOnScreen("the Total market's header", SportJobTest.text(periods, List.of("Total")));

        // The live info follows the stand-in's stream: the header's period and minute move on with its clock.
        String minute = header.getCurrentMinute();
        assertTrue("the header shows the period and the minute: " + minute, minute.matches("(1st|2nd) Half \\d+'"));
        for (int i = 0; i < 400 && header(model).getCurrentMinute().equals(minute); i++) {
            idle(1);
        }
        assertNotEquals("the stand-in's stream moves the minute on", minute, header(model).getCurrentMinute());

        // The statistics open at the partner's StatsUrl: the stand-in's page of the match, with the header's score.
        View statistics = details.requireView().findViewById(R.id.share_button);
        for (int i = 0; i < 50 && statistics.getVisibility() != View.VISIBLE; i++) {
            idle(1);
        }
        statistics.performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        Uri page = ((Intent) opened.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        String html;
        try (InputStream in = new URL(page.toString()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("<h1>Arsenal - Chelsea</h1>")
                && html.contains("<p id=\"score\">" + header(model).getScore().replace(" - ", ":") + "</p>"));

        // The match has live info (HSU): its live-info and statistics tabs load the widget's page of this match.
        TabLayout tabs = details.requireView().findViewById(R.id.tab_layout_details);
        for (Class<?> tab : List.of(LiveInfoFragment.class, MatchStatisticsFragment.class)) {
            int at = -1;
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                if (tab.isInstance(((MatchPagerAdapter) pager.getAdapter()).getItem(i))) at = i;
            }
            assertTrue(tab.getSimpleName() + " is among the tabs", at >= 0);
            tabs.getTabAt(at).view.performClick();
            idle(5);
            assertEquals(at, pager.getCurrentItem());
            // A frame's draw sizes the pager to the page's widget (Robolectric's window draws no frames of its own).
            pager.getViewTreeObserver().dispatchOnDraw();
            idle(2);
            ViewGroup web = ((MatchPagerAdapter) pager.getAdapter()).getItem(at).requireView().findViewById(R.id.web_view_live);
            String url = null;
            for (int i = 0; i < web.getChildCount(); i++) {
                if (web.getChildAt(i) instanceof WebView && Shadows.shadowOf((WebView) web.getChildAt(i)).getLastLoadedUrl() != null) {
                    url = Shadows.shadowOf((WebView) web.getChildAt(i)).getLastLoadedUrl();
                }
            }
            assertEquals(tab.getSimpleName() + " loads " + url, "50001", url == null ? null : Uri.parse(url).getLastPathSegment());
            // The widget's view takes the page's width and a height below the score, whole inside the pager.
            Rect inPager = new Rect(0, 0, web.getWidth(), web.getHeight());
            pager.offsetDescendantRectToMyCoords(web, inPager);
            assertTrue(tab.getSimpleName() + "'s view " + inPager + " has a size and lies whole in the pager, " + pager.getHeight() + " px tall",
                    web.getWidth() > 0 && web.getHeight() > 0 && inPager.top >= 0 && inPager.bottom <= pager.getHeight());
        }
        // No onboarding sheet stays over the details: none of the items it was asked for has content to show.
        assertNull(details.getParentFragmentManager().findFragmentByTag("OnBoardingBottomSheetDialog"));
    }

    /** The team's name shown in its row, and the goals beside it, level with the row. */
    private static void level(String team, String goals, TextView row, TextView shown) {
        assertEquals(team, row.getText().toString());
        assertEquals(team + "'s goals", goals, shown.getText().toString());
        SportJobTest.assertOnScreen(team + "'s row", row);
        SportJobTest.assertOnScreen(team + "'s goals", shown);
        Rect name = new Rect();
        Rect value = new Rect();
        row.getGlobalVisibleRect(name);
        shown.getGlobalVisibleRect(value);
        assertTrue(team + "'s goals " + value + " lie level with its row " + name + ", beside it",
                value.centerY() >= name.top && value.centerY() <= name.bottom && name.right <= value.left);
    }

    /** The popup windows (tips) shown over the app's windows. */
    private static List<View> popups() {
        List<View> popups = new ArrayList<>();
        for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(window);
            if (root != null && root.isShown() && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                popups.add(root);
            }
        }
        return popups;
    }

    /** The label of the first market's card that lies on screen, or null. */
    private static TextView market(View view) {
        if (view.getId() == R.id.marketName && view.isShown() && ((TextView) view).length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            return (TextView) view;
        }
        TextView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = market(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static LiveDetailsData header(LiveMatchDetailsViewModel model) {
        return (LiveDetailsData) model.getDetailsLiveData2().getValue().get(0);
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    public static LiveMatchDetailsFragment shown(MainActivity main) {
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (shown instanceof LiveMatchDetailsFragment && shown.isResumed()) return (LiveMatchDetailsFragment) shown;
            }
        }
        return null;
    }

    /** The row of the live list that shows the match. */
    public static View matchRow(View view, int matchId) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (!(holder.getBindingAdapter() instanceof TournamentAdapter) || holder.getBindingAdapterPosition() < 0) continue;
                Object item = ((TournamentAdapter) holder.getBindingAdapter()).getCurrentList().get(holder.getBindingAdapterPosition());
                if (item instanceof TournamentListItem.MatchItem
                        && ((TournamentListItem.MatchItem) item).getMatch().getId() == matchId) {
                    return holder.itemView;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = matchRow(((ViewGroup) view).getChildAt(i), matchId);
            if (row != null) return row;
        }
        return null;
    }

}
