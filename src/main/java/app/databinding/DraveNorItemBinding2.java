/*
 * Tints the icons and colors the texts of an item row from the sport theme. The constructor maps
 * 11 views and sets dirty bit 0x1 through invalidateAll. Three of these views, a status card, a
 * status text and a ZalraVelView, are found by id, and the rest are tagged in the layout.
 * executeBindings reads four theme colors once per rebind and applies them. The left and right
 * icons share whiteTone10, the center icon takes accentTone70, and each of four texts takes one of
 * the colors. Variables are not stored, so colors change only through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import androidx.databinding.adapters.Converters;

import com.selvetia.app.application.dravenor.utils.ZalraVelView;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class DraveNorItemBinding2 extends DraveNorItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill indexes 8 to 10; the three views are handed to the superclass but get no
        // theme values in this class.
        sViewsWithIds.put(R.id.status_card, 8);
        sViewsWithIds.put(R.id.tv_bet_status, 9);
        sViewsWithIds.put(R.id.stake_status_view, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DraveNorItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DraveNorItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not array order: image views at indexes 7, 5
        // and 6, then the ZalraVelView, the card and the status text, then four text views at
        // indexes 1, 4, 2 and 3.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (ZalraVelView) bindings[10]
            , (MaterialCardView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.iconLeft.setTag(null);
        this.iconCenter.setTag(null);
        this.iconRight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colors_secondaryTextColor = 0;
        int colors_titleTextColor = 0;
        int colors_failedTextColor = 0;
        int colors_successTextColor = 0;

        ColorTheme sportColors = null;
        if ((dirtyFlags & 0x1L) != 0) {
            sportColors = ThemeWrapper.getSportColors();
            // With a null theme, each of the four colors stays 0 and is still applied below.
            if (sportColors != null) {
                colors_secondaryTextColor = sportColors.getButtonBase();
                colors_titleTextColor = sportColors.getTertiaryTone15();
                colors_failedTextColor = sportColors.getAccentTone70();
                colors_successTextColor = sportColors.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // setImageTintList exists only from API 21, so below that level the side icons keep
            // their layout tint, while the center icon goes through ViewBindings.setImageTint
            // without this check.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconLeft.setImageTintList(Converters.convertColorToColorStateList(colors_successTextColor));
            }
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconRight.setImageTintList(Converters.convertColorToColorStateList(colors_successTextColor));
            }
            ViewBindings.setImageTint(this.iconCenter, colors_failedTextColor);
            // buttonBase goes to secondText, whiteTone10 to thirdText and fourthText, and
            // tertiaryTone15 to fifthText.
            ViewBindings.setTextColorRes(this.secondText, colors_secondaryTextColor,false);
            ViewBindings.setTextColorRes(this.thirdText, colors_successTextColor,false);
            ViewBindings.setTextColorRes(this.fourthText, colors_successTextColor,false);
            ViewBindings.setTextColorRes(this.fifthText, colors_titleTextColor,false);
        }
    }
}
