/*
 * Applies sport-theme colors to a stats row of four amount texts separated by three dividers on a
 * background layout. The superclass holds the four amount views. This class keeps the root layout
 * and the dividers in private fields of its own, because only it colors them. Colors are read in
 * executeBindings whenever bit 0x1 is set, which happens in the constructor and on each
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class StatsTextBinding extends FavoriteAmountsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final View dividerFirst;
    @NonNull
    private final View dividerSecond;
    @NonNull
    private final View dividerThird;

    public StatsTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots found through binding tags: the root in slot 0, amounts in the odd slots 1,
        // 3, 5 and 7, and dividers in the even slots 2, 4 and 6 between them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    private StatsTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
        );
        this.amountOne.setTag(null);
        this.amountTwo.setTag(null);
        this.amountThree.setTag(null);
        this.amountFour.setTag(null);
        // These views are assigned after the super call because the superclass constructor takes
        // only the four amount views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerFirst = (View) bindings[2];
        this.dividerFirst.setTag(null);
        this.dividerSecond = (View) bindings[4];
        this.dividerSecond.setTag(null);
        this.dividerThird = (View) bindings[6];
        this.dividerThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.theme.ColorTheme sportThemeColor = null;
        int sportThemeColorGetGreyTone = 0;
        int sportThemeColorGetButtonBase = 0;
        int sportThemeColorGetSportTone3Alt = 0;



        if ((dirtyFlags & 0x1L) != 0) {

                sportThemeColor = app.theme.ThemeWrapper.getSportColors();


                // A null theme leaves all three colors at 0, and those zeros are still applied to
                // text and backgrounds.
                if (sportThemeColor != null) {
                    // read sportThemeColor.getButtonBase()
                    sportThemeColorGetButtonBase = sportThemeColor.getButtonBase();
                    // read sportThemeColor.getSportTone3()
                    sportThemeColorGetSportTone3Alt = sportThemeColor.getSportTone3();
                    // read sportThemeColor.getGreyTone()
                    sportThemeColorGetGreyTone = sportThemeColor.getGreyTone();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // All four amounts share ButtonBase, and all three dividers share SportTone3.
            app.binding.views.ViewBindings.setTextColorRes(this.amountOne, sportThemeColorGetButtonBase, false);
            app.binding.views.ViewBindings.setTextColorRes(this.amountTwo, sportThemeColorGetButtonBase, false);
            app.binding.views.ViewBindings.setTextColorRes(this.amountThree, sportThemeColorGetButtonBase, false);
            app.binding.views.ViewBindings.setTextColorRes(this.amountFour, sportThemeColorGetButtonBase, false);
            // The root background uses greyTone, which sets it apart from the divider color.
            app.binding.views.ViewBindings.setBackgroundColorValue(this.rootLayout, sportThemeColorGetGreyTone);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.dividerFirst, sportThemeColorGetSportTone3Alt);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.dividerSecond, sportThemeColorGetSportTone3Alt);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.dividerThird, sportThemeColorGetSportTone3Alt);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only place that sets bit 0x1, so new theme colors reach the views only
            // after an invalidation.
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
        // Always returns true although no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
