/*
 * Paints a card and a RecyclerView with the main color of the current sport theme. The layout has
 * no variables or observed fields, so its only dirty bit is 0x1. The constructor sets that bit
 * through invalidateAll. Later, executeBindings reads the theme once, clears the flags and applies
 * one color to both views. A theme change shows up only after invalidateAll runs again, because
 * nothing here listens for it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class CardBinding extends TournamentChooserDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = null;
    }
    /**
     * Starts at -1 so every bit counts as dirty before the first bind; invalidateAll then narrows
     * it to the single used bit 0x1.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout frameLayout;
    private final MaterialCardView cardView;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into a 3-slot array: slot 0 is the frame, slot 1
        // the card and slot 2 the RecyclerView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        // Tags are cleared after mapping, so the views no longer carry the markers mapBindings
        // used to find them.
        this.frameLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null theme the color stays 0, which is fully transparent, so the card and the
        // list both lose their background instead of keeping the previous color.
        int backgroundColor = 0;
        ColorTheme themeWrapperGetSportColors = null;
        if ((dirtyFlags & 0x1L) != 0) {
            themeWrapperGetSportColors = ThemeWrapper.getSportColors();
            if (themeWrapperGetSportColors != null) {
                backgroundColor = themeWrapperGetSportColors.getMain();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.cardView.setCardBackgroundColor(backgroundColor);
            ViewBindings.setBackgroundColorValue(this.recyclerView, backgroundColor);
        }
    }
}
