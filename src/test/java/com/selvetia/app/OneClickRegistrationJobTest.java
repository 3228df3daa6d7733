package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.registration.OneClickRegistrationFragment;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.app.application.centrivo.OneClickRegistrationViewModel;
import com.selvetia.data.response.user.UserShared;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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

/**
 * One-click registration: with the brand offering it, the landing's Register opens the one-click
 * form; the new player accepts the terms, taps the one-click button, and is signed in with the user
 * name and password that the stand-in made up, which the success page then shows, sends by email and
 * saves as the stand-in's PDF in the downloads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class OneClickRegistrationJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.stand-in.one-click", "true");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.stand-in.one-click");
        AppStart.stopServer(server);
    }

    @Test
    public void aNewPlayerRegistersWithOneClickAndIsSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent register = AppStart.tap(app, AppStart.startToLanding(app), "Register");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, register).setup().get();
        ComposeHost.settle();
        Fragment form = LoginJobTest.waitFor(() -> ((AuthenticationActivity) screen).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof OneClickRegistrationFragment).findFirst().orElse(null));
        View window = screen.getWindow().getDecorView();
        // The stand-in's one-click form: the terms' check box, which the one-click button waits for.
        SemanticsNode terms = LoginJobTest.waitFor(() -> toggleable(window));
        SemanticsNode oneClick = AppStart.find(window, "One-click registration");
        assertNotNull(oneClick);
        assertTrue(oneClick.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        ComposeHost.click(terms);
        oneClick = AppStart.find(window, "One-click registration");
        ComposeHost.click(oneClick);

        OneClickRegistrationViewModel registration = new ViewModelProvider(form).get(OneClickRegistrationViewModel.class);
        AuthenticationViewModel login = new ViewModelProvider(form).get(AuthenticationViewModel.class);
        UserShared player = LoginJobTest.waitFor(() -> login.getUserStateLiveData().getValue());
        assertTrue(registration.getLogin().startsWith("player"));
        assertEquals(registration.getLogin(), player.getUserName());
        // Signed in, the form gives way to the success page with the new user name and password.
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(screen);
            return shows(window, player.getUserName()) && shows(window, registration.getPassword()) ? true : null;
        });
        // Sending the credentials: an address the back end refuses shows its error, a good one is sent.
        registration.sendEmail("");
        LoginJobTest.waitFor(() -> registration.getCurrentState().getError());
        registration.sendEmail("player@example.com");
        LoginJobTest.waitFor(() -> registration.getCurrentState().getEmailSuccess() ? true : null);
        // Saving them: the stand-in's PDF of the user name and password lands in the downloads.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(downloads.isDirectory() || downloads.mkdirs());
        ComposeHost.click(AppStart.find(window, "Save as PDF"));
        LoginJobTest.waitFor(() -> registration.getCurrentState().getPdfSuccess() ? true : null);
        String pdf = new String(Files.readAllBytes(new File(downloads, player.getUserName() + "_data").toPath()),
                StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("userName: " + player.getUserName() + " password: " + registration.getPassword()));
    }

    private static boolean shows(View view, String text) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(view, nodes);
        return nodes.stream().anyMatch(n -> String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains(text));
    }

    /** The first node that can be ticked on or off. */
    private static SemanticsNode toggleable(View view) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(view, nodes);
        return nodes.stream().filter(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState()))
                .findFirst().orElse(null);
    }

    private static void collect(View view, List<SemanticsNode> out) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            collect(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
