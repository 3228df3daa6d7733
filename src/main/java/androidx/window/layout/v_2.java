package androidx.window.layout;

import android.app.Activity;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public interface v_2 {

    /**
     * Pairs a call taking an activity, executor and layout consumer with one taking only a
     * consumer.
     */
    void a(Activity activity, Executor executor, Consumer<WindowLayoutInfo> layoutStateChangeCallback);

    void b(Consumer<WindowLayoutInfo> callback);
}
