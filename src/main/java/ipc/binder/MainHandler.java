/*
 * Handler subclass whose two constructors forward the looper, and the optional callback, to
 * Handler unchanged.
 */
package ipc.binder;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

    private final Looper mainLooper = Looper.getMainLooper();

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

}
