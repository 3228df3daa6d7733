/*
 * Binds a card holding two texts and an image to the sport color theme. The constructor maps four
 * slots, passes them to ChampionshipItemBinding2, clears the tags of the bound views and schedules
 * the first bind. No variables are stored, so the single bit 1 set by invalidateAll drives every
 * pass, in which executeBindings reads ThemeWrapper.getSportColors() and colors the title, the
 * subtitle and the card background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class ItemJalveDorInfoBinding extends ChampionshipItemBinding2   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image has an id but no binding expression, so it is found by id and placed in slot
        // 3; the other slots come from binding tags.
        sViewsWithIds.put(com.appsflyer.R.id.image, 3);
    }

    // Long used to mark the views that will have a data change.
    private long mDirtyFlags = -1L;

    public ItemJalveDorInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 through 3, covering the card root, two texts and the image.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemJalveDorInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Only the card and the two texts are reset; the image's tag is left as is.
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; bit 1 is the only one this class uses.
                mDirtyFlags = 1L;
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
        // Copy and reset under the lock so a change made during binding triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three colors stay 0 when getSportColors() returns null, and 0 passed to
        // setCardBackgroundColor gives a transparent card.
        int buttonBaseColor = 0;
        int whiteTone10Color = 0;
        int greyToneColor = 0;
        ColorTheme sportColors = null;

        if ((dirtyFlags & 0x1L) != 0) {


                    // read ThemeWrapper.getSportColors()
                    sportColors = ThemeWrapper.getSportColors();


                if((dirtyFlags & 0x1L) != 0) {
                    if(sportColors != null) {
                        // read ThemeWrapper.getSportColors().getButtonBase()
                        buttonBaseColor = sportColors.getButtonBase();
                        // read ThemeWrapper.getSportColors().getWhiteTone10()
                        whiteTone10Color = sportColors.getWhiteTone10();
                        // read ThemeWrapper.getSportColors().getGreyTone()
                        greyToneColor = sportColors.getGreyTone();
                    }
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // buttonBaseColor goes to the title, greyToneColor to the card and
                // whiteTone10Color to the subtitle.
                ViewBindings.setTextColorRes(this.titleText, buttonBaseColor, false);
                this.cardView.setCardBackgroundColor(greyToneColor);
                ViewBindings.setTextColorRes(this.subtitleText, whiteTone10Color, false);
        }
    }
}
