package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.io.IOException;
import java.io.UncheckedIOException;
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
 * The personal details job: the known player logs in and opens the profile's personal details,
 * whose form the page fills with her data from the stand-in; she changes her address and saves it,
 * and the page opened again shows the new one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PersonalDetailsJobTest {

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
    public void theSignedInPlayerSeesAndSavesHerPersonalDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");

        List<String> shown = new ArrayList<>();
        SemanticsNode address = field(app, landing, "1 rue de la Paix, Paris", shown);
        assertTrue("her name and contacts show: " + shown,
                shown.containsAll(List.of("Alice", "Martin", "alice@example.com", "+33600000001")));

        // She types a new address and saves it: the stand-in keeps it, with her language by its id.
        LoginJobTest.type(address, "2 avenue Foch, Lyon");
        ChangePasswordJobTest.layOut(details);
        ComposeHost.click(AppStart.find(details.getWindow().getDecorView(), "Update"));
        LoginJobTest.waitFor(() -> herData().contains("\"address\":\"2 avenue Foch, Lyon\"") ? true : null);
        assertTrue(herData(), herData().contains("\"languageId\":\"en\""));

        // The page opened again shows the saved address.
        details.finish();
        field(app, landing, "2 avenue Foch, Lyon", shown);
    }

    private static Activity details;

    /** Opens the personal details from the landing and waits for the field that holds the text; shown gets the fields' texts. */
    private static SemanticsNode field(Application app, Activity landing, String value, List<String> shown) throws Exception {
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.PersonalData.INSTANCE.getRoute());
        details = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(details);
            shown.clear();
            List<SemanticsNode> fields = new ArrayList<>();
            fieldValues(details.getWindow().getDecorView(), fields);
            fields.forEach(field -> shown.add(text(field)));
            return fields.stream().filter(field -> text(field).equals(value)).findFirst().orElse(null);
        });
    }

    /** Her player data as the stand-in holds it now (read with a sign-in of the test's own). */
    private static String herData() {
        try {
            String token = StandInCalls.accessToken(server, "");
            return StandInCalls.call(server, "/platform/PlayerService/Account/GetPlayerData", token, null).body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(SemanticsNode field) {
        return field.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null).getText();
    }

    /** The page's text fields that hold a text. */
    private static void fieldValues(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) fieldValues(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) fieldValues(((ViewGroup) view).getChildAt(i), out);
    }

    private static void fieldValues(SemanticsNode node, List<SemanticsNode> out) {
        AnnotatedString value = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (value != null) out.add(node);
        for (SemanticsNode child : node.getChildren()) fieldValues(child, out);
    }
}
