package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.consent2.AppDialogManager;
import app.snackbar.SnackBarMessageData;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.util.ArrayList;
import java.util.List;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The book-a-call job: the known player opens the call-back page from her profile's support group,
 * types her number, picks tomorrow and a time slot, writes why and books the call, which the
 * stand-in's support area takes for that slot and number, and the page confirms.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class BookCallJobTest {

    /**
     * Shared by the whole class: started once before the tests and stopped once after them.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    /**
     * Polls `LoginJobTest.waitFor` until `AppStart.find` returns a node with the text, laying the
     * screen out on every round so that recomposed text is seen.
     */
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
        LoginJobTest.signIn(app, landing, "alice", "Secret123");

        // The account tab's profile menu offers the call-back in its support group.
        shadowOf(app).clearNextStartedActivities();
        ComposeHost.click(LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.Profile().getTitle())));
        ComposeHost.click(shown(landing, ProfileMenuRoute.SelriTia.INSTANCE.getTitle()));
        // The queue of started activities was cleared before the menu clicks, so the intent polled
        // here is the one the profile menu started, and the profile activity is built from it.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity())).setup().get();
        shown(profile, "Call me back");
        // The number goes into the first collected text field and the reason into the last, in the
        // order `collectTextFields` gives them.
        List<SemanticsNode> fields = new ArrayList<>();
        LoginJobTest.collectTextFields(profile.getWindow().getDecorView(), fields);
        LoginJobTest.type(fields.get(0), "+79161234567");
        LoginJobTest.type(fields.get(fields.size() - 1), "About my last withdrawal");

        // The date field opens the calendar, where tomorrow is taken (on the next month's page when today ends one).
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The date field is the editable one whose text matches `DATE`; its trailing button, not
        // the field itself, is clicked when one exists.
        ComposeHost.click(clickableIn(field(profile, DATE, null)));
        // Formatted in US English so that it equals a calendar day node's own text, the form `DAY`
        // matches.
        String day = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US).format(tomorrow);
        List<SemanticsNode> calendar = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), calendar);
        // Tomorrow is missing from the shown page only when it falls in the next month.
        if (calendar.stream().noneMatch(n -> day.equals(textOf(n, false)))) {
            // The next month's button is the last icon button above the days.
            SemanticsNode next = null;
            // Nodes come in depth-first order, so the scan stops at the first day and keeps the
            // last clickable icon button met above it.
            for (SemanticsNode node : calendar) {
                if (DAY.matcher(textOf(node, false)).matches()) break;
                boolean icon = node.getChildren().stream().anyMatch(c -> c.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription()));
                if (icon && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) next = node;
            }
            ComposeHost.click(next);
            calendar.clear();
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), calendar);
        }
        // `orElseThrow` fails the test if tomorrow is still not shown after paging.
        ComposeHost.click(calendar.stream().filter(n -> day.equals(textOf(n, false))).findFirst().orElseThrow());
        ComposeHost.click(AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"));

        // The time field opens the day's slots; the last one shown is taken.
        ComposeHost.click(clickableIn(field(profile, null, "Time")));
        // Slots are the clickable nodes whose first child's text matches `SLOT`; polling continues
        // until at least one has been composed.
        List<SemanticsNode> slots = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            List<SemanticsNode> found = new ArrayList<>();
            collect(profile.getWindow().getDecorView(), found);
            found.removeIf(n -> !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) || !SLOT.matcher(textOf(n, true)).matches());
            return found.isEmpty() ? null : found;
        });
        SemanticsNode chosen = slots.get(slots.size() - 1);
        String slot = textOf(chosen, true);
        ComposeHost.click(chosen);
        // The node with this text is clicked to book the call.
        ComposeHost.click(shown(profile, "Call me back"));

        Map<?, ?> call = LoginJobTest.waitFor(() -> Support.calls("alice").isEmpty() ? null : Support.calls("alice").get(0));
        assertEquals("About my last withdrawal", call.get("Reason"));
        assertEquals("+79161234567", call.get("MobileNumber"));
        // Composition settles on every round until the dialog manager holds a message.
        SnackBarMessageData confirmed = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return AppDialogManager.INSTANCE.getStateHolderFlow().getValue();
        });
        assertEquals("We will call you back.", confirmed.getSnackBarMessage());
        // Only the first 19 characters, date and time, are compared. For a slot "14:00–15:00",
        // `substring(0, 5)` gives "14:00", so the start is expected as tomorrow's date, then
        // "T14:00:00".
        assertEquals(tomorrow + "T" + slot.substring(0, 5) + ":00", String.valueOf(call.get("CallTimeFrom")).substring(0, 19));
        // Characters 6 to 8 of the slot are the end hour, compared with the time part of
        // `CallTimeTo`; an end hour of 24 is expected as "00", so "23:00–24:00" gives "00:00:00".
        // The date of the end is not compared.
        assertEquals(slot.substring(6, 8).replace("24", "00") + ":00:00", String.valueOf(call.get("CallTimeTo")).substring(11, 19));
    }

    /**
     * The date field is recognised by editable text of three dot-separated pairs of digits.
     */
    private static final Pattern DATE = Pattern.compile("\\d\\d\\.\\d\\d\\.\\d\\d");
    /** A calendar day's text, as "Wednesday, December 16, 2026". */
    private static final Pattern DAY = Pattern.compile("\\w+, \\w+ \\d+, \\d{4}");

    /** The text field whose text matches, or that is labelled so. */
    private static SemanticsNode field(Activity screen, Pattern text, String label) throws InterruptedException {
        // Only editable nodes are considered. With a pattern, the editable text must match it;
        // otherwise the first child's text must equal the label. The first hit wins.
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(screen);
            List<SemanticsNode> nodes = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), nodes);
            return nodes.stream().filter(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText()))
                    .filter(n -> text != null ? text.matcher(editable(n)).matches() : label.equals(textOf(n, true)))
                    .findFirst().orElse(null);
        });
    }

    /**
     * The dash between the hours is an en dash; a hyphen would not match.
     */
    private static final Pattern SLOT = Pattern.compile("\\d\\d:00–\\d\\d:00");

    /**
     * Gives an empty string when the node has no editable text, so a matcher is never handed null.
     */
    private static String editable(SemanticsNode node) {
        AnnotatedString text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        return text == null ? "" : text.getText();
    }

    /** The node's own text, or (children true) its first child's. */
    private static String textOf(SemanticsNode node, boolean children) {
        // Only the first string of the first node with a non-empty text list counts.
        for (SemanticsNode each : children ? node.getChildren() : List.of(node)) {
            List<AnnotatedString> text = each.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null && !text.isEmpty()) return text.get(0).getText();
        }
        // Empty rather than null when no node has text, so callers can compare and match it
        // directly.
        return "";
    }

    /** The field's own button (its trailing icon), or the field when it has none. */
    private static SemanticsNode clickableIn(SemanticsNode field) {
        // The first clickable child is taken as the field's own button.
        for (SemanticsNode child : field.getChildren()) {
            if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return child;
        }
        return field;
    }

    /** Every semantics node of the window, depth first. */
    private static void collect(View view, List<SemanticsNode> out) {
        // A `ViewRootForTest` is a Compose host: its unmerged root exposes every node, including
        // those that merging would fold into a parent. Its child views are walked as well.
        if (view instanceof ViewRootForTest) collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Adds the node before its children, giving a depth-first pre-order that the next-month search
     * relies on.
     */
    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
