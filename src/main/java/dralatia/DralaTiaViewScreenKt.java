/*
 * Composable that shows the web page whose URL is in the two_fa_web_url string resource by
 * delegating to BaseBriraVexWebScreen. It fills in defaults for omitted parameters, remembers its
 * lambdas across recompositions so they keep the same identity, and passes a logger that writes
 * page messages to the debug log.
 */
package dralatia;

import android.util.Log;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.resources.StringIds;
import briravex.BaseBriraVexWebScreenKt;

public abstract class DralaTiaViewScreenKt {
    public static final void DralaTiaViewScreen(Modifier modifier, Function0 function0, Composer composer, int i11, int i12) {
        Function0 function02;
        composer.startReplaceGroup(1175006371);
        // Bit 0 of i12 marks modifier as omitted, so the empty Modifier is used.
        Modifier modifier2 = (i12 & 1) != 0 ? Modifier.Companion : modifier;
        // Bit 1 of i12 marks function0 as omitted; a no-op lambda is then remembered once, so
        // recompositions pass the same instance.
        if ((i12 & 2) != 0) {
            composer.startReplaceGroup(1085322332);
            Object object = composer.rememberedValue();
            // The Empty sentinel means nothing is stored yet, as on first composition.
            if (object == Composer.Companion.getEmpty()) {
                object = (Function0) () -> emptyAction();
                composer.updateRememberedValue(object);
            }
            function02 = (Function0) object;
            composer.endReplaceGroup();
        } else {
            function02 = function0;
        }
        // Trace start and end are each guarded by the same check so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1175006371, i11, -1, "com.example.casino.feature.security.dralatia.DralaTiaViewScreen (DralaTiaViewScreen.kt:24)");
        }
        String strA = StringResources_androidKt.stringResource(StringIds.two_fa_web_url, composer, 0);
        composer.startReplaceGroup(1085327313);
        Object object2 = composer.rememberedValue();
        // Remembered like the default action, so the logger keeps one identity across
        // recompositions.
        if (object2 == Composer.Companion.getEmpty()) {
            object2 = (Function1) message -> logMessage((String) message);
            composer.updateRememberedValue(object2);
        }
        Function1 function1 = (Function1) object2;
        composer.endReplaceGroup();
        // (i11 << 3) & 112 moves the caller's bits 1 to 3 into bits 4 to 6, and (i11 << 18) &
        // 29360128 moves bits 4 to 6 into bits 22 to 24; the last argument, 92, sets bits 2, 3, 4
        // and 6, matching the null, null, false and null passed in those positions.
        BaseBriraVexWebScreenKt.BaseBriraVexWebScreen(strA, modifier2, null, null, false, function1, null, function02, composer, (i11 << 3) & 112 | 196608 | ((i11 << 18) & 29360128), 92);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the replace group opened on entry; each start needs a matching end or the
        // composer's group structure breaks.
        composer.endReplaceGroup();
    }

    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Logs at debug level; String.valueOf turns a null message into the text null instead of
     * failing.
     */
    private static final Unit logMessage(String str) {
        Log.d("2FA Web", String.valueOf(str));
        return Unit.INSTANCE;
    }
}
