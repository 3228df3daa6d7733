/*
 * Signs the player in, pays a deposit of 25 by posting straight to the server's cashier endpoint,
 * then opens the profile's deposit-history route and finds the receipt through Compose semantics.
 * The two described overloads work together. The View overload walks the view tree depth-first and
 * hands each Compose root's unmerged semantics tree to the SemanticsNode overload, which searches
 * it for a content description. Both stop at the first match and return null when there is none,
 * and the waitFor lambdas use that null as "not yet". Deposit approval is switched on inside the
 * test and off again in the class teardown.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.util.List;

import operator.OperatorServer;
import operator.Payments;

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
 * The payment receipt job: the signed-in known player deposits 25 at the cashier page, and the
 * deposit's Receipt in the profile's deposit history shows its receipt, the image that the
 * stand-in drew for that deposit (320 by 120, shown at the screen's width).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PaymentReceiptJobTest {

    /**
     * Created once per class by startServer and released in stopServer.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Switched back off so that later classes using the same Payments state start with
        // deposits unapproved.
        Payments.approveDeposits(false);
        AppStart.stopServer(server);
    }

    @Test
    public void aDepositsReceiptShowsFromTheDepositHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");
        // Approval goes on before the post, so the cashier answers with the page containing "Done"
        // that is checked next.
        Payments.approveDeposits(true);
        // The token comes straight from the server, so the payment is posted without loading the
        // cashier web page.
        String token = StandInCalls.accessToken(server, "UniqueId=cashier-1");
        assertTrue(StandInCalls.post(server, "/cashier/pay", "token=" + token + "&cashierMode=deposit&amount=25").body().contains("Done"));

        // Under Robolectric the start is only recorded as an intent; the next line builds the
        // activity from that intent by hand.
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.DepositHistory.INSTANCE.getRoute());
        // Read without waiting, so this is the intent recorded by startWithRoute just above.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View screen = profile.getWindow().getDecorView();
        // The page is laid out again on each poll until the deposit's Receipt entry exists, then
        // that entry is clicked.
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            return AppStart.find(screen, "Receipt");
        }));
        SemanticsNode receipt = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            // Searching from android.R.id.content limits the search to the activity's content
            // view.
            SemanticsNode image = described(screen.findViewById(android.R.id.content), "Top Image");
            // Laid out once the decoded image has its size.
            return image != null && image.getBoundsInRoot().getWidth() > 0 ? image : null;
        });
        // Confirms the receipt was actually requested from the server, not just drawn by the app.
        assertTrue(server.served().stream().anyMatch(path -> path.endsWith("/Payment/Payment/Receipt")));
        // The decoded image keeps the receipt's proportions.
        assertEquals(120f / 320f, receipt.getBoundsInRoot().getHeight() / receipt.getBoundsInRoot().getWidth(), 0.02f);
    }

    /** The node that the description describes, in the view's Compose content. */
    private static SemanticsNode described(View view, String description) {
        // A ViewRootForTest is a Compose host, and its semantics tree is searched before its child
        // views.
        SemanticsNode found = view instanceof ViewRootForTest
                ? described(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), description) : null;
        // Stops at the first child whose subtree holds a match.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = described(((ViewGroup) view).getChildAt(i), description);
        }
        return found;
    }

    private static SemanticsNode described(SemanticsNode node, String description) {
        // getOrNull gives null for a node with no content description, so such nodes are skipped
        // instead of throwing.
        List<String> said = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (said != null && said.contains(description)) return node;
        SemanticsNode found = null;
        // Depth-first over the children, stopping at the first match.
        for (int i = 0; found == null && i < node.getChildren().size(); i++) found = described(node.getChildren().get(i), description);
        return found;
    }
}
