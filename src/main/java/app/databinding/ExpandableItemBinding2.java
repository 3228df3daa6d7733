/*
 * Fills a leaderboard row from one item: the item's getters supply place, points, prize name, user
 * id and currency id, and two boolean getters toggle the user id and currency views. Nothing is
 * observed, so the row changes only when setItem (0x1) or invalidateAll (0x2) sets a bit and
 * executeBindings runs. Both bits fall in the single 0x3 mask, so every pass rewrites every bound
 * view. The points text color follows the item's isMine result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import groupstage.LeaderboardItem;

/**
 * Binds a {@link LeaderboardItem} to the expandable row UI.
 */
public class ExpandableItemBinding2 extends RecyclerSheetBinding {

    /**
     * No included layouts in this row.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views at slots 6 to 8 have ids but no bound values; they are still placed in the 9-slot
     * array for the superclass.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.pts, 6);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.childAdapter, 7);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.expand, 8);
    }

    /**
     * Starts fully set; the constructor's invalidateAll then assigns 0x2.
     */
    private long dirtyFlags = -1L;

    public ExpandableItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ExpandableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the item is not registered as an observable, so its own property
        // changes never trigger a rebind.
        super(bindingComponent, root, 0, (RecyclerView) bindings[7]
                , (TextView) bindings[3]
                , (ImageButton) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 133 is accepted; others return false without changing anything.
        if (133 == variableId) {
            setItem((LeaderboardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is enough to rebind every view, as executeBindings tests only the 0x3 mask.
     */
    public void setItem(@Nullable LeaderboardItem Item) {
        this.viewModel = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch is empty and every notification is rejected.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeaderboardItem Item = viewModel;

        java.lang.String prizeName = null;
        boolean hasUserId = false;
        boolean hasCurrencyId = false;
        java.lang.String displayUserId = null;
        java.lang.String pointsText = null;
        java.lang.String currencyId = null;
        boolean isMineFlag = false;
        java.lang.String formattedPlace = null;
        int labelOneTextColorVal = 0;

        // A null item leaves every string null and both visibility flags false, and isMine stays
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                prizeName = Item.getDisplayPrizeName();
                hasUserId = Item.getHasUserId();
                hasCurrencyId = Item.getHasCurrencyId();
                displayUserId = Item.getDisplayUserId();
                pointsText = Item.getPointsText();
                currencyId = Item.getCurrencyIdWhenNoPrizeName();
                isMineFlag = Item.isMine();
                formattedPlace = Item.formatPlace();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // isMine picks the color resource: onBackground when true, prize_found_text_color
            // otherwise, including for a null item; getColorFromResource resolves it through the
            // label's context.
            if (isMineFlag) {
                dirtyFlags |= 0x8L;
                labelOneTextColorVal = getColorFromResource(labelOne, com.selvetia.melbetgh.R.color.onBackground);
            } else {
                dirtyFlags |= 0x4L;
                labelOneTextColorVal = getColorFromResource(labelOne, com.selvetia.melbetgh.R.color.prize_found_text_color);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The currency text is bound whatever hasCurrencyId says; visibility is set separately
            // on the next line.
            TextViewBindingAdapter.setText(this.titleText, currencyId);
            ViewBindings.setVisibleFlag(this.titleText, hasCurrencyId);
            TextViewBindingAdapter.setText(this.labelOne, pointsText);
            ViewBindings.setTextColorRes(this.labelOne, labelOneTextColorVal, false);
            TextViewBindingAdapter.setText(this.labelTwo, prizeName);
            TextViewBindingAdapter.setText(this.labelFour, formattedPlace);
            TextViewBindingAdapter.setText(this.labelFive, displayUserId);
            ViewBindings.setVisibleFlag(this.labelFive, hasUserId);
        }
    }
}
