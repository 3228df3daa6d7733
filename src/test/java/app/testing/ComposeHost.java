package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.robolectric.Robolectric;

/** A screen composed in an activity on Robolectric, read and clicked through its semantics, as a user's tap would be. */
public final class ComposeHost {

    private final ComposeView view;

    /** The content gets the composer and calls the composable with it ($changed 0: nothing known). */
    public ComposeHost(BiConsumer<Composer, Integer> content) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((composer, changed) -> {
            content.accept(composer, changed);
            return Unit.INSTANCE;
        });
        settle();
    }

    public static void settle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The merged semantics nodes, depth first. */
    public List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        collect(((RootForTest) view.getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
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
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null) for (AnnotatedString text : texts) out.add(text.getText());
        }
        return out;
    }

    /**
     * Whether a player sees the node whole: its bounds in the window are not cut by its parents, and the window,
     * drawn as the screen shows it, holds more than one colour there (a text in its background's colour holds one).
     */
    public static boolean showsWhole(View root, SemanticsNode node) {
        LayoutCoordinates coordinates = node.getLayoutInfo().getCoordinates();
        androidx.compose.ui.geometry.Rect shown = LayoutCoordinatesKt.boundsInWindow(coordinates);
        androidx.compose.ui.geometry.Rect whole = coordinates.localBoundingBoxOf(coordinates, false);
        if (shown.getWidth() < whole.getWidth() - 1 || shown.getHeight() < whole.getHeight() - 1) return false;
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        Set<Integer> colours = new HashSet<>();
        for (int x = (int) shown.getLeft(); x < (int) shown.getRight(); x++) {
            for (int y = (int) shown.getTop(); y < (int) shown.getBottom(); y++) colours.add(screen.getPixel(x, y));
        }
        return colours.size() > 1;
    }

    /** The view that a tap at the window's point reaches: the last drawn shown view there that takes taps, the deepest. */
    public static View viewAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View hit = viewAt(((ViewGroup) view).getChildAt(i), x, y);
            if (hit != null) return hit;
        }
        return view.isClickable() || view instanceof RootForTest ? view : null;
    }

    public static void click(SemanticsNode node) {
        AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
        settle();
    }
}
