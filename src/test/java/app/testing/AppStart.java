package app.testing;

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

import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.splash.SplashActivity;
import com.google.firebase.sessions.SessionLifecycleService;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import operator.OperatorServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app's start, shared by the tests that run a job from it: the back end's stand-in, the
 * manifest's launcher handing over to the landing, and taps on what the screen shows. The test
 * class names MainApplication in its @Config.
 */
public final class AppStart {

    private AppStart() {
    }

    /** One stand-in for the test run: what the app keeps in statics from one test class's start keeps its address. */
    private static OperatorServer running;

    /**
     * Starts the back end's stand-in; MainApplication reads the app.server property in place of app.properties' server,
     * and app.telvonex in place of its TELVONEX_PARAMETERS.
     */
    public static OperatorServer startServer() throws IOException {
        if (running == null) running = OperatorServer.start(0);
        System.setProperty("app.server", running.baseUrl());
        System.setProperty("app.telvonex", running.telvonexUrl());
        return running;
    }

    /** The stand-in stays up for the next test class; the run's end stops it. */
    public static void stopServer(OperatorServer server) {
        System.clearProperty("app.server");
        System.clearProperty("app.telvonex");
    }

    /** Starts the app as Android does and returns the first screen that SplashActivity hands over to. */
    public static Activity startToLanding(Application app) throws Exception {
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

    /**
     * Launches SplashActivity as startToLanding does, for a start that the stand-in's settings stop
     * before it hands over (an update, maintenance, a blocked country); the test idles the rounds.
     */
    public static ActivityController<SplashActivity> startSplash(Application app) throws Exception {
        bindService(app, SessionLifecycleService.class);
        installProviders(app);
        connectToInternet(app);
        ShadowChoreographer.setPaused(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    /** Clicks the Compose button that shows the label and returns the activity it starts. */
    public static Intent tap(Application app, Activity screen, String label) {
        SemanticsNode button = find(screen.getWindow().getDecorView(), label);
        // A loaded machine draws the landing later than the start's rounds: wait for the button.
        for (int i = 0; button == null && i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            java.util.concurrent.locks.LockSupport.parkNanos(50_000_000L);
            button = find(screen.getWindow().getDecorView(), label);
        }
        assertNotNull("a button reads " + label, button);
        // The splash may hand over more than once on a loaded machine: only what this tap starts counts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        AccessibilityAction<Function0<Boolean>> click = button.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(label + " starts an activity", started);
        return started;
    }

    public static SemanticsNode find(View view, String label) {
        SemanticsNode found = view instanceof ViewRootForTest
                ? find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), label) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), label);
        }
        return found;
    }

    public static SemanticsNode find(SemanticsNode node, String label) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            // An item whose text stands in for its title (the bar's Profile item shows the balance) is described by it.
            List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            if (described != null && described.contains(label)) return node;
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
    public static void installProviders(Application app) throws Exception {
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
    public static void bindService(Application app, Class<? extends Service> type) {
        ComponentName name = new ComponentName(app, type);
        IBinder binder = Robolectric.buildService(type, new Intent().setComponent(name)).create().get()
                .onBind(new Intent().setComponent(name));
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
    }

    /**
     * The device's network has internet access, as on a connected device; Robolectric's default
     * network has no capabilities, and each activity shows its loading dialog while offline.
     */
    public static void connectToInternet(Application app) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

}
