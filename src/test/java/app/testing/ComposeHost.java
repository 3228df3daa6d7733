/*
 * Composes the given content inside a ComposeView that is set as the content of a bare
 * ComponentActivity on Robolectric, then lets a test read the semantics tree and fire click
 * actions on it. The constructor and every click end with settle, so composition and layout
 * triggered by them have run before anything is read. nodes walks the merged semantics tree depth
 * first, and clickables and texts both filter that same walk.
 */
package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.robolectric.Robolectric;

/** A screen composed in an activity on Robolectric, read and clicked through its semantics, as a user's tap would be. */
public final class ComposeHost {

    private final ComposeView view;

    /** The content gets the composer and calls the composable with it ($changed 0: nothing known). */
    public ComposeHost(BiConsumer<Composer, Integer> content) {
        // setup takes the activity through create, start and resume, so the ComposeView added next
        // is attached to a resumed window and can compose.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        view = new ComposeView(activity);
        activity.setContentView(view);
        // setContent expects a Kotlin function of composer and changed flags returning Unit, so
        // this lambda adapts the Java BiConsumer and returns Unit.INSTANCE.
        view.setContent((composer, changed) -> {
            content.accept(composer, changed);
            return Unit.INSTANCE;
        });
        settle();
    }

    public static void settle() {
        // Ten rounds of 50 ms advance the main looper clock by 500 ms in all; work posted for
        // later than that is still pending when settle returns.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The merged semantics nodes, depth first. */
    public List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        // The ComposeView's first child is the Compose root view; getRootSemanticsNode gives the
        // merged tree, so a button's text is read from the button node itself.
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        // The node is added before its children, so the list is in pre-order, parents ahead of
        // what they contain.
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /** The nodes that take a click, in layout order. */
    public List<SemanticsNode> clickables() {
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) out.add(node);
        return out;
    }

    /** Every text shown. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            // getOrElseNullable gives null for a node without a Text property; one node may carry
            // several strings, and each is added.
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null) for (AnnotatedString text : texts) out.add(text.getText());
        }
        return out;
    }

    public static void click(SemanticsNode node) {
        AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // The click handler runs directly on the test thread rather than through a touch event,
        // and its Boolean result is not checked.
        action.getAction().invoke();
        settle();
    }
}
