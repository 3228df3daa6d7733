/*
 * Looks up the ViewModelStoreOwner attached to the view tree of the Android View that hosts the
 * current composition.
 */
package app.compose.lifecycle;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/* compiled from: LocalViewModelStoreOwner.android.kt */
public abstract class ComposeViewModelStores {
    public static final ViewModelStoreOwner findViewTreeViewModelStoreOwner(Composer composer, int changed) {
        // The replaceable group wraps the composition-local read. Nothing between the start and
        // end calls returns early, so the group is always closed before the method returns.
        composer.startReplaceableGroup(1382572291);
        // Trace events are recorded only while a trace is running, and the same check guards the
        // matching end call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1382572291, changed, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
        }
        // ViewTreeViewModelStoreOwner.get returns null when neither the view nor any of its
        // ancestors has a registered owner, so callers must handle a null result.
        ViewModelStoreOwner viewModelStoreOwner = ViewTreeViewModelStoreOwner.get((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return viewModelStoreOwner;
    }
}
