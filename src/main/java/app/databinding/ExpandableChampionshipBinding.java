/*
 * Themes an expandable championship card whose nine views are resolved at construction, three of
 * them by id. Each rebind pass reads the current sport palette once and paints the backgrounds,
 * the title text and the expand icon. The only dirty bit, 0x1, is set by invalidateAll, so colors
 * change only after invalidation and no model data is bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;

public class ExpandableChampionshipBinding extends MatchOutrightFooterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The header, championship name text and show-more ids land in slots 6, 7 and 8 of the
     * mapBindings array, and slots 0 to 5 are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.text_championship_name, 7);
        sViewsWithIds.put(R.id.show_more_collapse, 8);
    }

    private long dirtyFlags = -1L;

    public ExpandableChampionshipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, sViewsWithIds));
    }

    private ExpandableChampionshipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order, and slot 8
        // is passed as a plain View.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (LinearLayout) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[2]
                , (MaterialCardView) bindings[4]
                , (View) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        this.footerCard.setTag(null);
        this.expandIcon.setTag(null);
        this.oddsList.setTag(null);
        this.headerLayout.setTag(null);
        this.showMore.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 marks the theme work pending and makes hasPendingBindings report true
            // until the next pass clears it.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId
            ,  Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long themeDirty = dirtyFlags & 0x1L;
        ColorTheme theme;
        int textColor;
        int surfaceColor;
        int backgroundColor;
        // One palette lookup feeds three colors: getMain goes to the footer, list and header
        // backgrounds, getSurfaceTone12 to the show-more card, and getTextColor to the title and
        // icon. A null palette leaves all three at 0.
        if (themeDirty != 0 && (theme = ThemeWrapper.getSportColors()) != null) {
            textColor = theme.getTextColor();
            surfaceColor = theme.getSurfaceTone12();
            backgroundColor = theme.getMain();
        } else {
            backgroundColor = 0;
            textColor = 0;
            surfaceColor = 0;
        }
        if (themeDirty != 0) {
            footerCard.setCardBackgroundColor(backgroundColor);
            ViewBindings.setBackgroundColorValue(oddsList, backgroundColor);
            ViewBindings.setBackgroundColorValue(headerLayout, backgroundColor);
            showMore.setCardBackgroundColor(surfaceColor);
            ViewBindings.setTextColorRes(titleText, textColor, false);
            // ImageView.setImageTintList exists only from API 21, so on older builds the expand
            // icon keeps its layout tint while the other colors still apply.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                expandIcon.setImageTintList(Converters.convertColorToColorStateList(textColor));
            }
        }
    }
}
