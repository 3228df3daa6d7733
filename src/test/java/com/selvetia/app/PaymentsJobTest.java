package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.casino.feature.payment.PaymentActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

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
 * The deposit job: the signed-in known player opens the deposit (the menu's Deposit entry), whose
 * cashier page is opened for her (her session's token, the deposit mode, her currency).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PaymentsJobTest {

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
    public void theDepositOpensTheCashierForTheSignedInPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        Activity form = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        logIn(form, "alice", "Secret123");
        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        NavigationActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        ComposeHost.settle();

        // The menu's Deposit entry opens the payment screen at its deposit.
        landing.navigate(new NavigationMenuRoute.Deposit());
        Intent deposit = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PaymentActivity.class.getName(), deposit.getComponent().getClassName());
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, deposit).setup().get();
        String cashier = waitFor(() -> {
            ComposeHost.settle();
            WebView page = webView(payment.getWindow().getDecorView());
            return page == null ? null : shadowOf(page).getLastLoadedUrl();
        });
        // The cashier is opened for her: her session's token, the deposit mode, her currency.
        Uri url = Uri.parse(cashier);
        assertEquals("/cashier/", url.getPath());
        assertEquals("deposit", url.getQueryParameter("cashierMode"));
        assertEquals("EUR", url.getQueryParameter("currency"));
        assertTrue(cashier, !url.getQueryParameter("token").isEmpty());
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        WebView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = webView(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** Types the user name and password into the form's two fields and taps its Log in button. */
    private static void logIn(Activity screen, String userName, String password) {
        List<SemanticsNode> fields = new ArrayList<>();
        collectTextFields(screen.getWindow().getDecorView(), fields);
        type(fields.get(0), userName);
        type(fields.get(1), password);
        ComposeHost.settle();
        ComposeHost.click(AppStart.find(screen.getWindow().getDecorView(), "Log in"));
    }

    private static void type(SemanticsNode field, String text) {
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
    }

    private static void collectTextFields(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            collectTextFields(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTextFields(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collectTextFields(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) out.add(node);
        for (SemanticsNode child : node.getChildren()) collectTextFields(child, out);
    }

    /** Lets the stand-in answer and the main looper run until the value shows, for up to 10 s. */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T found = value.get();
        for (int i = 0; found == null && i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            found = value.get();
        }
        assertNotNull(found);
        return found;
    }
}
