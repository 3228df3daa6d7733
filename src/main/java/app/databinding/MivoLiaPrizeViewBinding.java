/*
 * Binds the layout_bet_race_prize_view layout: an included layout exposed as an
 * OutcomeCardBinding, a HorizontalScrollView and a LinearLayout container, plus a bindable
 * selected position. Both inflate methods lead to ViewDataBinding.inflateInternal with that layout
 * id and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public abstract class MivoLiaPrizeViewBinding extends ViewDataBinding {

    @NonNull
    public final OutcomeCardBinding prizeViewInclude;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout prizeContainer;

    /**
     * An int with no setter declared here, so it starts at 0.
     */
    @Bindable
    protected int mSelectedPosition;

    /**
     * Arguments are stored by position: included binding, then container, then scroll view.
     */
    protected MivoLiaPrizeViewBinding(Object component,
            View root,
            int localFieldCount,
            OutcomeCardBinding prizeViewInclude_,
            LinearLayout prizeContainer_,
            HorizontalScrollView scrollView) {
        super(component, root, localFieldCount);
        this.prizeViewInclude = prizeViewInclude_;
        this.prizeContainer = prizeContainer_;
        this.scrollView = scrollView;
    }

    @NonNull
    public static MivoLiaPrizeViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component on; the default component fetched above is not used.
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    @NonNull
    public static MivoLiaPrizeViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (MivoLiaPrizeViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_bet_race_prize_view, parent, attachToParent, component);
    }
}
