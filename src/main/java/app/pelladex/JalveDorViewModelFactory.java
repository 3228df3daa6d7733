/*
 * Static factory that builds a JalveDorViewModel from a SportAnalyticsManager; the class holds no
 * state, and each call returns a new view model.
 */
package app.pelladex;

import androidx.annotation.NonNull;

import com.selvetia.app.application.jalvedor.JalveDorViewModel;
import com.selvetia.data.analytics.SportAnalyticsManager;

import dagger.internal.Factory;

/**
 * Factory for creating JalveDorViewModel.
 */
public abstract class JalveDorViewModelFactory implements Factory {

    @NonNull
    public static JalveDorViewModel createJalveDorViewModel(@NonNull SportAnalyticsManager analyticsManager) {
        return new JalveDorViewModel(analyticsManager);
    }
}
