/*
 * Loads a Flow of Booleans for a context and chooser category as a Kotlin suspend call, and
 * Defaults fills in noCache when the caller omitted it.
 */
package app.settings4;

import android.content.Context;
import app.settings.model.ChooserItemEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface FetchService {
    Object load(Context context, ChooserItemEntity category, boolean noCache, Continuation<? super Flow<Boolean>> continuation);

    public abstract class Defaults {
        public static Object load(FetchService fetchService, Context context, ChooserItemEntity category, boolean noCache, Continuation continuation, int defaultMask, Object handler) {
            // A non-null handler marks a super call with defaults, which this path refuses by
            // throwing.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            // Bit 4 of defaultMask marks noCache as omitted; for example, mask 4 with noCache true
            // still passes false.
            return fetchService.load(context, category, (defaultMask & 4) != 0 ? false : noCache, continuation);
        }
    }
}
