package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Identity documents: a signed-in player opens the documents page from the account tab's profile menu, which offers the
 * identity documents of the brand settings, picks the passport, attaches a picture from the gallery
 * and sends it; the page then lists the passport as pending with its upload date, from the stand-in's store. The identification
 * route's service portal then opens the player's own portal page, as the stand-in names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class DocumentsJobTest {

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
    public void aPlayerUploadsHerPassportAndSeesItPending() throws Exception {
        assertEquals(200, StandInCalls.call(server, "/Account/Register", null,
                "{\"UserName\":\"papers\",\"Email\":\"papers@example.com\",\"Password\":\"Secret456\"}").statusCode());

        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "papers", "Secret456");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The account tab's profile menu: its Documents row.
        View tab = landing.getWindow().getDecorView();
        ComposeHost.click(LoginJobTest.waitFor(() -> AppStart.find(tab, new NavigationMenuRoute.Profile().getTitle())));
        shadowOf(app).clearNextStartedActivities();
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            return AppStart.find(tab, "Documents");
        }));
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity())).setup().get();
        View window = profile.getWindow().getDecorView();
        ComposeHost.click(shown(profile, () -> AppStart.find(window, "Passport")));
        ComposeHost.click(shown(profile, () -> AppStart.find(window, "ATTACH A FILE")));
        SemanticsNode gallery = shown(profile, () -> ShadowDialog.getLatestDialog() == null ? null
                : AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose gallery"));

        // The gallery answers the picker with one picture, a few frames later: the picker's launcher still waits for it.
        Uri picture = Uri.parse("content://gallery/passport.jpg");
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[] {1, 2, 3, 4}));
        ShadowActivity page = shadowOf(profile);
        gallery.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ComposeHost.settle();
        ShadowActivity.IntentForResult pick = page.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        page.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ComposeHost.click(shown(profile, () -> AppStart.find(window, "Send")));

        // Back on the documents page, the passport is listed as pending.
        List<String> texts = shown(profile, () -> {
            List<String> all = new ArrayList<>();
            LoginJobTest.collectTexts(window, all);
            return all.contains("Pending") ? all : null;
        });
        assertTrue(texts.contains("Passport"));
        // Its upload date is shown in the app's format, not the stand-in's raw one.
        assertTrue(String.valueOf(texts), texts.stream().anyMatch(t -> t.matches(".*\\d\\d\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d.*")));

        // The identification route (the profile's and the identification link's): its service portal opens the
        // page that the stand-in's settings of her category name for the player.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Earlier pages' starts are left behind.
        }
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.Identification.INSTANCE.getRoute());
        Activity identification = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View pages = identification.getWindow().getDecorView();
        ComposeHost.click(shown(identification, () -> AppStart.find(pages, "Service portal")));
        ComposeHost.click(shown(identification, () -> Optional.ofNullable(AppStart.find(pages, "Continue"))
                .orElse(AppStart.find(pages, "CONTINUE"))));
        String portal = shown(identification, () -> {
            WebView web = InformationJobTest.webView(pages);
            return web == null ? null : shadowOf(web).getLastLoadedUrl();
        });
        assertEquals(System.getProperty("app.server") + "/zalvovik/portal/papers", portal);
    }

    /** The value once the page shows it, laying the page out between tries. */
    private static <T> T shown(Activity page, Supplier<T> value) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(page);
            return value.get();
        });
    }
}
