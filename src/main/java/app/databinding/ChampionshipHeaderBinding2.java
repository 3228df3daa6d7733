/*
 * Binds a championship header card to the sport color theme and to one String variable, the
 * championship name. Dirty bit 1 marks a new name set by setChampionshipName, and bit 2 marks a
 * theme refresh set by invalidateAll. executeBindings reapplies the stroke, background, text and
 * icon colors only when bit 2 is set. It writes the name into countText when either bit is set, so
 * a full invalidation also refreshes the name. titleText is only colored here; its text is not
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class ChampionshipHeaderBinding2 extends OutrightTournamentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AppCompatImageView mboundView5;
    /**
     * Bit 1 is the name and bit 2 is the theme; the constructor's invalidateAll replaces the
     * initial -1 with 2.
     */
    private long dirtyFlags = -1L;

    public ChampionshipHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slots 6 to 10 are found through the ids in sViewsWithIds, and slots 0 to 5
        // through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChampionshipHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ConstraintLayout) bindings[6], (ShapeableImageView) bindings[7], (AppCompatImageView) bindings[8], (View) bindings[2], (RecyclerView) bindings[3], (MaterialTextView) bindings[4], (LinearLayout) bindings[10], (MaterialCheckBox) bindings[9], (TextView) bindings[1]);
        this.cardRoot.setTag(null);
        this.dividerView.setTag(null);
        this.marketsList.setTag(null);
        // The icon in slot 5 is not passed to the superclass, so this class keeps its own
        // reference in order to tint it.
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, yet the name is still rebound, because the name step tests mask 3
            // (bits 1 and 2).
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 33 is the only one accepted; any other id returns false and nothing changes.
        if (33 != variableId) {
            return false;
        }
        setChampionshipName((String) variable);
        return true;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChampionshipName(@Nullable String championshipName) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // name.
        this.mChampionshipName = championshipName;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // ViewDataBinding is observable, so property listeners are told that variable 33 changed
        // before the rebind is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int buttonBase;
        int mainTone10 = 0;
        int greyTone = 0;
        int surfaceTone3Alt = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once after the flags are taken, so a single pass works with one name value.
        String championshipName = this.mChampionshipName;
        if ((dirtyFlags & 2) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                mainTone10 = sportColors.getMainTone10();
                greyTone = sportColors.getGreyTone();
                surfaceTone3Alt = sportColors.getSurfaceTone3();
            } else {
                buttonBase = 0;
            }
            if ((dirtyFlags & 2) != 0) {
                // The card stroke uses greyTone, the divider mainTone10 and the market list
                // background surfaceTone3; the title, the count text and the slot-5 icon all use
                // buttonBase.
                ViewBindings.setCardStrokeColor(this.cardRoot, greyTone);
                ViewBindings.setBackgroundColorValue(this.dividerView, mainTone10);
                ViewBindings.setBackgroundColorValue(this.marketsList, surfaceTone3Alt);
                ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
                ViewBindings.setTextColorRes(this.countText, buttonBase, false);
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.mboundView5.setImageTintList(Converters.convertColorToColorStateList(buttonBase));
                }
            }
        }
        // Example: after setChampionshipName the flags are 1, so 1 & 2 is 0 and the color step is
        // skipped, while 1 & 3 is 1 and countText gets the new name; a null name is passed to
        // setText as is.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.countText, championshipName);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views are looked up by id rather than by tag, and none of them takes a bound
        // value.
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.image_championship_icon, 7);
        sViewsWithIds.put(R.id.image_collapse, 8);
        sViewsWithIds.put(R.id.multi_checkbox, 9);
        sViewsWithIds.put(R.id.more_view, 10);
    }
}
