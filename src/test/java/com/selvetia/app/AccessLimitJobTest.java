package com.selvetia.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.semantics.SemanticsNode;

import app.consent2.AppDialogManager;
import app.snackbar.SnackBarMessageData;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The access limit job: the signed-in known player opens responsible gaming's access limit, keeps
 * herself out on Mondays from midnight to 23:00, is refused with a wrong password and saves it with hers; opened
 * again, the access limit lists Monday among her current limits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class AccessLimitJobTest {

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
    public void mondaysAreKeptOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity profile = SelfExclusionJobTest.responsibleGaming(app, AppStart.tap(app, AppStart.startToLanding(app), "LOG IN"));
        View screen = profile.getWindow().getDecorView();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Access limit"));
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Repetitive"));
        // Monday's page: from midnight (the picker's first hour), which sets the end at 23:00, confirmed.
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Monday"));
        Dialog picker = SelfExclusionJobTest.openSheet(screen, "From");
        ComposeHost.click(SelfExclusionJobTest.clickable(picker.getWindow().getDecorView(), "OK"));
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Confirm"));

        // Back at the week days: a wrong password is refused, hers saves the limit.
        save(screen, "Wrong999");
        SnackBarMessageData refused = LoginJobTest.waitFor(() -> AppDialogManager.INSTANCE.getStateHolderFlow().getValue());
        assertEquals("Wrong password", refused.getSnackBarMessage());
        refused.dismiss();
        save(screen, "Secret123");
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(path -> path.endsWith("/PlayerService/GarriRio/AccessLimit")) ? true : null);

        // Left and opened again, the access limit shows Monday's among her current limits.
        ComposeHost.settle();
        ((ComponentActivity) profile).getOnBackPressedDispatcher().onBackPressed();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Access limit"));
        LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            ChangePasswordJobTest.layOut(screen);
            List<String> texts = new ArrayList<>();
            LimitsJobTest.texts(screen, texts);
            return texts.contains("Current limits") && texts.contains("00:00 - 23:00") ? true : null;
        });
    }

    /** Types the password into the week days' page and taps its button. */
    private static void save(View screen, String password) throws InterruptedException {
        SemanticsNode field = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            List<SemanticsNode> fields = new ArrayList<>();
            LoginJobTest.collectTextFields(screen, fields);
            return fields.isEmpty() ? null : fields.get(0);
        });
        LoginJobTest.type(field, password);
        ComposeHost.settle();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Change limit"));
    }
}
