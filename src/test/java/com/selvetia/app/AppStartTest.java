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
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.splash.SplashActivity;
import com.google.firebase.sessions.SessionLifecycleService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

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
        installProviders(app);
        bindService(app, SessionLifecycleService.class);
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
     * library binds SessionLifecycleService when the first activity starts and messages it.
     */
    private static void bindService(Application app, Class<? extends Service> type) {
        ComponentName name = new ComponentName(app, type);
        IBinder binder = Robolectric.buildService(type, new Intent().setComponent(name)).create().get()
                .onBind(new Intent().setComponent(name));
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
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
