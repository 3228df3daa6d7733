/*
 * Holds typed references to the views of the bet preview bottom sheet: a drag handle, three cards,
 * a list, a Lottie animation and a message text. The static inflate methods build the layout
 * through the data binding library, which returns a concrete subclass with every field already
 * filled. Callers then reach each view through these final fields instead of looking it up by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BetPreviewBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final BottomSheetDragHandleView dragHandle;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialCardView thirdCard;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Each reference is assigned once from views the subclass has already located, so a binding
     * keeps pointing at the views it was created with.
     */
    protected BetPreviewBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomSheetDragHandleView dragHandle, MaterialCardView firstCard, MaterialCardView secondCard,
            RecyclerView recyclerView, MaterialCardView thirdCard, LottieAnimationView animationView,
            MaterialTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragHandle = dragHandle;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.recyclerView = recyclerView;
        this.thirdCard = thirdCard;
        this.animationView = animationView;
        this.messageText = messageText;
    }

    @NonNull
    public static BetPreviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component, then delegates to the four-argument overload
        // with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When root is not null it supplies layout parameters, and with attachToRoot true the inflated
     * view is also added to it.
     */
    @NonNull
    public static BetPreviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.bottom_sheet_bet_preview, root, attachToRoot, component);
    }
}
