/*
 * Styles a card item from the sport theme and the sport translations, with no bound variable. Only
 * invalidateAll sets the single dirty bit 0x1. executeBindings then reads ThemeWrapper and
 * TranslationsPrefService once and writes colours, the card stroke, an icon tint and the live
 * label text. Twenty-one views go to the base class, and four more (root, inner card, icon, live
 * label) are kept here because only this pass touches them. Nothing else in the class marks it
 * dirty, so a theme or translation change shows only after invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JalveDorItemBinding8 extends ItemCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll. Bit 0x1 is the only bit this
     * class stores in the field.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final MaterialCardView itemCard;
    private final AppCompatImageView iconView;
    private final MaterialTextView liveLabel;

    static {
        // Maps these eight untagged views to slots 17 to 24. mapBindings fills slots 0 to 16 from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bet_slip_item_layout_bg, 17);
        sViewsWithIds.put(R.id.top_corner, 18);
        sViewsWithIds.put(R.id.bet_slip_item_league_icon, 19);
        sViewsWithIds.put(R.id.bet_slip_item_sport_icon, 20);
        sViewsWithIds.put(R.id.bet_slip_item_horizontal_line, 21);
        sViewsWithIds.put(R.id.boostedIcon, 22);
        sViewsWithIds.put(R.id.bet_slip_item_factor, 23);
        sViewsWithIds.put(R.id.league_name_group, 24);
    }

    public JalveDorItemBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, one past the highest slot used (24).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private JalveDorItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. The id-mapped slots 17 to 24 are passed
        // only as references and receive no setTag(null) below.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (TextView) bindings[23]
                , (AppCompatImageView) bindings[21]
                , (MaterialCardView) bindings[2]
                , (ConstraintLayout) bindings[17]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (MaterialCardView) bindings[9]
                , (TextView) bindings[13]
                , (ImageView) bindings[8]
                , (AppCompatImageView) bindings[20]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (AppCompatImageView) bindings[22]
                , (Group) bindings[24]
                , (View) bindings[15]
                , (View) bindings[16]
                , (ImageView) bindings[18]
                );
        primaryText.setTag(null);
        cardView.setTag(null);
        endIcon.setTag(null);
        subtitleText.setTag(null);
        actionIcon.setTag(null);
        actionCard.setTag(null);
        valueText.setTag(null);
        badgeImage.setTag(null);
        oddsText.setTag(null);
        stakeText.setTag(null);
        amountText.setTag(null);
        topDivider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemCard = (MaterialCardView) bindings[1];
        this.itemCard.setTag(null);
        this.iconView = (AppCompatImageView) bindings[10];
        this.iconView.setTag(null);
        this.liveLabel = (MaterialTextView) bindings[11];
        this.liveLabel.setTag(null);
        bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reports every id as handled and stores nothing, so setting a variable never
            // schedules a rebind.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. An invalidateAll during the pass
            // sets bit 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemCardStrokeWidth = 0.0F;
        String liveLabelText = null;
        int colorInfoButtonBase = 0;
        int colorInfoCardStroke = 0;
        int colorInfoAccentTone70 = 0;
        int colorInfoSportTone3Alt = 0;
        int colorInfoError = 0;
        int colorInfoSurfaceTone12 = 0;
        int colorInfoGreyTone = 0;
        int colorInfoWhiteTone10 = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            boolean themeIsLightMode = ThemeWrapper.isLightMode();
            // A null translations object leaves the live label text null. A null colour theme
            // leaves every colour 0, and those zeros are still applied below.
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            ColorTheme colorInfo = ThemeWrapper.getSportColors();
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= themeIsLightMode ? 0x4L : 0x2L;
            }
            // the item card only gets a stroke in light mode
            if (themeIsLightMode) {
                itemCardStrokeWidth = 1.0F;
            }
            if (translations != null) {
                liveLabelText = translations.getTournamentLive();
            }
            if (colorInfo != null) {
                colorInfoButtonBase = colorInfo.getButtonBase();
                colorInfoCardStroke = colorInfo.getMainBorder();
                colorInfoAccentTone70 = colorInfo.getAccentTone70();
                colorInfoSportTone3Alt = colorInfo.getSportTone3();
                colorInfoError = colorInfo.getError();
                colorInfoSurfaceTone12 = colorInfo.getSurfaceTone12();
                colorInfoGreyTone = colorInfo.getGreyTone();
                colorInfoWhiteTone10 = colorInfo.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setTextColorRes(this.primaryText, colorInfoSurfaceTone12, false);
            this.cardView.setCardBackgroundColor(colorInfoGreyTone);
            // endIcon's background and actionCard share the sport tone 3 colour. Both dividers and
            // the icon tint share the error colour.
            ViewBindings.setBackgroundTint(this.endIcon, colorInfoSportTone3Alt);
            ViewBindings.setTextColorRes(this.subtitleText, colorInfoWhiteTone10, false);
            ViewBindings.setTint(this.actionIcon, colorInfoAccentTone70);
            this.actionCard.setCardBackgroundColor(colorInfoSportTone3Alt);
            ViewBindings.setTextColorRes(this.valueText, colorInfoWhiteTone10, false);
            ViewBindings.setTint(this.badgeImage, colorInfoAccentTone70);
            ViewBindings.setTextColorRes(this.oddsText, colorInfoButtonBase, false);
            ViewBindings.setTextColorRes(this.stakeText, colorInfoWhiteTone10, false);
            ViewBindings.setTextColorRes(this.amountText, colorInfoWhiteTone10, false);
            ViewBindings.setBackgroundTint(this.topDivider, colorInfoError);
            this.itemCard.setCardBackgroundColor(colorInfoGreyTone);
            // Example: light mode passes 1.0F and dark mode 0.0F. The stroke colour on the next
            // line is set in both cases.
            ViewBindings.setCardStrokeWidth(this.itemCard, itemCardStrokeWidth);
            ViewBindings.setCardStrokeColor(this.itemCard, colorInfoCardStroke);
            TextViewBindingAdapter.setText(this.liveLabel, liveLabelText);
            ViewBindings.setTextColorRes(this.liveLabel, colorInfoButtonBase, false);
            ViewBindings.setBackgroundTint(this.bottomDivider, colorInfoError);
            // setImageTintList exists only from API 21. On older builds the icon keeps whatever
            // tint it already had.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorInfoError));
            }
        }
    }
}
