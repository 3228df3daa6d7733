/*
 * Binds one expandable history row: it formats the cash-out date of the bound entity into the text
 * view and tints the layout background from the sport colour theme. Calls to setItem or
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then takes a snapshot
 * of the bits and clears them under the lock. It redraws the date for either bit, and redraws the
 * theme tint only on a full rebind.
 */
package app.databinding;

public class ExpandableItemBinding extends app.databinding.SelectableItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is found by its view id, in slot 3; slots 0 to 2 are views that carry
        // binding tags, which mapBindings uses to place them.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.expandable_img, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0x1: item changed, bit 0x2: full rebind
    private long dirtyFlags = -1L;

    public ExpandableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the view tree once and returns a four-slot array, and the private
        // constructor hands out views by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExpandableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        // Clearing the tags that mapBindings used to find these views keeps a later scan from
        // treating them as unbound binding targets.
        this.text.setTag(null);
        this.layout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit 0x2 and drops the initial -1, so the first executeBindings
        // paints both the theme tint and the date.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            // Variable id 30 is the only one accepted; any other id makes this return false so the
            // caller knows it was not applied.
            setItem((app.bet.model.CashOutHistoryEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with updateRegistration, so changes inside the item never
        // reach here; only a new setItem call triggers a redraw.
        return false;
    }

    @Override
    public void setItem(app.bet.model.CashOutHistoryEntity Item) {
        // The item is stored before the dirty bit is set, so a rebind that runs after the flag is
        // seen reads the new item.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.bet.model.CashOutHistoryEntity item = this.item;
        long themeFlags = 0x2L & dirtyFlags;
        app.theme.ColorTheme sportColors;
        int sportTone12Alt;
        // The theme is read only on a full rebind. A null theme leaves the tint at 0, which
        // Android treats as a fully transparent colour.
        if (themeFlags != 0 && (sportColors = app.theme.ThemeWrapper.getSportColors()) != null) {
            sportTone12Alt = sportColors.getSurfaceTone12();
        } else {
            sportTone12Alt = 0;
        }
        // The mask 0x3 means both an item change and a full rebind reformat the date. With a null
        // item, null is passed to the formatter.
        long itemFlags = dirtyFlags & 0x3L;
        java.lang.String cashOutDate = null;
        if (itemFlags != 0) {
            if (item != null) {
                cashOutDate = item.getCashOutDate();
            }
            cashOutDate = com.selvetia.app.utils.DateTimeUtils.formatIsoToLocal(cashOutDate);
        }
        if (itemFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, cashOutDate);
        }
        if (themeFlags != 0) {
            app.binding.views.ViewBindings.setBackgroundTintColor(this.layout, sportTone12Alt);
        }
    }
}
