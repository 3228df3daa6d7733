package com.selvetia.app;

import static com.selvetia.app.BetSlipJobTest.page;
import static com.selvetia.app.FavoritesJobTest.idle;
import static com.selvetia.app.FavoritesJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChatShareBetBinding;
import app.databinding.LastMessageViewBinding;
import app.databinding.MatchDetailsBinding;
import app.dravenor.adapter.ChatShareBetDialog;
import app.onboarding.OnBoardingBottomSheetDialog;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.details.LiveChatBridge;
import com.selvetia.app.application.details.LiveMatchDetailsFragment;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The match chat job: with the stand-in offering the match chat (app.stand-in.match-chat), the known
 * player opens a live match's chat from its details, two messages written on the chat's page show on
 * it, and the last one shows in the details' banner once she is back; the page's bet list opens her
 * bets, and the one she picks shows in the chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class MatchChatJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.stand-in.match-chat", "true");
        // A slow clock keeps the live match 50001 live however long a slow machine takes to reach it.
        System.setProperty("app.stand-in.tick-ms", "10000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
        System.clearProperty("app.stand-in.match-chat");
    }

    @Test
    public void thePlayerChatsAndSharesABetInAMatchsChat() throws Exception {
        long order = MyBetsJobTest.placeBet(server, 10, 1.05, 50001, 5000103);
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);

        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, sports).setup();
        MainActivity main = screen.get();
        idle(20);
        main.selectTabDelayed(true, 0);
        View row = waitFor(() -> FavoritesJobTest.liveRow(main, "Arsenal"));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        LiveMatchDetailsFragment details = waitFor(() -> FavoritesJobTest.shown(main, LiveMatchDetailsFragment.class));
        waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/AccountService/GetOnlineChat")) ? true : null);
        idle(10);
        OnBoardingBottomSheetDialog onboarding = page(details.getParentFragmentManager().getFragments(), OnBoardingBottomSheetDialog.class);
        if (onboarding != null) onboarding.dismiss();
        idle(2);

        // The details' chat icon opens the match's chat page in the details' web view; it and the back icon carry an image.
        MatchDetailsBinding binding = DataBindingUtil.getBinding(details.requireView());
        View icon = binding.toolbarBinding.secondIcon;
        assertTrue("the chat icon shows", icon.isShown());
        assertNotNull("the chat icon's image", binding.toolbarBinding.secondIcon.getDrawable());
        assertNotNull("the back icon's image", binding.toolbarBinding.firstIcon.getDrawable());
        icon.performClick();
        String url = waitFor(() -> shadowOf(binding.webView).getLastLoadedUrl());
        assertTrue(url, url.startsWith(server.baseUrl() + "/matchchat/50001?"));
        assertEquals(View.VISIBLE, binding.webView.getVisibility());

        // Two messages written with the page's form show on the page, hers.
        String path = url.substring(server.baseUrl().length());
        StandInCalls.post(server, path, "line=Who+scores+next%3F");
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        String page = StandInCalls.post(server, path, "line=Arsenal+again").body();
        String after = new SimpleDateFormat("HH:mm").format(new Date());
        assertTrue(page, page.contains("<b>alice</b>: Who scores next?") && page.indexOf("Who scores next?") < page.indexOf("Arsenal again"));

        // Back from the chat, and back to the app, the details' banner shows the chat's last message.
        binding.backButton.performClick();
        screen.pause().resume();
        TextView last = waitFor(() -> {
            View banner = main.getWindow().getDecorView().findViewById(R.id.last_message_date);
            return banner instanceof TextView && "Arsenal again".contentEquals(((TextView) banner).getText()) ? (TextView) banner : null;
        });
        idle(3);
        assertTrue("the banner shows", last.isShown());
        // Its time is the one at which the last message was written, on this machine's clock and in its zone.
        String time = ((LastMessageViewBinding) DataBindingUtil.findBinding(last)).timeText.getText().toString();
        assertTrue(time + " written at " + before, time.equals(before) || time.equals(after));

        // The page's bet list (its script's "showList" to the app's bridge) opens her bets; the one picked goes to the page.
        icon.performClick();
        LiveChatBridge bridge = (LiveChatBridge) shadowOf(binding.webView).getJavascriptInterface("WatchersChannel");
        bridge.postMessage("{\"body\":{\"action\":\"showList\"}}");
        ChatShareBetDialog list = waitFor(() -> page(main.getSupportFragmentManager().getFragments(), ChatShareBetDialog.class));
        ChatShareBetBinding sheet = waitFor(() -> DataBindingUtil.getBinding(list.requireView()));
        RecyclerView bets = sheet.shimmerList.getRecyclerView();
        View bet = waitFor(() -> bets.getChildCount() > 0 && bets.getChildAt(0).isShown() ? bets.getChildAt(0) : null);
        idle(3);
        // The bet's row names its event.
        assertEquals("Arsenal - Chelsea", ((TextView) bet.findViewById(R.id.tv_team_names)).getText().toString());
        bet.findViewById(R.id.content_layout).performClick();
        String sent = waitFor(() -> shadowOf(binding.webView).getLastEvaluatedJavascript());
        assertTrue(sent, sent.startsWith("window.postMessage({") && sent.endsWith(", '*');"));
        // The page's script posts the message it gets back to the page, as the web view's page would.
        String json = sent.substring("window.postMessage(".length(), sent.length() - ", '*');".length());
        page = StandInCalls.call(server, path, null, json).body();
        assertTrue(page, page.contains("<b>alice</b>: Bet " + order + ":") && page.contains("@ 1.05"));
    }
}
