/*
 * Holds public references to the views of the bet-sharing bottom sheet layout, so callers reach
 * each view by field instead of by lookup. The constructor passes the component, root and observed
 * field count to ViewDataBinding and then only stores the views it is given. inflate and bind
 * obtain an instance for an already inflated root by asking the data binding library for the
 * binding class registered for R.layout.bottom_sheet_share_bet. Being abstract, the class adds no
 * binding logic: dirty tracking and executeBindings come from the concrete class the library
 * builds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetShareBetBinding extends ViewDataBinding {

    /**
     * Each field is final and assigned once in the constructor, so it keeps pointing at the same
     * view for the life of the binding. The declared types must match the views in the layout, or
     * the casts a subclass makes before calling the constructor fail.
     */
    public final Group contentGroup;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final AppCompatImageView shareIcon;
    public final RecyclerView selectionsList;
    public final MaterialTextView previewText;
    public final AppCompatImageView closeIcon;
    public final MaterialTextView oddsText;
    public final MaterialTextView stakeText;
    public final MaterialCardView betCard;
    public final MaterialTextView totalText;
    public final MaterialCardView footerCard;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView copyIcon;
    public final BottomSheetDragHandleView dragHandle;
    public final MaterialTextView codeText;
    public final MaterialTextView dateText;
    public final AppCompatImageView qrIcon;
    public final MaterialTextView eventText;
    public final MaterialTextView marketText;
    public final AppCompatImageView infoIcon;
    public final MaterialTextView selectionText;
    public final MaterialTextView oddsValueText;
    public final MaterialTextView statusText;
    public final MaterialButton primaryButton;
    public final MaterialTextView cancelText;
    public final MaterialButton secondaryButton;
    public final MaterialTextView confirmText;
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialCardView sheetCard;
    public final MaterialTextView headerText;
    public final MaterialTextView bodyText;
    public final MaterialTextView footerText;
    public final TextView counterText;
    public final MaterialTextView hintText;
    public final MaterialTextView noteText;
    public final MaterialCardView actionCard;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed objects
     * from it. Each view argument is stored in the field of the same name, so a subclass must pass
     * them in exactly this order. Swapping two arguments of the same type, such as titleText and
     * subtitleText, would still compile and leave both fields pointing at each other's views.
     */
    protected BottomSheetShareBetBinding(Object bindingComponent, View root, int localFieldCount, Group contentGroup
            , MaterialTextView titleText, MaterialTextView subtitleText, AppCompatImageView shareIcon
            , RecyclerView selectionsList, MaterialTextView previewText, AppCompatImageView closeIcon
            , MaterialTextView oddsText, MaterialTextView stakeText, MaterialCardView betCard
            , MaterialTextView totalText, MaterialCardView footerCard, ConstraintLayout rootLayout
            , AppCompatImageView copyIcon, BottomSheetDragHandleView dragHandle, MaterialTextView codeText
            , MaterialTextView dateText, AppCompatImageView qrIcon, MaterialTextView eventText
            , MaterialTextView marketText, AppCompatImageView infoIcon, MaterialTextView selectionText
            , MaterialTextView oddsValueText, MaterialTextView statusText, MaterialButton primaryButton
            , MaterialTextView cancelText, MaterialButton secondaryButton, MaterialTextView confirmText
            , CoordinatorLayout coordinatorLayout, MaterialCardView sheetCard, MaterialTextView headerText
            , MaterialTextView bodyText, MaterialTextView footerText, TextView counterText
            , MaterialTextView hintText, MaterialTextView noteText, MaterialCardView actionCard
    ) {
        // Java requires the super call first; every field is then set below before the constructor
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shareIcon = shareIcon;
        this.selectionsList = selectionsList;
        this.previewText = previewText;
        this.closeIcon = closeIcon;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.betCard = betCard;
        this.totalText = totalText;
        this.footerCard = footerCard;
        this.rootLayout = rootLayout;
        this.copyIcon = copyIcon;
        this.dragHandle = dragHandle;
        this.codeText = codeText;
        this.dateText = dateText;
        this.qrIcon = qrIcon;
        this.eventText = eventText;
        this.marketText = marketText;
        this.infoIcon = infoIcon;
        this.selectionText = selectionText;
        this.oddsValueText = oddsValueText;
        this.statusText = statusText;
        this.primaryButton = primaryButton;
        this.cancelText = cancelText;
        this.secondaryButton = secondaryButton;
        this.confirmText = confirmText;
        this.coordinatorLayout = coordinatorLayout;
        this.sheetCard = sheetCard;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.actionCard = actionCard;
    }

    /**
     * Despite its name, it inflates nothing: it expects a root that is already inflated, calls
     * DataBindingUtil.getDefaultComponent, and then binds with a null component through bind.
     */
    public static BottomSheetShareBetBinding inflate(View root) {
        DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    public static BottomSheetShareBetBinding bind(View root, Object bindingComponent) {
        // ViewDataBinding.bind has the library find the binding class registered for this layout
        // id and build it over root. The cast requires that class to extend this one.
        return (BottomSheetShareBetBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.bottom_sheet_share_bet);
    }
}
