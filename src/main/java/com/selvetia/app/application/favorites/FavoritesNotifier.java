package com.selvetia.app.application.favorites;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Static holder of a live stream of favorites changes, emitted as (id, flag) pairs
 * to observers of {@link #getUpdates()}.
 */
public abstract class FavoritesNotifier {

    private static final MutableLiveData<Pair<Integer, Boolean>> updates = new MutableLiveData<>();
    private static final MutableLiveData<Pair<Integer, Boolean>> pendingUpdates = new MutableLiveData<>();

    /**
     * Posts the given id paired with {@code false} to the observers of {@link #getUpdates()}.
     */
    static void postUpdate(int itemId) {
        // postValue may be called from any thread. If several ids are posted before the main
        // thread runs, observers receive only the last one.
        updates.postValue(new Pair<>(itemId, Boolean.FALSE));
    }

    /** Live stream of favorites changes. */
    public static LiveData<Pair<Integer, Boolean>> getUpdates() {
        return updates;
    }
}
