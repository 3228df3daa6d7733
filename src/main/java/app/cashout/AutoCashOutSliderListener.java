/*
 * Relays slider value changes to AutoCashOutSeekView's static onSliderChange, passing the view and
 * binding captured at construction. onValueChange only delegates to onChange, so both entry points
 * reach the same handler with the slider, new value and from-user flag unchanged.
 */
package app.cashout;

import androidx.annotation.NonNull;

import app.databinding.AutoCashoutSeekViewBinding;

import com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView;
import com.google.android.material.slider.Slider;

/**
 * Callback for the change events of the {@link Slider} component used in {@link AutoCashOutSeekView}
 */
public final class AutoCashOutSliderListener implements Slider.OnChangeListener {
    public final AutoCashOutSeekView view;
    /**
     * Holds the view binding, not a listener; it is passed as the second argument to
     * onSliderChange.
     */
    public final AutoCashoutSeekViewBinding callback;

    public AutoCashOutSliderListener(
            @NonNull  AutoCashOutSeekView view,
            @NonNull AutoCashoutSeekViewBinding callback
    ) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float v, boolean b) {
        onChange(slider, v, b);
    }

    public final void onChange(@NonNull Slider slider, float v, boolean b) {
        AutoCashOutSeekView.onSliderChange(view, callback, slider, v, b);
    }
}
