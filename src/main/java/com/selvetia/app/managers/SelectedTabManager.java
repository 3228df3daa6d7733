/*
 * Holds one shared selected tab id, created when the class loads and set to R.id.home from the
 * imported R class; getSelectedId only reads it.
 */
package com.selvetia.app.managers;

import android.util.SparseArray;

import com.appsflyer.R;

public final class SelectedTabManager {
    private static final SelectedTabManager instance = new SelectedTabManager();

    private final SparseArray cache = new SparseArray<>();
    private       int         selectedId;

    private SelectedTabManager() {
        selectedId = R.id.home;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public static SelectedTabManager getInstance() {
        return instance;
    }
}
