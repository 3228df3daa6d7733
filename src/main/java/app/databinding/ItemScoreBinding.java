/*
 * Applies the sport color theme to six views of a ConstraintLayout-rooted row; the class stores no
 * data variables. The constructor maps seven slots, passes six views to
 * HomeBannerTalsaVoBoostBinding, keeps the root layout in a private field, clears the tags of all
 * seven views and schedules the first bind. Each pass triggered by the single bit 0x1 from
 * invalidateAll reads ThemeWrapper.getSportColors() and applies two of its colors to the texts,
 * the icon and the divider.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class ItemScoreBinding extends HomeBannerTalsaVoBoostBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null: all seven views are located through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Long used to mark the views that will have a data change.
    private long mDirtyFlags = -1L;

    public ItemScoreBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 through 6; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemScoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.oddsView.setTag(null);
        this.amountView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock so an invalidation during the bind leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both colors stay 0 if getSportColors() returns null, and that 0 is still pushed to every
        // view below.
        int buttonBaseColor = 0;
        ColorTheme sportColors = null;
        int surfaceTone12Color = 0;

        if ((dirtyFlags & 0x1L) != 0) {


                    // read ThemeWrapper.getSportColors()
                    sportColors = ThemeWrapper.getSportColors();


                if((dirtyFlags & 0x1L) != 0) {
                    if(sportColors != null) {
                        // read ThemeWrapper.getSportColors().getButtonBase()
                        buttonBaseColor = sportColors.getButtonBase();
                        // read ThemeWrapper.getSportColors().getSurfaceTone12()
                        surfaceTone12Color = sportColors.getSurfaceTone12();
                    }
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // surfaceTone12Color is shared by the title, odds and amount texts, the icon and
                // the divider; only the subtitle uses buttonBaseColor.
                ViewBindings.setTextColorRes(this.titleView, surfaceTone12Color, false);
                ViewBindings.setTextColorRes(this.subtitleView, buttonBaseColor, false);
                // The icon is handed to BetStakeViewHelper.setTeamLogo together with the color
                // instead of being tinted here.
                com.selvetia.app.utils.BetStakeViewHelper.setTeamLogo(this.iconView, surfaceTone12Color);
                ViewBindings.setTextColorRes(this.oddsView, surfaceTone12Color, false);
                ViewBindings.setTextColorRes(this.amountView, surfaceTone12Color, false);
                ViewBindings.setBackgroundColorValue(this.divider, surfaceTone12Color);
        }
    }
}
