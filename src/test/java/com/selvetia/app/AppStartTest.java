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

    private static OperatorServer server;

    /** MainApplication reads the app.server property in place of app.properties' server. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = OperatorServer.start(0);
        System.setProperty("app.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.server");
        server.stop();
    }

    @Test
    public void theLauncherHandsOverToTheLanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        Activity screen = startToLanding(app);

        StringBuilder shown = new StringBuilder(screen.getClass().getName());
        if (screen instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) shown.append(" > ").append(fragment.getClass().getName());
            }
        }
        System.out.println("first screen: " + shown);
        System.out.print(describe(screen.getWindow().getDecorView(), ""));
        save(screen.getWindow().getDecorView(), new File("target/start-screen.png"));
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/config/config_partner_3000061.json")));
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/Translation/GetTranslations")));

        // The landing's guest buttons open the authentication screen at their own sections.
        Intent login = tap(app, screen, "LOG IN");
        assertEquals(AuthenticationActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(AuthenticationScreen.Login.ordinal(), login.getIntExtra("authSectionIdKey", -1));
        assertEquals(AuthenticationScreen.Register.ordinal(), tap(app, screen, "Register").getIntExtra("authSectionIdKey", -1));
    }

    /** Starts the app as Android does and returns the first screen that SplashActivity hands over to. */
    private static Activity startToLanding(Application app) throws Exception {
        bindService(app, SessionLifecycleService.class);
        installProviders(app);
        connectToInternet(app);
        // Vsync comes with the clock, as on a device: each idle round below draws the frames of its
        // 100 ms, and the splash's endless progress animation doesn't keep an idle looper busy.
        ShadowChoreographer.setPaused(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();

        // The config, partner and translation requests run on IO threads and post back to the main
        // looper, so each round lets them answer and then runs what they posted.
        Intent next = shadowOf(app).getNextStartedActivity();
        int rounds = 0;
        while (next == null && rounds++ < 200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("served by the stand-in: " + server.served());
        assertNotNull("SplashActivity hands over within " + rounds + " rounds", next);
        assertTrue("SplashActivity finishes once it has handed over", splash.get().isFinishing());

        // app.properties has MAIN_PAGE 1 and IS_NEW_PLAT true, so ActivityRouter.navigateByDynamicRoute
        // opens the landing page.
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return screen;
    }

    /** Clicks the Compose button that shows the label and returns the activity it starts. */
    private static Intent tap(Application app, Activity screen, String label) {
        SemanticsNode button = find(screen.getWindow().getDecorView(), label);
        assertNotNull("a button reads " + label, button);
        AccessibilityAction<Function0<Boolean>> click = button.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(label + " starts an activity", started);
        return started;
    }

    private static SemanticsNode find(View view, String label) {
        SemanticsNode found = view instanceof ViewRootForTest
                ? find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), label) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), label);
        }
        return found;
    }

    private static SemanticsNode find(SemanticsNode node, String label) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            for (SemanticsNode child : node.getChildren()) {
                List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(child.getConfig(), SemanticsProperties.INSTANCE.getText());
                if (text != null && text.stream().anyMatch(t -> t.getText().equals(label))) return node;
            }
        }
        SemanticsNode found = null;
        for (int i = 0; found == null && i < node.getChildren().size(); i++) found = find(node.getChildren().get(i), label);
        return found;
    }

    /**
     * Creates the manifest's content providers, highest initOrder first, as Android does when the
     * process starts; Robolectric creates none of them. FirebaseInitProvider makes the default
     * FirebaseApp that LandingActivity's push token and ConfigManager's Crashlytics reports need.
     */
    private static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /**
     * Lets the app bind the service as Android would, to the binder of the service created from
     * the manifest; Robolectric otherwise connects bindService to a null binder. Firebase's sessions
     * library binds SessionLifecycleService as FirebaseInitProvider starts it, and messages it.
     */
    private static void bindService(Application app, Class<? extends Service> type) {
        ComponentName name = new ComponentName(app, type);
        IBinder binder = Robolectric.buildService(type, new Intent().setComponent(name)).create().get()
                .onBind(new Intent().setComponent(name));
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
    }

    /**
     * The device's network has internet access, as on a connected device; Robolectric's default
     * network has no capabilities, and each activity shows its loading dialog while offline.
     */
    private static void connectToInternet(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The shown views, one a line, indented by depth. */
    private static String describe(View view, String indent) {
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
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
