/*
 * Checks the wording of the account screens: the guest login form, the signed-in account tab, and
 * the Security pages for two-factor and passkeys. For each screen, check climbs from a known
 * visible text to the nearest vertically scrollable ancestor and walks that subtree. It fails if
 * any text holds a word in square brackets, or if any clickable control shows text yet reads as
 * blank. walk, showsText, label and words read Compose semantics nodes through their texts,
 * content descriptions and editable text. One OperatorServer serves the whole class.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.casino.routing.NavigationMenuRoute;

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
 * The account side's texts: the guest's login form, then the signed-in player's account tab and the
 * Security page with its two-factor and passkey pages show no key in brackets and no control without its word.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class AccountTextsJobTest {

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
    public void theAccountScreensShowEveryTextAndEveryControlsWord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        ComposeHost.click(AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.Profile().getTitle()));
        // The form must appear before check runs, because check looks up "User name" and would
        // fail on a missing node.
        LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(), "Log in"));
        List<String> form = check(landing.getWindow().getDecorView(), "User name");
        // Requiring "Right menu" to be absent shows that the page reads the form's own title and
        // not a drawer label.
        assertTrue("the login form is titled Log in: " + form, form.contains("Log in") && !form.contains("Right menu"));

        LoginJobTest.logIn(landing, "alice", "Secret123");
        // Polls until the balance text exists, so the account tab has loaded before its texts are
        // checked.
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            return SecurityJobTest.text(landing.getWindow().getDecorView(), "250 EUR");
        });
        List<String> account = check(landing.getWindow().getDecorView(), "250 EUR");
        assertTrue("the account tab's rows and buttons: " + account, account.contains("Deposit"));

        // Each row opens its own Security page, which is checked once a text known to it appears:
        // "Laptop passkey" for Passkeys and "Authenticator app" otherwise.
        for (String row : List.of("Two-factor authentication", "Passkeys")) {
            View page = SecurityJobTest.openSecurity(app, landing, row).getWindow().getDecorView();
            LoginJobTest.waitFor(() -> {
                ChangePasswordJobTest.layOut(page);
                return SecurityJobTest.text(page, row.equals("Passkeys") ? "Laptop passkey" : "Authenticator app");
            });
            check(page, row.equals("Passkeys") ? "Laptop passkey" : "Authenticator app");
        }
    }

    /** The page's texts (the scrolled page that shows the text), once none reads a bracketed key and every control has a word. */
    private static List<String> check(View window, String shown) {
        ChangePasswordJobTest.layOut(window);
        SemanticsNode page = SecurityJobTest.text(window, shown);
        while (page.getParent() != null && !page.getConfig().contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) page = page.getParent();
        List<String> texts = new ArrayList<>();
        List<String> blank = new ArrayList<>();
        walk(page, texts, blank);
        // Printed before the asserts, so the output lists the texts and blank controls even when
        // an assertion fails.
        System.out.println("Shown: " + texts + "\nBlank controls: " + blank);
        // (?s) lets the dot match newlines, so multi-line texts are searched too; any word
        // characters between brackets, such as "[title]", fail the test.
        assertTrue("no key in brackets: " + texts, texts.stream().noneMatch(t -> t.matches("(?s).*\\[\\w+\\].*")));
        // Comparing against an empty list makes the failure message show every blank control
        // found.
        assertEquals("every control has its word", List.of(), blank);
        return texts;
    }

    /**
     * Collects the shown texts and blank-control descriptions depth first; when a node is skipped,
     * its children are skipped too.
     */
    static void walk(SemanticsNode node, List<String> texts, List<String> blank) {
        // A node that isn't placed (no size), or lies left of the screen (a closed drawer), isn't shown.
        if (node.getBoundsInRoot().isEmpty() || node.getBoundsInRoot().getRight() <= 0) return;
        List<String> shown = words(node, SemanticsProperties.INSTANCE.getText());
        texts.addAll(shown);
        // A control that shows a text node reads a word there; an icon's control shows none.
        boolean wordless = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && showsText(node) && label(node).isBlank();
        // A node with an empty text line is reported as blank even if it is not clickable.
        if (wordless || shown.contains("")) blank.add(node.getConfig() + " at " + node.getBoundsInRoot());
        for (SemanticsNode child : node.getChildren()) walk(child, texts, blank);
    }

    /**
     * True if this node or any descendant has a Text property, even an empty one.
     */
    private static boolean showsText(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return true;
        for (SemanticsNode child : node.getChildren()) if (showsText(child)) return true;
        return false;
    }

    /** What a control reads: its own and its children's texts and descriptions. */
    private static String label(SemanticsNode node) {
        // The parts are joined without separators because only blankness is tested. For example, a
        // button with empty text and the content description "Close" reads "Close" and passes.
        StringBuilder label = new StringBuilder();
        for (String word : words(node, SemanticsProperties.INSTANCE.getText())) label.append(word);
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (described != null) described.forEach(label::append);
        AnnotatedString typed = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (typed != null) label.append(typed.getText());
        for (SemanticsNode child : node.getChildren()) label.append(label(child));
        return label.toString();
    }

    /**
     * getOrNull gives null when the key is absent, which yields an empty list.
     */
    private static List<String> words(SemanticsNode node, androidx.compose.ui.semantics.SemanticsPropertyKey<List<AnnotatedString>> key) {
        List<String> out = new ArrayList<>();
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), key);
        if (shown != null) shown.forEach(t -> out.add(t.getText()));
        return out;
    }
}
