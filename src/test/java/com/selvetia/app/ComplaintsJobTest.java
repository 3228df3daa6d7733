package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import operator.Complaints;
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

/**
 * The complaints job: the known player has filed two complaints; from the menu's Complaints page (its title read,
 * its Send under nothing)
 * she files a third (the form can't be sent without its text), then her complaints list it first
 * and a tap opens its details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class ComplaintsJobTest {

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

    @Test
    public void theSignedInPlayerFilesAComplaintAndReadsHerComplaints() throws Exception {
        Complaints.file("alice", 5, "My welcome bonus was not credited.");
        Complaints.file("alice", 11, "My winnings of Saturday are not paid yet.");
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");

        // Under Robolectric this only records the started intent, so the next line takes it from
        // the shadow application and builds MoreActivity from it by hand.
        MoreActivity.Companion.startWithRoute(landing, NavigationMenuRoute.Complaint.INSTANCE.getRoute(), new Bundle());
        Activity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The form comes filled in from the player's profile.
        LoginJobTest.waitFor(() -> fieldNow(more, "Full name") != null && "Alice Martin".equals(value(fieldNow(more, "Full name"))) ? true : null);
        // The page reads its title.
        SemanticsNode title = nodes(more).stream().filter(node -> node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(),
                () -> null) != null && shows(node, "Complaints")).findFirst().orElseThrow();
        assertTrue(ComposeHost.showsWhole(more.getWindow().getDecorView(), title));
        // The chooser opens from the clickable node inside the field, not from the field itself;
        // each option is then tapped by its shown text.
        ComposeHost.click(inside(field(more, "Category")));
        ComposeHost.click(clickable(more, "Winnings"));
        ComposeHost.click(inside(field(more, "Reply by")));
        ComposeHost.click(clickable(more, "By email"));
        LoginJobTest.type(field(more, "ID number"), "AB12345");
        ComposeHost.click(clickable(more, "ATTACH A FILE"));
        // The attach button is expected to start an activity for result; the captured intent is
        // reused below to answer that same request.
        ShadowActivity.IntentForResult picker = shadowOf(more).getNextStartedActivityForResult();
        assertNotNull("the attachment opens a file picker", picker);
        // A real temporary file gives the picked Uri a readable size; its content is only a few
        // bytes.
        File receipt = File.createTempFile("receipt", ".txt");
        Files.writeString(receipt.toPath(), "Bet 42 cash-out refused");
        // Delivers RESULT_OK with the file's Uri as if the picker returned it, then lets the form
        // recompose before its size is read.
        shadowOf(more).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        ComposeHost.settle();
        // The attachment reads its size: a file of a few bytes is "1 KB".
        LoginJobTest.waitFor(() -> MessagesJobTest.texts(more).contains("1 KB") ? true : null);
        // Without its text the complaint can't be sent.
        assertTrue(clickable(more, "Send").getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        // Typing the text is what should enable Send; the disabled check above ran before this
        // step.
        LoginJobTest.type(field(more, "Your complaint"), "The cash-out of my last bet was refused.");
        // Scrolled to its end, the form's Send lies under no other view: a tap at its right end reaches the form.
        nodes(more).stream().filter(node -> node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())).findFirst().orElseThrow()
                .getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, 10000f);
        // The first scrollable node is scrolled by a y offset far beyond any form height, which
        // leaves it at its end.
        ComposeHost.settle();
        androidx.compose.ui.geometry.Rect sendBounds = clickable(more, "Send").getBoundsInWindow();
        // The hit test uses a point 2 pixels inside Send's right edge, at its vertical middle.
        View tapped = ComposeHost.viewAt(more.getWindow().getDecorView(), (int) sendBounds.getRight() - 2,
                (int) (sendBounds.getTop() + sendBounds.getBottom()) / 2);
        while (tapped != null && !(tapped instanceof ViewRootForTest)) tapped = tapped.getParent() instanceof View ? (View) tapped.getParent() : null;
        // The walk up from the hit view stops at the first Compose root; a null result means the
        // point landed on a view outside any Compose root, one lying over the form.
        assertNotNull("a tap at Send's right end reaches the form", tapped);
        // Polled because Send may appear, or lose its Disabled property, only after recomposition
        // following the typing.
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            SemanticsNode send = clickableNow(more, "Send");
            return send == null || send.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()) ? null : send;
        }));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/PlayerComplaints")) ? true : null);

        ComposeHost.click(clickable(more, "My complaints"));
        // The player's complaints list the new one first, above the older ones.
        LoginJobTest.waitFor(() -> {
            List<String> texts = MessagesJobTest.texts(more);
            // indexOf gives -1 for a missing text, so both the filed >= 0 check and the
            // greater-than comparison keep the wait going until both entries are listed with the
            // new one first.
            int filed = texts.indexOf("The cash-out of my last bet was refused.");
            return filed >= 0 && texts.indexOf("My winnings of Saturday are not paid yet.") > filed ? true : null;
        });
        // Its labels read words in the app's language, not key names.
        List<String> list = MessagesJobTest.texts(more);
        // Entries starting with the listed prefixes would be raw string keys shown in place of
        // translated text.
        assertTrue(list.toString(), list.contains("View more") && list.stream().noneMatch(t -> t.startsWith("complaint") || t.startsWith("viewMore")));
        ComposeHost.click(clickable(more, "The cash-out of my last bet was refused."));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/reportingsite/PlayerComplaints/3")) ? true : null);
        // The details show the complaint and no longer the list.
        LoginJobTest.waitFor(() -> MessagesJobTest.texts(more).contains("The cash-out of my last bet was refused.")
                && !MessagesJobTest.texts(more).contains("My winnings of Saturday are not paid yet.") ? true : null);
        List<String> details = MessagesJobTest.texts(more);
        assertTrue(details.toString(), details.contains("Description") && details.stream().noneMatch(t -> t.startsWith("complaint")));
        // Exactly one post: the details request ends in a number, not in /PlayerComplaints, so it
        // is not counted here.
        assertEquals(1, server.served().stream().filter(p -> p.endsWith("/PlayerComplaints")).count());
    }

    /** Every semantics node of the screen, depth first. */
    private static List<SemanticsNode> nodes(Activity screen) {
        // Lays the screen out again on every call, so polled lookups never read a stale node list.
        ChangePasswordJobTest.layOut(screen);
        List<SemanticsNode> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<SemanticsNode> out) {
        // The unmerged tree keeps labels, text fields and clickable nodes as separate nodes; the
        // view's own children are still walked afterwards.
        if (view instanceof ViewRootForTest) collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        // Pre-order: each parent precedes its descendants, so later entries are deeper nodes or
        // later siblings.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /**
     * Matches an exact text entry on the node or on any descendant, so every ancestor of a
     * matching node matches too.
     */
    private static boolean shows(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) return true;
        return node.getChildren().stream().anyMatch(child -> shows(child, text));
    }

    /** The deepest node that takes a click and shows the text. */
    private static SemanticsNode clickable(Activity screen, String text) throws InterruptedException {
        // A null from the Now lookup means the node isn't there yet, and the wait retries.
        return LoginJobTest.waitFor(() -> clickableNow(screen, text));
    }

    private static SemanticsNode clickableNow(Activity screen, String text) {
        SemanticsNode found = null;
        for (SemanticsNode node : nodes(screen)) {
            // Every ancestor also matches through shows, so the loop keeps overwriting and the
            // last hit in depth-first order wins, the innermost clickable node rather than its
            // containers.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(node, text)) found = node;
        }
        return found;
    }

    /** The text field whose label reads the text. */
    private static SemanticsNode field(Activity screen, String label) throws InterruptedException {
        return LoginJobTest.waitFor(() -> fieldNow(screen, label));
    }

    private static SemanticsNode fieldNow(Activity screen, String label) {
        // Reducing to the last element picks the innermost editable node whose subtree shows the
        // label, for the same reason as clickableNow.
        return nodes(screen).stream()
                .filter(node -> node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText()) && shows(node, label))
                .reduce((first, second) -> second).orElse(null);
    }

    /** The button inside a chooser field (its trailing icon). */
    private static SemanticsNode inside(SemanticsNode field) {
        List<SemanticsNode> out = new ArrayList<>();
        collect(field, out);
        // collect includes the field itself, so it is excluded; orElseThrow fails the test when
        // the field has no clickable descendant.
        return out.stream().filter(node -> node != field && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()))
                .findFirst().orElseThrow();
    }

    private static String value(SemanticsNode field) {
        // get fails when the node has no editable text; callers pass only nodes found through
        // fieldNow, which requires that property.
        return field.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText();
    }
}
