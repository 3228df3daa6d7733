/*
 * Colors an expert-widget item's name text and card background from the current sport theme.
 * mapBindings fills a 5-slot array: slots 1, 3 and 4 go to the parent, and slots 0 and 2 stay in
 * this class. invalidateAll sets the only dirty bit, value 1. executeBindings clears it, reads the
 * theme and reapplies both colors. No variables or observed fields feed this process.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class ExpertMatchBinding extends ItemExpertWidgetBinding{

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The icon and the recycler view are found by id and get fixed slots 3 and 4 of the 5-slot
     * array.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.selvetia.melbetgh.R.id.championship_icon, 3);
        viewIdMap.put(com.selvetia.melbetgh.R.id.expert_widget_match_rv, 4);
    }

    private final ConstraintLayout contentLayout;
    private final MaterialCardView cardView;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ExpertMatchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5,
                        includedLayouts, viewIdMap));
    }

    private ExpertMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0,
                (ShapeableImageView) bindings[3],
                (AppCompatTextView) bindings[1],
                (RecyclerView) bindings[4]);

        nameText.setTag(null);

        contentLayout = (ConstraintLayout) bindings[0];
        contentLayout.setTag(null);

        cardView = (MaterialCardView) bindings[2];
        cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirty;

        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        long changed = dirty & 1L;
        // When bit value 1 is clear, nothing is applied; the flags have already been cleared
        // above.
        if (changed == 0L) return;

        int textColor = 0;
        int cardBg = 0;
        ColorTheme theme = ThemeWrapper.getSportColors();
        // A null theme leaves both colors at 0, so the text and card become transparent.
        if (theme != null) {
            textColor = theme.getWhiteTone10();
            cardBg = theme.getGreyTone();
        }

        ViewBindings.setTextColorRes(nameText, textColor, false);
        cardView.setCardBackgroundColor(cardBg);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag counts, because it has no included child bindings.
            return dirtyFlags != 0;
        }
    }
}
