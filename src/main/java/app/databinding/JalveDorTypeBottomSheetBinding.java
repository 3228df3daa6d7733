package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

/**
 * Bottom sheet for choosing a bet slip type: header, the selected type card with its odds and
 * description, a drag handle and a bottom card.
 */
public abstract class JalveDorTypeBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialCardView selectedCard;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final TextView typeTitle;
    @NonNull
    public final TextView typeSubtitle;
    @NonNull
    public final TextView oddsView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final BottomSheetDragHandleView dragHandle;
    @NonNull
    public final MaterialCardView bottomCard;

    protected JalveDorTypeBottomSheetBinding(Object bindings, View root, int localFieldCount
        , MaterialCardView rootCard
        , ImageView iconView
        , TextView titleView
        , MaterialCardView selectedCard
        , ImageView checkIcon
        , TextView typeTitle
        , TextView typeSubtitle
        , TextView oddsView
        , TextView descriptionView
        , BottomSheetDragHandleView dragHandle
        , MaterialCardView bottomCard
    ) {
        super(bindings, root, localFieldCount);
        this.rootCard = rootCard;
        this.iconView = iconView;
        this.titleView = titleView;
        this.selectedCard = selectedCard;
        this.checkIcon = checkIcon;
        this.typeTitle = typeTitle;
        this.typeSubtitle = typeSubtitle;
        this.oddsView = oddsView;
        this.descriptionView = descriptionView;
        this.dragHandle = dragHandle;
        this.bottomCard = bottomCard;
    }

    /**
     * Delegates with a null binding component. With a null root, attachToRoot is ignored.
     */
    @NonNull
    public static JalveDorTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static JalveDorTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindings) {
        // The cast depends on bottom_sheet_bet_slip_type being the layout that backs this class.
        return (JalveDorTypeBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.bottom_sheet_bet_slip_type, root, attachToRoot, bindings);
    }

}
