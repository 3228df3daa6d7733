/*
 * Binds a card that shows up to four bet buttons, each an included layout, with dividers between
 * them, filling button i from element i of a list of BetAmountViewModel. setItems stores the list
 * and marks it dirty. executeBindings reads the size, fetches only the elements that exist for
 * dirty slots, registers each fetched model so its changes come back through onFieldChange, and
 * pushes text into the buttons. Each slot has its own dirty mask, so a change in one model redraws
 * only that button, while theme colors are reapplied only on invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.jalvedor.model.BetAmountViewModel;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class MatchCardBinding4 extends ItemListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds = null;
    static {
        // Nine view slots in all; the container in slot 1 holds the four button layouts, which
        // land in slots 5 to 8.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(1
                , new String[]{"view_button_favorite_bet", "view_button_favorite_bet", "view_button_favorite_bet", "view_button_favorite_bet"}
                , new int[]{5, 6, 7, 8}
                , new int[]{R.layout.view_button_favorite_bet, R.layout.view_button_favorite_bet, R.layout.view_button_favorite_bet, R.layout.view_button_favorite_bet});
    }
    private final MaterialCardView cardView;
    private final LinearLayout container;
    private final View divider;
    private final View divider2;
    private final View divider3;
    /**
     * Bit meanings: 0x1, 0x2, 0x8 and 0x10 mark changes reported for a ListItemBinding; 0x40,
     * 0x80, 0x20 and 0x4 mark changes in the models for items 0 to 3; 0x100 a new list; 0x200
     * property 130 of item 3; 0x400 a full refresh. Bits from 0x800 up are set only on the local
     * copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    public MatchCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private MatchCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (ListItemBinding) bindings[5]
                , (ListItemBinding) bindings[6]
                , (ListItemBinding) bindings[7]
                , (ListItemBinding) bindings[8]
        );
        // Makes this binding the container of each button binding, so a rebind that a button
        // requests is run through this binding.
        setContainedBinding((ListItemBinding) bindings[5]);
        setContainedBinding((ListItemBinding) bindings[6]);
        setContainedBinding((ListItemBinding) bindings[7]);
        setContainedBinding((ListItemBinding) bindings[8]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.divider2 = (View) bindings[3];
        this.divider2.setTag(null);
        this.divider3 = (View) bindings[4];
        this.divider3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x400 is part of every slot mask tested in
            // executeBindings. The buttons are invalidated too since they keep their own flags.
            dirtyFlags = 0x400L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so observers registered by each button follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        fourthItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work held only in a button also counts, since each button keeps its own dirty
        // flags.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 80 is accepted; its value must be a List or null, else the cast throws
        // ClassCastException.
        if (80 == variableId) {
            setItems((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(List Items) {
        this.items = Items;
        synchronized (this) {
            // 0x100 is in all four slot masks, so a new list refreshes every button.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 2, 5, 6 and 7 are the ones executeBindings registers for items 3, 2, 0
        // and 1. Ids 0, 1, 3 and 4 are cast to ListItemBinding.
        switch (localFieldId) {
            case 0:
                return onChangeFavoriteBetB((ListItemBinding) object, fieldId);
            case 1:
                return onChangeFavoriteBetD((ListItemBinding) object, fieldId);
            case 2:
                return onChangeOddD((BetAmountViewModel) object, fieldId);
            case 3:
                return onChangeFavoriteBetA((ListItemBinding) object, fieldId);
            case 4:
                return onChangeFavoriteBetC((ListItemBinding) object, fieldId);
            case 5:
                return onChangeOddC((BetAmountViewModel) object, fieldId);
            case 6:
                return onChangeOddA((BetAmountViewModel) object, fieldId);
            case 7:
                return onChangeOddB((BetAmountViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFavoriteBetB(ListItemBinding FavoriteBet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFavoriteBetD(ListItemBinding FavoriteBet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOddD(BetAmountViewModel Odd, int fieldId) {
        // fieldId 0 is a whole-object change and 130 a single property, and both touch only the
        // fourth button's mask 0x704. Any other property returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFavoriteBetA(ListItemBinding FavoriteBet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFavoriteBetC(ListItemBinding FavoriteBet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOddC(BetAmountViewModel Odd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOddA(BetAmountViewModel Odd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOddB(BetAmountViewModel Odd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String FavoriteBetOddInputValue2 = null;
        boolean FavoriteBetFirstStore1MarketOddsSize3 = false;
        String FavoriteBetOddHrValueString3 = null;
        String FavoriteBetOddHrValueString2 = null;
        String FavoriteBetOddHrValueString = null;
        boolean FavoriteBetFirstStore1MarketOddsSize2 = false;
        int viewBackgroundColorRes = 0;
        int viewTintRes = 0;
        boolean FavoriteBetFirstStore1MarketOddsSize0 = false;
        boolean FavoriteBetFirstStore1MarketOddsSize1 = false;
        BetAmountViewModel FavoriteBetOdd2;
        BetAmountViewModel FavoriteBetOdd0;
        BetAmountViewModel FavoriteBetOdd1;
        BetAmountViewModel FavoriteBetOdd3;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so changes during this pass set fresh
            // bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List Items = this.items;
        // Theme colors are read only on a full refresh; with no theme both values stay 0 and are
        // applied anyway.
        if ((dirtyFlags & 0x400L) != 0) {
            final ColorTheme colorsLiveColorTheme = ThemeWrapper.getSportColors();
            if (colorsLiveColorTheme != null) {
                viewTintRes = colorsLiveColorTheme.getSportTone3();
                viewBackgroundColorRes = colorsLiveColorTheme.getGreyTone();
            }
        }
        // 0x7e4 is the union of the four slot masks, so the size is read only when some slot needs
        // work; a null list counts as size 0.
        if ((dirtyFlags & 0x7e4L) != 0) {

            int ItemsSize = 0;
            if (Items != null) {
                // read Items.size()
                ItemsSize = Items.size();
            }
            // Each size test runs only for a dirty slot and records its outcome as a bit. For
            // example, a new two-element list (0x100) gives size > 3 false (0x8000), > 0 true
            // (0x4000), > 2 false (0x800) and > 1 true (0x40000), so only items 0 and 1 are
            // fetched.
            if ((dirtyFlags & 0x704L) != 0) {
                // read Items.size() > 3
                FavoriteBetFirstStore1MarketOddsSize3 = ItemsSize > 3;
                if (FavoriteBetFirstStore1MarketOddsSize3) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                // read Items.size() > 0
                FavoriteBetFirstStore1MarketOddsSize1 = ItemsSize > 0;
                if (FavoriteBetFirstStore1MarketOddsSize1) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                // read Items.size() > 2
                FavoriteBetFirstStore1MarketOddsSize0 = ItemsSize > 2;
                if (FavoriteBetFirstStore1MarketOddsSize0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {
                // read Items.size() > 1
                FavoriteBetFirstStore1MarketOddsSize2 = ItemsSize > 1;
                if (FavoriteBetFirstStore1MarketOddsSize2) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // The element is fetched only when the list is long enough, so get(3) stays in range;
        // every element must be a BetAmountViewModel or the cast throws.
        if ((dirtyFlags & 0x10000L) != 0) {

            FavoriteBetOdd3 = null;
            if (Items != null) {
                // read Items.get(3)
                FavoriteBetOdd3 = (BetAmountViewModel) Items.get(3);
            }
            // Registering under local field 2 makes a later change of this model arrive as
            // onChangeOddD; passing null drops the previous registration.
            updateRegistration(2, FavoriteBetOdd3);

            // The fourth button shows the input value, while the other three show the formatted
            // amount.
            if (FavoriteBetOdd3 != null) {
                // read FavoriteBetOdd.inputValue
                FavoriteBetOddInputValue2 = FavoriteBetOdd3.getInputValue();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            FavoriteBetOdd2 = null;
            if (Items != null) {
                // read Items.get(2)
                FavoriteBetOdd2 = (BetAmountViewModel) Items.get(2);
            }
            updateRegistration(5, FavoriteBetOdd2);

            if (FavoriteBetOdd2 != null) {
                FavoriteBetOddHrValueString3 = FavoriteBetOdd2.getFormattedAmount();
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            FavoriteBetOdd0 = null;
            if (Items != null) {
                FavoriteBetOdd0 = (BetAmountViewModel) Items.get(0);
            }
            updateRegistration(6, FavoriteBetOdd0);

            if (FavoriteBetOdd0 != null) {
                FavoriteBetOddHrValueString2 = FavoriteBetOdd0.getFormattedAmount();
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {

            FavoriteBetOdd1 = null;
            if (Items != null) {
                FavoriteBetOdd1 = (BetAmountViewModel) Items.get(1);
            }
            updateRegistration(7, FavoriteBetOdd1);

            if (FavoriteBetOdd1 != null) {
                FavoriteBetOddHrValueString = FavoriteBetOdd1.getFormattedAmount();
            }
        }
        // a button gets its item's value only when the list holds an item for it
        if ((dirtyFlags & 0x520L) == 0 || !FavoriteBetFirstStore1MarketOddsSize0) {
            FavoriteBetOddHrValueString3 = null;
        }
        if ((dirtyFlags & 0x540L) == 0 || !FavoriteBetFirstStore1MarketOddsSize1) {
            FavoriteBetOddHrValueString2 = null;
        }
        if ((dirtyFlags & 0x704L) == 0 || !FavoriteBetFirstStore1MarketOddsSize3) {
            FavoriteBetOddInputValue2 = null;
        }
        if ((dirtyFlags & 0x580L) == 0 || !FavoriteBetFirstStore1MarketOddsSize2) {
            FavoriteBetOddHrValueString = null;
        }
        // A button is touched only when its slot mask is dirty. With the two-element example, the
        // first two buttons get their amounts and the third and fourth get null text.
        if ((dirtyFlags & 0x540L) != 0) {
            this.firstItem.setText(FavoriteBetOddHrValueString2);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            this.secondItem.setText(FavoriteBetOddHrValueString);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            this.thirdItem.setText(FavoriteBetOddHrValueString3);
        }
        if ((dirtyFlags & 0x704L) != 0) {
            this.fourthItem.setText(FavoriteBetOddInputValue2);
        }
        // The stroke and all three dividers share the sport tone, while the container takes the
        // grey tone.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindings.setCardStrokeColor(this.cardView, viewTintRes);
            ViewBindings.setBackgroundColorValue(this.container, viewBackgroundColorRes);
            ViewBindings.setBackgroundColorValue(this.divider, viewTintRes);
            ViewBindings.setBackgroundColorValue(this.divider2, viewTintRes);
            ViewBindings.setBackgroundColorValue(this.divider3, viewTintRes);
        }
        // Runs each button's pending bindings now, after the text calls above, instead of leaving
        // them to a separate pass.
        ViewDataBinding.executeBindingsOn(this.firstItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.fourthItem);
    }
}
