/*
 * Abstract binding for a match result card: home and away names and scores, start and end icons,
 * time and status texts, two dividers, a horizontal scroll view and a container LinearLayout. The
 * constructor only stores these references, and the class declares no bindable variables or
 * setters. Both inflate overloads end in inflateInternal with the item_result_match layout, which
 * returns the binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ResultMatchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final MaterialCardView resultCard;
    @NonNull
    public final AppCompatImageView resultIconStart;
    @NonNull
    public final AppCompatImageView resultIconEnd;
    @NonNull
    public final View resultDivider;
    @NonNull
    public final View resultBottomDivider;
    @NonNull
    public final LinearLayout resultContainer;
    @NonNull
    public final HorizontalScrollView resultScroll;
    @NonNull
    public final TextView resultHomeName;
    /**
     * Scores use MaterialTextView while names use plain TextView, so code that styles scores must
     * target the Material type.
     */
    @NonNull
    public final MaterialTextView resultHomeScore;
    @NonNull
    public final ConstraintLayout resultRoot;
    @NonNull
    public final TextView resultTime;
    @NonNull
    public final TextView resultStatus;
    @NonNull
    public final TextView resultAwayName;
    @NonNull
    public final MaterialTextView resultAwayScore;

    /**
     * Parameter order differs from the field declarations; each argument is assigned by name, so
     * callers must follow this list.
     */
    protected ResultMatchBinding(
            Object component,
            View root,
            int localFieldCount,
            LinearLayout resultContainer,
            View resultDivider,
            MaterialCardView resultCard,
            AppCompatImageView resultIconStart,
            AppCompatImageView resultIconEnd,
            HorizontalScrollView resultScroll,
            TextView resultHomeName,
            TextView resultAwayName,
            MaterialTextView resultHomeScore,
            MaterialTextView resultAwayScore,
            ConstraintLayout resultRoot,
            TextView resultTime,
            TextView resultStatus,
            View resultBottomDivider
    ) {
        super(component, root, localFieldCount);
        this.resultContainer = resultContainer;
        this.resultDivider = resultDivider;
        this.resultCard = resultCard;
        this.resultIconStart = resultIconStart;
        this.resultIconEnd = resultIconEnd;
        this.resultScroll = resultScroll;
        this.resultHomeName = resultHomeName;
        // Names and scores come in pairs of identical types, so swapped home and away arguments
        // would compile without error.
        this.resultAwayName = resultAwayName;
        this.resultHomeScore = resultHomeScore;
        this.resultAwayScore = resultAwayScore;
        this.resultRoot = resultRoot;
        this.resultTime = resultTime;
        this.resultStatus = resultStatus;
        this.resultBottomDivider = resultBottomDivider;
    }

    /**
     * Passes a null binding component to the four-argument form.
     */
    public static ResultMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static ResultMatchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object dataBindingComponent
    ) {
        // With attachToParent true the inflated view is added to parent; with false, parent only
        // supplies layout parameters. A binding of another type for this layout throws
        // ClassCastException on the cast.
        return (ResultMatchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_result_match, parent, attachToParent, dataBindingComponent);
    }
}
