/*
 * Binds a sport header row: a flag image, favorite icon, divider, arrow icon and title, all
 * colored from the current sport color theme. The constructor maps six view slots, passes five to
 * the base class, keeps the root container itself, clears the tags and schedules a first bind. One
 * dirty bit controls every update. On each pass executeBindings reads the theme, derives three
 * colors and applies them to four views; the flag image gets no theme value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.Converters;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.utils.BetStakeViewHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class SportIconBinding extends SportIconBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The flag is the only view found by id; it fills slot 5, and the other slots are found
        // through binding tags.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.flag, 5);
    }

    /**
     * Starts at -1, so everything reads as dirty until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootContainer;

    public SportIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SportIconBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root container, kept in this class; slots 1 to 5 go to the base class in
        // this cast order.
        super(bindingComponent, view, 0
                , (ShapeableImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (View) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (MaterialTextView) bindings[3]
                );
        // The flag view in slot 5 keeps its tag; only views located by tag have their tags cleared
        // here.
        this.favoriteIcon.setTag(null);
        this.dividerView.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 exists, so a full invalidation and any other rebind reason are handled
        // identically.
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any variable id is accepted, as this layout declares no variables to hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a concurrent invalidateAll from being lost: it
        // sets the bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sportDividerBackground = 0;
        int sportTextColor = 0;
        int sportSecondaryIcon = 0;
        ColorTheme sportColors = null;

        if ((dirtyFlags & 0x1L) != 0) {
                sportColors = ThemeWrapper.getSportColors();

                // When no theme is available, all three colors stay 0 and are still applied,
                // giving each view color value 0.
                if (sportColors != null) {
                    sportDividerBackground = sportColors.getMainTone10();
                    sportTextColor = sportColors.getButtonBase();
                    sportSecondaryIcon = sportColors.getWhiteTone10();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // setImageTintList exists only from API 21, so on older platform builds the favorite
            // icon keeps its layout tint.
            if (getBuildSdkInt() >= 21) {
                this.favoriteIcon.setImageTintList(Converters.convertColorToColorStateList(sportTextColor));
            }
            ViewBindings.setBackgroundColorValue(this.dividerView, sportDividerBackground);
            // The same value, sportSecondaryIcon, goes both to the arrow icon through
            // BetStakeViewHelper.setTeamLogo and to the title's text color.
            BetStakeViewHelper.setTeamLogo(this.arrowIcon, sportSecondaryIcon);
            ViewBindings.setTextColorRes(this.titleText, sportSecondaryIcon, false);
        }
    }
}
