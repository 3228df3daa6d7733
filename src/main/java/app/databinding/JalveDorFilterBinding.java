/*
 * Binds the filter bottom sheet, a card with a drag handle, a title and a filter list, to the
 * sport translations and colour theme. The constructor maps four slots, passes the handle, list
 * and card to the parent, and keeps the title TextView from slot 2 itself. One dirty bit, 0x1, is
 * set by invalidateAll and cleared by executeBindings. That bit decides whether the title text and
 * the handle, title and card colours are refreshed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class JalveDorFilterBinding extends FilterBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerFilters, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView titleView;

    // long
    private long dirtyFlags = -1L;
    /**
     * @param bindingComponent App binding component
     * @param root The root view of the layout.
     */
    public JalveDorFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private JalveDorFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        this.dragHandle.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with bit 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an invalidation during the pass survives
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String filterTitle = null;
        int mainStrong18 = 0;
        int primaryTextColor = 0;
        int backgroundColor = 0;
        // With null translations the title gets null text. With a null theme, every colour stays 0
        // for the handle tint, title text and card.
        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            if (sportTranslations != null) {
                filterTitle = sportTranslations.getFilterTitle();
            }
            if (colorTheme != null) {
                primaryTextColor = colorTheme.getPrimaryTextColor();
                mainStrong18 = colorTheme.getMainStrong18();
                backgroundColor = colorTheme.getMain();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The handle is tinted with mainStrong18, while the card takes the theme's main
            // colour.
            ViewBindings.setTint(this.dragHandle, mainStrong18);
            TextViewBindingAdapter.setText(this.titleView, filterTitle);
            ViewBindings.setTextColorRes(this.titleView, primaryTextColor, false);
            this.card.setCardBackgroundColor(backgroundColor);
        }
    }
}
