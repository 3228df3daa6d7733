/*
 * Colours a tournament detail card from the theme. Title, subtitle and name text share one colour,
 * and amount and prize text share another. The frame and the top card share a background, and each
 * card gets its own stroke colour. Every paint step is gated on the full-rebind bit 0x2 that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.selvetia.melbetgh.R;

public class SportTournamentDetailBinding extends TournamentLeaderboardWinnersBinding {

    private static final ViewDataBinding.IncludedLayouts includesMap = null;

    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // The prize icon is looked up by id into slot 10, the last of the eleven slots. Unlike the
        // other views, it gets no setTag call below.
        viewIdsMap.put(R.id.prize_icon, 10);
    }
    private final ConstraintLayout rootLayout;
    private final FrameLayout frameLayout;
    // 0x2: full rebind
    private long dirtyFlags;

    public SportTournamentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // There are eleven slots: 0 is the root layout, 2 is a frame layout kept by this class,
        // and the rest go to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includesMap, viewIdsMap));
    }

    private SportTournamentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.prizeText.setTag(null);
        this.topCard.setTag(null);
        this.bottomCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests only bit 0x2, so each rebind repaints every view.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (57 == variableId) {

            setTournamentDetail((com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTournamentDetail(com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail sportTournamentDetail) {

        this.mSportTournamentDetail = sportTournamentDetail;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and reset together under the lock, so an invalidateAll that
            // arrives during binding survives to the next pass.
            this.dirtyFlags = 0;
        }
        int amountTextAndroidColorWhiteTone10 = 0;
        int sportColorsSurfaceTone12 = 0;
        int sportColorsGreyTone = 0;
        int sportColorsAccentColor = 0;
        int frameLayoutAndroidColorTertiaryTone3 = 0;
        int titleTextAndroidColorButtonBase = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            // With no theme every colour stays 0 and is still applied to all views.
            if (sportColors != null) {
                // One button-base value colours the title, subtitle and name text.
                titleTextAndroidColorButtonBase = sportColors.getButtonBase();
                sportColorsSurfaceTone12 = sportColors.getSurfaceTone12();
                sportColorsGreyTone = sportColors.getGreyTone();
                sportColorsAccentColor = sportColors.getAccentColor();
                amountTextAndroidColorWhiteTone10 = sportColors.getWhiteTone10();
                // The tertiary tone is reused as both the frame background and the top card's
                // background.
                frameLayoutAndroidColorTertiaryTone3 = sportColors.getTertiaryTone3();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setTextColorRes(this.titleText, titleTextAndroidColorButtonBase, false);
            ViewBindings.setBackgroundColorValue(this.frameLayout, frameLayoutAndroidColorTertiaryTone3);
            ViewBindings.setTextColorRes(this.subtitleText, titleTextAndroidColorButtonBase, false);
            // The icon gets a tint from the surface tone rather than a background.
            ViewBindings.setImageTint(this.iconImage, sportColorsSurfaceTone12);
            ViewBindings.setTextColorRes(this.amountText, amountTextAndroidColorWhiteTone10, false);
            ViewBindings.setTextColorRes(this.nameText, titleTextAndroidColorButtonBase, false);
            ViewBindings.setTextColorRes(this.prizeText, amountTextAndroidColorWhiteTone10, false);
            // The grey tone serves twice: as the top card's stroke and as the bottom card's fill.
            this.topCard.setCardBackgroundColor(frameLayoutAndroidColorTertiaryTone3);
            ViewBindings.setCardStrokeColor(this.topCard, sportColorsGreyTone);
            this.bottomCard.setCardBackgroundColor(sportColorsGreyTone);
            ViewBindings.setCardStrokeColor(this.bottomCard, sportColorsAccentColor);
        }
    }
}
