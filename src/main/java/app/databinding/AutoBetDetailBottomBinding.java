/*
 * Holds the four text views of the auto bet detail footer as final fields for callers to fill.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * item_auto_bet_detail_bottom layout, which returns the concrete binding built for that layout.
 * That concrete binding then calls the protected constructor with views already found in the
 * inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the auto bet detail footer: four values.
 */
public abstract class AutoBetDetailBottomBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstValueText;

    @NonNull
    public final TextView secondValueText;

    @NonNull
    public final TextView tvAutobetOdds;

    @NonNull
    public final TextView fourthValueText;

    /**
     * _localFieldCount is the number of observable fields that the subclass watches. The views
     * must be passed in the order of the parameters.
     */
    protected AutoBetDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstValueText,
            TextView secondValueText,
            TextView tvAutobetOdds,
            TextView fourthValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.tvAutobetOdds = tvAutobetOdds;
        this.fourthValueText = fourthValueText;
    }

    @NonNull
    public static AutoBetDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AutoBetDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only uses it for
        // layout parameters.
        return ViewDataBinding.<AutoBetDetailBottomBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_auto_bet_detail_bottom, root, attachToRoot, component);
    }
}
