/*
 * Colors a favorite-team matches screen from the sport theme: two text colors, a root background
 * and a tint on the content layout. The constructor maps ten views, clears the binding tags of the
 * four it updates and calls invalidateAll, which sets dirty bit 0x1 and schedules executeBindings.
 * That method reads and clears the flags, fetches the theme once, and applies the colors only when
 * 0x1 was set. Nothing else sets the bit, so theme changes reach the views only after another
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.selvetia.melbetgh.R;

public class FavoriteTeamMatchesBinding extends FavoriteTeamDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions, keyed to slots 4 to 9. Slots 0 to 3 are the tagged views
     * bound below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.button_back, 5);
        sViewsWithIds.put(R.id.favorite_team_logo, 6);
        sViewsWithIds.put(R.id.favorite_img, 7);
        sViewsWithIds.put(R.id.toolbarNew, 8);
        sViewsWithIds.put(R.id.favorite_team_matches_rv, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // variables
    private long mDirtyFlags = -1L;

    public FavoriteTeamMatchesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns ten slots, matching the highest index, 9, used in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FavoriteTeamMatchesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.selvetia.app.application.toolbar.SimpleAppBar) bindings[8]
        );
        this.teamName.setTag(null);
        this.leagueName.setTag(null);
        // Slot 0 is kept in this class rather than passed to the superclass, so only this class
        // recolors it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and nothing is stored. executeBindings reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock keeps a concurrent invalidateAll from being lost:
            // its bit lands in mDirtyFlags after the copy and triggers another pass.
            mDirtyFlags = 0;
        }
        int textColorLeague = 0;
        int viewTextColor = 0;
        int rootBackground = 0;
        int betTypeColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            // Without a theme, all four colors remain 0, and those zeros are still passed to the
            // setters.
            if (sportColors != null) {
                viewTextColor = sportColors.getButtonBase();
                rootBackground = sportColors.getMainBase();
                textColorLeague = sportColors.getWhiteTone10();
                betTypeColor = sportColors.getMainTone8();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setTextColorRes(this.teamName,viewTextColor, false);
            ViewBindings.setTextColorRes(this.leagueName,textColorLeague, false);
            ViewBindings.setBackgroundColorValue(this.rootLayout, rootBackground);
            // contentLayout gets mainTone8 as a background tint rather than a background color.
            // rootLayout, by contrast, gets mainBase as its background.
            ViewBindings.setBackgroundTintColor(this.contentLayout, betTypeColor);
        }
    }
}
