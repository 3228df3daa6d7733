/*
 * Runs a filter over a match list on the main thread at a given wall-clock time and passes the
 * result to a listener. fetchDelayed posts a FetchTask to a main-looper Handler. cancel removes
 * it, and detach also clears the listener. Only the most recently scheduled task is tracked, so
 * cancel removes that one alone.
 */
package com.selvetia.app.managers;

import android.os.Handler;
import android.os.Looper;

import kotlin.Pair;

import java.util.List;

public class DelayedFetcher {

    public interface Listener {
        void onFetched(Pair<Long, List> result);
    }

    private Listener listener;

    private Handler handler;
    private Runnable pendingTask;

    public DelayedFetcher() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void fetchDelayed(List matches, long delayMillis) {
        scheduleFetch(matches, delayMillis);
    }

    public void cancel() {
        cancelPending();
    }

    public void detach() {
        listener = null;
        cancelPending();
    }

    // delayMillis is an absolute time in milliseconds; the delay is counted from now
    private void scheduleFetch(List matches, long delayMillis) {
        handler = new Handler(Looper.getMainLooper());
        // The task keeps the listener set at this moment, so a later setListener does not reach a
        // task already posted.
        pendingTask = new FetchTask(matches, listener);
        // With delayMillis = now + 5000 the task runs about 5000 ms later. A time already passed
        // gives a negative delay, and the task runs as soon as the looper gets to it.
        handler.postDelayed(pendingTask, delayMillis - System.currentTimeMillis());
    }

    private void cancelPending() {
        if (handler != null && pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            handler = null;
            pendingTask = null;
        }
    }

    private static final class FetchTask implements Runnable {

        private final List matches;
        private final Listener callback;

        FetchTask(List matches, Listener callback) {
            this.matches = matches;
            this.callback = callback;
        }

        @Override
        public void run() {
            Pair<Long, List> result = SocketDataManager.getInstance().filterExpiredMatches(matches);

            if (callback != null) {
                callback.onFetched(result);
            }
        }
    }
}
