/*
 * Holds the typed views of the bet preview summary so callers reach them as fields. A subclass
 * passes each view, found in the inflated layout, to the single constructor, which stores it in
 * the matching final field. No inflate method and no bindable variable are declared here, and no
 * field is written after construction, so content reaches the screen only through calls on these
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the bet preview summary: the titles, the values and the balance type icon.
 */
public abstract class JalvedorSummaryBinding2 extends ViewDataBinding {

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view the group references.
     */
    @NonNull
    public final Group accumulatorGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * An image view rather than text, so the balance type is shown as an icon.
     */
    @NonNull
    public final AppCompatImageView betPreviewBalanceTypeIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueOneText;

    @NonNull
    public final TextView valueTwoText;

    @NonNull
    public final TextView valueThreeText;

    @NonNull
    public final TextView valueFourText;

    @NonNull
    public final TextView valueFiveText;

    @NonNull
    public final TextView valueSixText;

    /**
     * The only AppCompatTextView among the texts; the other value fields are plain TextView.
     */
    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final TextView valueSevenText;

    @NonNull
    public final TextView valueEightText;

    @NonNull
    public final TextView valueNineText;

    @NonNull
    public final TextView valueTenText;

    @NonNull
    public final TextView valueElevenText;

    /**
     * Image view kept apart from the texts, so it can be shown or rotated on its own.
     */
    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * The arguments follow the field order. Most are TextView, so a subclass that swaps two of
     * them still compiles but shows a value in the wrong place.
     */
    protected JalvedorSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Group accumulatorGroup,
            TextView titleText,
            TextView subtitleText,
            AppCompatImageView betPreviewBalanceTypeIcon,
            TextView labelText,
            TextView valueOneText,
            TextView valueTwoText,
            TextView valueThreeText,
            TextView valueFourText,
            TextView valueFiveText,
            TextView valueSixText,
            AppCompatTextView statusText,
            TextView valueSevenText,
            TextView valueEightText,
            TextView valueNineText,
            TextView valueTenText,
            TextView valueElevenText,
            AppCompatImageView arrowIcon) {
        // The base constructor must run before the fields are assigned, as Java requires the super
        // call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.accumulatorGroup = accumulatorGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.betPreviewBalanceTypeIcon = betPreviewBalanceTypeIcon;
        this.labelText = labelText;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.valueFourText = valueFourText;
        this.valueFiveText = valueFiveText;
        this.valueSixText = valueSixText;
        this.statusText = statusText;
        this.valueSevenText = valueSevenText;
        this.valueEightText = valueEightText;
        this.valueNineText = valueNineText;
        this.valueTenText = valueTenText;
        this.valueElevenText = valueElevenText;
        this.arrowIcon = arrowIcon;
    }
}
