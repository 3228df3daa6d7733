/*
 * Applies the sport colour theme, a light-mode stroke and one translated league label to a match
 * card layout, and hosts an included layout bound through its own CardPairBinding (periodsView).
 * Two dirty bits are kept: 0x2 comes from invalidateAll and triggers the full theme pass, and 0x1
 * comes from onChangeShareItem when the included binding reports a whole-object change.
 * executeBindings snapshots the bits, applies the theme block only when 0x2 is present, and then
 * always runs the included binding's own pass. invalidateAll and hasPendingBindings both reach
 * through to periodsView, so the pair is invalidated and queried together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;

public class JalveDorItemBinding3 extends MatchCardBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The array has twenty-three slots; the view in slot 1 (constraintRoot) holds the included
        // layout, whose binding lands in slot 15 and reaches the parent constructor as
        // periodsView.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(1, new String[]{"item_share_promotion_group"}, new int[]{15}, new int[]{com.selvetia.melbetgh.R.layout.item_share_promotion_group});
        // The seven views listed below are located by resource id into slots 16 to 22; the
        // remaining slots come from the layout's tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_league_icon, 16);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_sport_icon, 17);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.bet_builder_icon, 18);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.stake_name_recycle, 19);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.boostedIcon, 20);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.status_oval, 21);
        viewsWithIds.put(com.selvetia.melbetgh.R.id.league_name_group, 22);
    }

    private final MaterialCardView cardView2;
    private final ConstraintLayout constraintRoot;
    private final androidx.appcompat.widget.AppCompatImageView statusIcon;
    private final com.google.android.material.textview.MaterialTextView leagueName;
    /**
     * Bit 0x2 requests the full theme pass and bit 0x1 records a change in the included binding;
     * the constructor replaces the initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1;

    public JalveDorItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    private JalveDorItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one locally observed field, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatImageView) bindings[18], (com.google.android.material.textview.MaterialTextView) bindings[9], (TextView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (TextView) bindings[2], (MaterialCardView) bindings[6], (TextView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[17], (TextView) bindings[5], (TextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[20], (View) bindings[14], (androidx.constraintlayout.widget.Group) bindings[22], (app.databinding.CardPairBinding) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[19], (View) bindings[12], (TextView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[21]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.logoSecond.setTag(null);
        this.scoreText.setTag(null);
        this.cardView.setTag(null);
        this.timeText.setTag(null);
        this.teamOneText.setTag(null);
        this.teamTwoText.setTag(null);
        this.dividerView.setTag(null);
        cardView2 = (MaterialCardView) bindings[0];
        this.cardView2.setTag(null);
        constraintRoot = (ConstraintLayout) bindings[1];
        constraintRoot.setTag(null);
        statusIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        statusIcon.setTag(null);
        leagueName = (com.google.android.material.textview.MaterialTextView) bindings[8];
        leagueName.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.periodsView);
        this.bottomDivider.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2 and drops any pending 0x1, since every pass also runs the included
            // binding.
            this.dirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so its own views are rewritten when
        // executeBindingsOn reaches it.
        this.periodsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (periodsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and keeps nothing; no variable feeds executeBindings.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShareItem((CardPairBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareItem(CardPairBinding ShareItem, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks 0x1 and returns true; any other field id
            // returns false and leaves the flags untouched.
            case androidx.databinding.library.baseAdapters.BR._all: {
                synchronized (this) {
                        dirtyFlags |= (0x1L);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy then clear under the lock, so flags raised during this pass stay set for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int errorColor = 0;
        int mainBaseColor = 0;
        ColorTheme sportColors = null;
        float cardShadowsDrawableLStroke = 0;
        String tournamentLive = null;
        SportTranslationsData sportTranslations = null;
        int sportTone3AltColor = 0;
        int mainToneAltColor = 0;
        int buttonBaseColor = 0;
        boolean themeWrapperIsLightMode = false;
        int whiteTone10Color = 0;
        int textColorColor = 0;
        int greyToneColor = 0;

        // Only a 0x2 pass reads theme and translations; a pass started by bit 0x1 alone skips
        // straight to executeBindingsOn and leaves this card's colours as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            // read ThemeWrapper.isLightMode()
            themeWrapperIsLightMode = ThemeWrapper.isLightMode();
            // read sportTranslations
            sportTranslations = TranslationsPrefService.getSportTranslations();
            // read ThemeWrapper.getSportColors()
            sportColors = ThemeWrapper.getSportColors();

            // record which light-mode branch was taken
            if ((dirtyFlags & 0x2L) != 0) {
                if(themeWrapperIsLightMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Stroke width follows the mode: light mode gives cardView2 a stroke of width 1.0
            // coloured with getMainTone5, and dark mode sets the width to 0.0.
            if(themeWrapperIsLightMode) {
                cardShadowsDrawableLStroke = 1.0f;
            } else {
                cardShadowsDrawableLStroke = 0.0f;
            }
            if (sportTranslations != null) {
                // read sportTranslations.getTournamentLive()
                tournamentLive = sportTranslations.getTournamentLive();
            }


            // With no theme, every colour below stays 0 and is still applied, including the card
            // background and stroke colours.
            if (sportColors != null) {
                // read sportColors.getButtonBase()
                buttonBaseColor = sportColors.getButtonBase();
                // read sportColors.getMainTone5()
                mainToneAltColor = sportColors.getMainTone5();
                // read sportColors.getMainBase()
                mainBaseColor = sportColors.getMainBase();
                // read sportColors.getSportTone3()
                sportTone3AltColor = sportColors.getSportTone3();
                // read sportColors.getError()
                errorColor = sportColors.getError();
                // read sportColors.getTextColor()
                textColorColor = sportColors.getTextColor();
                // read sportColors.getGreyTone()
                greyToneColor = sportColors.getGreyTone();
                // read sportColors.getWhiteTone10()
                whiteTone10Color = sportColors.getWhiteTone10();
            }
        }

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.setTextColorRes(this.titleText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.subtitleText, textColorColor, false);
            ViewBindings.setBackgroundColorValue(this.logoSecond, mainBaseColor);
            ViewBindings.setTextColorRes(this.scoreText, whiteTone10Color, false);
            this.cardView.setCardBackgroundColor(sportTone3AltColor);
            ViewBindings.setTextColorRes(this.timeText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.teamOneText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.teamTwoText, whiteTone10Color, false);
            ViewBindings.setBackgroundColorValue(this.dividerView, mainBaseColor);
            this.cardView2.setCardBackgroundColor(greyToneColor);
            ViewBindings.setCardStrokeWidth(this.cardView2, cardShadowsDrawableLStroke);
            ViewBindings.setCardStrokeColor(this.cardView2, mainToneAltColor);
            TextViewBindingAdapter.setText(this.leagueName, tournamentLive);
            ViewBindings.setTextColorRes(this.leagueName, buttonBaseColor, false);
            ViewBindings.setBackgroundColorValue(this.bottomDivider, mainBaseColor);
            ViewBindings.setTextColorRes(this.footerText, whiteTone10Color, false);
            // setImageTintList exists only from API 21, so on older devices the status icon keeps
            // whatever tint it already had.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {

                this.statusIcon.setImageTintList(Converters.convertColorToColorStateList(errorColor));
            }
        }
        // This call sits outside the flag checks, so the included binding's pending bindings run
        // on every pass, after this card's own views.
        executeBindingsOn(periodsView);
    }
}
