package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import operator.OperatorServer;
import operator.Support;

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
 * The book-a-call job: the known player opens the profile's call-back page, picks a time slot,
 * writes why and books the call, which the stand-in's support area takes for that slot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class BookCallJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    private static SemanticsNode shown(Activity screen, String text) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(screen);
            return AppStart.find(screen.getWindow().getDecorView(), text);
        });
    }

    @Test
    public void theSignedInPlayerBooksACallForTheChosenSlot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        Intent login = AppStart.tap(app, landing, "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(screen, "alice", "Secret123");
        AuthenticationViewModel model = new ViewModelProvider((AuthenticationActivity) screen).get(AuthenticationViewModel.class);
        LoginJobTest.waitFor(() -> model.getUserStateLiveData().getValue());

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.SelriTia.INSTANCE.getRoute());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shown(profile, "Call me back");
        List<SemanticsNode> fields = new ArrayList<>();
        LoginJobTest.collectTextFields(profile.getWindow().getDecorView(), fields);
        LoginJobTest.type(fields.get(fields.size() - 1), "About my last withdrawal");
        // The time field (it shows the first slot offered) opens the day's slots; the last one shown is taken.
        List<SemanticsNode> times = new ArrayList<>();
        collectSlots(profile.getWindow().getDecorView(), times, true);
        assertEquals("the time field shows the first slot offered", 1, times.size());
        ComposeHost.click(clickableIn(times.get(0)));
        List<SemanticsNode> slots = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            List<SemanticsNode> found = new ArrayList<>();
            collectSlots(profile.getWindow().getDecorView(), found, false);
            return found.isEmpty() ? null : found;
        });
        SemanticsNode chosen = slots.get(slots.size() - 1);
        String slot = textOf(chosen);
        ComposeHost.click(chosen);
        ComposeHost.click(shown(profile, "Call me back"));

        Map<?, ?> call = LoginJobTest.waitFor(() -> Support.calls("alice").isEmpty() ? null : Support.calls("alice").get(0));
        assertEquals("About my last withdrawal", call.get("Reason"));
        assertEquals(slot.substring(0, 5) + ":00", String.valueOf(call.get("CallTimeFrom")).substring(11, 19));
        assertEquals(slot.substring(6, 8).replace("24", "00") + ":00:00", String.valueOf(call.get("CallTimeTo")).substring(11, 19));
    }

    private static final Pattern SLOT = Pattern.compile("\\d\\d:00–\\d\\d:00");

    private static String editable(SemanticsNode node) {
        AnnotatedString text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        return text == null ? "" : text.getText();
    }

    private static String textOf(SemanticsNode node) {
        for (SemanticsNode child : node.getChildren()) {
            List<AnnotatedString> text = child.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null && !text.isEmpty()) return text.get(0).getText();
        }
        return "";
    }

    /** The field's own button (its trailing icon), or the field when it has none. */
    private static SemanticsNode clickableIn(SemanticsNode field) {
        for (SemanticsNode child : field.getChildren()) {
            if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return child;
        }
        return field;
    }

    private static void collectSlots(View view, List<SemanticsNode> out, boolean field) {
        if (view instanceof ViewRootForTest) collectSlots(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out, field);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collectSlots(((ViewGroup) view).getChildAt(i), out, field);
    }

    /** The time field (a field whose text is a time slot), or the chooser's rows (clickable nodes showing one). */
    private static void collectSlots(SemanticsNode node, List<SemanticsNode> out, boolean field) {
        if (field ? SLOT.matcher(editable(node)).matches()
                : node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && SLOT.matcher(textOf(node)).matches()) out.add(node);
        for (SemanticsNode child : node.getChildren()) collectSlots(child, out, field);
    }
}
