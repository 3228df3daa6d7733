/*
 * Gives typed access to the mega bet bottom sheet: title and subtitle, cancel and confirm buttons,
 * two cards, three label-value text pairs, and a footer card with its text. With no layout
 * variables, callers write text and listeners straight onto the fields. Both inflate overloads end
 * in inflateInternal with view_mega_bet_bottom_sheet, and the short one forwards null as bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MegaBetBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    /**
     * The two card fields sit beside three label-value pairs, and this class does not record which
     * pair sits in which card.
     */
    @NonNull
    public final MaterialTextView firstLabel;
    @NonNull
    public final MaterialTextView firstValue;
    @NonNull
    public final MaterialTextView secondLabel;
    @NonNull
    public final MaterialTextView secondValue;
    @NonNull
    public final MaterialTextView thirdLabel;
    @NonNull
    public final MaterialTextView thirdValue;
    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MaterialCardView footerCard;

    /**
     * Nine of the fifteen view parameters are MaterialTextView, so the order must match the
     * subclass call exactly; a swapped pair compiles and shows text in the wrong place.
     */
    protected MegaBetBottomSheetBinding(Object bindings, View root, int localFieldCount
        , MaterialTextView titleView
        , MaterialButton cancelButton
        , MaterialButton confirmButton
        , ConstraintLayout contentLayout
        , MaterialTextView subtitleView
        , MaterialCardView firstCard
        , MaterialCardView secondCard
        , MaterialTextView firstLabel
        , MaterialTextView firstValue
        , MaterialTextView secondLabel
        , MaterialTextView secondValue
        , MaterialTextView thirdLabel
        , MaterialTextView thirdValue
        , MaterialTextView footerText
        , MaterialCardView footerCard
    ) {
        super(bindings, root, localFieldCount);
        this.titleView = titleView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.thirdLabel = thirdLabel;
        this.thirdValue = thirdValue;
        this.footerText = footerText;
        this.footerCard = footerCard;
    }

    @NonNull
    public static MegaBetBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and dropped, and null is forwarded as bindings.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MegaBetBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindings) {
        // The cast holds only when the generated binding for view_mega_bet_bottom_sheet extends
        // this class. A null root leaves the view detached whatever attachToRoot says.
        return (MegaBetBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.view_mega_bet_bottom_sheet, root, attachToRoot, bindings);
    }

}
