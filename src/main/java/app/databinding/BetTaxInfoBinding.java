/*
 * Fills five included tax-info rows: every row gets a fixed title from string resources and a
 * subtitle taken from a SparseArray of strings passed in through setItems. Changes are tracked as
 * bits in mDirtyFlags. setItems and invalidateAll set bits and request a rebind, and onFieldChange
 * records changes reported by the five child bindings. executeBindings later takes and clears
 * those bits, writes only the parts they cover, and then runs each child's own pending bindings.
 * The child rows are contained bindings, so invalidation, lifecycle owner and pending checks are
 * passed on to all five of them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BetTaxInfoBinding  extends TabListBinding  {

    /**
     * Six binding slots: slot 0 is the root layout, and slots 1 to 5 each hold an included
     * view_tax_info layout, which mapBindings turns into a child binding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static  {
        INCLUDES.setIncludes(0, new String[]{"view_tax_info", "view_tax_info", "view_tax_info", "view_tax_info", "view_tax_info"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{com.selvetia.melbetgh.R.layout.view_tax_info, com.selvetia.melbetgh.R.layout.view_tax_info, com.selvetia.melbetgh.R.layout.view_tax_info, com.selvetia.melbetgh.R.layout.view_tax_info, com.selvetia.melbetgh.R.layout.view_tax_info});
    }
    /**
     * Bits 0x1 to 0x10 mark a change reported by one of the five child bindings, 0x20 marks new
     * items, and 0x40 marks a full invalidation; the constructor's invalidateAll replaces the
     * initial -1 with 0x40.
     */
    private long mDirtyFlags = -1;

    public BetTaxInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds));
    }

    private BetTaxInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local fields this binding can observe, which matches the ids 0 to
        // 4 handled in onFieldChange.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[0]
                , (TitleSubtitleBinding3) bindings[2]
                , (TitleSubtitleBinding3) bindings[1]
                , (TitleSubtitleBinding3) bindings[5]
                , (TitleSubtitleBinding3) bindings[4]
                , (TitleSubtitleBinding3) bindings[3]
        );
        this.tabRoot.setTag(null);
        // Registering each child as contained lets this binding drive the child's rebinds from its
        // own executeBindings.
        setContainedBinding( this.tabFirst);
        setContainedBinding( this.tabSecond);
        setContainedBinding( this.tabThird);
        setContainedBinding( this.tabFourth);
        setContainedBinding( this.tabFifth);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings write both titles and subtitles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the bit rather than OR-ing it, so any pending bits are replaced by
            // 0x40. That bit falls inside both the 0x60 and 0x40 masks, so the next pass rewrites
            // everything.
            mDirtyFlags = 64;
        }
        this.tabSecond.invalidateAll();
        this.tabFirst.invalidateAll();
        this.tabFifth.invalidateAll();
        this.tabFourth.invalidateAll();
        this.tabThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; after that the binding reports pending if any one
            // child still has work, checked in a fixed order that stops at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabSecond.hasPendingBindings()) {
            return true;
        }
        if (tabFirst.hasPendingBindings()) {
            return true;
        }
        if (tabFifth.hasPendingBindings()) {
            return true;
        }
        if (tabFourth.hasPendingBindings()) {
            return true;
        }
        if (tabThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 251 is accepted, and its value is cast to a SparseArray of strings;
        // every other id returns false so the caller knows nothing was set.
        if (251 == variableId) {
            setItems((android.util.SparseArray<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItems(@Nullable android.util.SparseArray Items) {
        this.tabItems = Items;
        synchronized(this) {
            // 0x20 alone covers only the subtitles. For example, a setItems call after the first
            // pass leaves dirtyFlags at 0x20, which passes the 0x60 test but fails the 0x40 test,
            // so titles are not re-read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tabSecond.setLifecycleOwner(lifecycleOwner);
        this.tabFirst.setLifecycleOwner(lifecycleOwner);
        this.tabFifth.setLifecycleOwner(lifecycleOwner);
        this.tabFourth.setLifecycleOwner(lifecycleOwner);
        this.tabThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id from 0 to 4 maps to its own handler. An id outside that range
        // returns false, and no flag is set.
        switch (localFieldId) {
            case 0 :
                return onChangeBetAmountTaxInfo((TitleSubtitleBinding3) object, fieldId);
            case 1 :
                return onChangeBettingTaxInfo((TitleSubtitleBinding3) object, fieldId);
            case 2 :
                return onChangePossibleWinInfo((TitleSubtitleBinding3) object, fieldId);
            case 3 :
                return onChangePossibleWinTaxInfo((TitleSubtitleBinding3) object, fieldId);
            case 4 :
                return onChangePureWinTaxInfo((TitleSubtitleBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBetAmountTaxInfo(TitleSubtitleBinding3 TabFirst, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other field id reports no change. The same rule
        // holds for the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBettingTaxInfo(TitleSubtitleBinding3 TabSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePossibleWinInfo(TitleSubtitleBinding3 TabThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePossibleWinTaxInfo(TitleSubtitleBinding3 TabFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePureWinTaxInfo(TitleSubtitleBinding3 TabFifth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setItems that arrives while this
        // pass runs therefore sets bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TabFifthGetItem3 = null;
        java.lang.String TabSecondGetItem1 = null;
        android.util.SparseArray<java.lang.String> Items = this.tabItems;
        java.lang.String TabFourthGetItem2 = null;
        java.lang.String TabFirstGetItem = null;
        java.lang.String TabThirdGetItem4 = null;

        if ((dirtyFlags & 0x60L) != 0) {



                // When Items is null, all five subtitle locals stay null, so every row's subtitle
                // is set to null rather than keeping its old text.
                if (Items != null) {
                    // read Items.get(3)
                    TabFifthGetItem3 = Items.get(3);
                    // read Items.get(0)
                    TabSecondGetItem1 = Items.get(0);
                    // read Items.get(4)
                    TabFourthGetItem2 = Items.get(4);
                    // read Items.get(1)
                    TabFirstGetItem = Items.get(1);
                    // read Items.get(2)
                    TabThirdGetItem4 = Items.get(2);
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Keys go to rows as 1 to first, 0 to second, 4 to third, 3 to fourth and 2 to fifth;
            // a missing key yields null for that row.
            this.tabFirst.setSubtitle(TabFirstGetItem);
            this.tabSecond.setSubtitle(TabSecondGetItem1);
            this.tabThird.setSubtitle(TabFourthGetItem2);
            this.tabFourth.setSubtitle(TabFifthGetItem3);
            this.tabFifth.setSubtitle(TabThirdGetItem4);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Titles come from constant string resources, so they are written only on a full
            // invalidation (0x40).
            this.tabFirst.setTitle(getRoot().getResources().getString(com.selvetia.melbetgh.R.string.text_bet_amount_after_tax));
            this.tabSecond.setTitle(getRoot().getResources().getString(com.selvetia.melbetgh.R.string.text_betting_tax));
            this.tabThird.setTitle(getRoot().getResources().getString(com.selvetia.melbetgh.R.string.text_possible_win_after_tax));
            this.tabFourth.setTitle(getRoot().getResources().getString(com.selvetia.melbetgh.R.string.text_possible_win_tax));
            this.tabFifth.setTitle(getRoot().getResources().getString(com.selvetia.melbetgh.R.string.text_pure_win_tax));
        }
        // Every child runs its own pending bindings on each pass, whether or not any of this
        // binding's bits were set.
        executeBindingsOn(this.tabSecond);
        executeBindingsOn(this.tabFirst);
        executeBindingsOn(this.tabFifth);
        executeBindingsOn(this.tabFourth);
        executeBindingsOn(this.tabThird);
    }
}
