/*
 * Runs the app's cold start under Robolectric with MainApplication and native graphics.
 * AppStart.startToLanding drives the launcher until the landing screen is up. The test then prints
 * the paths the server handled, the visible fragments and an indented view tree, and renders the
 * decor view to target/start-screen.png. It asserts that the partner config and the translations
 * were fetched. It also asserts that the landing's LOG IN and Register buttons open
 * AuthenticationActivity with the matching section ordinal in the authSectionIdKey extra.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.testing.AppStart;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationScreen;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.splash.SplashActivity;
import com.google.firebase.sessions.SessionLifecycleService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app's start, as the README's start command runs it: Robolectric creates MainApplication, the
 * manifest's launcher activity (SplashActivity) loads the general config, the partner settings and
 * the translations from the back end's stand-in (stubs/server) until it hands over, and the first
 * screen it hands over to is shown, named and saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class AppStartTest {

    /**
     * Shared by the class; set in startServer and released in stopServer.
     */
    private static OperatorServer server;

    /** MainApplication reads the app.server property in place of app.properties' server. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void theLauncherHandsOverToTheLanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms that the @Config application took effect instead of a default Application.
        assertTrue(app instanceof MainApplication);
        Activity screen = AppStart.startToLanding(app);
        // Printed so that a failing fetch assertion below can be read against the list of
        // requested paths.
        System.out.println("served by the stand-in: " + server.served());

        StringBuilder shown = new StringBuilder(screen.getClass().getName());
        // Only fragment hosts have a fragment manager; for any other activity, only its class is
        // printed.
        if (screen instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) shown.append(" > ").append(fragment.getClass().getName());
            }
        }
        System.out.println("first screen: " + shown);
        System.out.print(describe(screen.getWindow().getDecorView(), ""));
        save(screen.getWindow().getDecorView(), new File("target/start-screen.png"));
        // endsWith lets the check pass whatever base path comes before the file name.
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/config/config_partner_3000061.json")));
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/Translation/GetTranslations")));

        // The landing's guest buttons open the authentication screen at their own sections.
        Intent login = AppStart.tap(app, screen, "LOG IN");
        assertEquals(AuthenticationActivity.class.getName(), login.getComponent().getClassName());
        // The default of -1 makes a missing extra fail, since enum ordinals are never negative.
        assertEquals(AuthenticationScreen.Login.ordinal(), login.getIntExtra("authSectionIdKey", -1));
        assertEquals(AuthenticationScreen.Register.ordinal(), AppStart.tap(app, screen, "Register").getIntExtra("authSectionIdKey", -1));
    }

    /** The shown views, one a line, indented by depth. */
    private static String describe(View view, String indent) {
        // Views that are invisible or gone are left out, together with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(indent + view.getClass().getSimpleName() + " "
                + view.getWidth() + "x" + view.getHeight() + "\n");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(describe(group.getChildAt(i), indent + "  "));
        }
        return out.toString();
    }

    private static void save(View root, File file) throws IOException {
        // createBitmap rejects a zero width or height, so Math.max turns an unmeasured root into a
        // 1x1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target when it is missing; the result is ignored because an existing directory
        // also returns false.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
