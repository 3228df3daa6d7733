/*
 * Colors and fills a card-style item from the current theme and sport translations. The
 * constructor maps 25 views into an array, passes most of them to the JalveDorCardBinding
 * superclass, keeps four in private fields, clears the tags of the views it binds and calls
 * invalidateAll. On executeBindings, if dirty bit 0x1 is set, it reads light mode, sport
 * translations and sport colors once. It then writes text colors, card and stroke colors, divider
 * backgrounds, image tints and the tournament-live text. No variables are bound, so invalidateAll
 * is the only way to queue a new pass.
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
import androidx.databinding.adapters.Converters;

public class JalveDorItemBinding2 extends JalveDorCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout2;
    @NonNull
    private final MaterialCardView jalveDorCard;
    @NonNull
    private final AppCompatImageView leagueIcon;
    @NonNull
    private final MaterialTextView tournamentLiveText;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 17 to 24 are the views found by id; slots 0 to 16 are not listed here and hold the
        // root and the views passed or stored below.
        sViewsWithIds.put(R.id.bet_slip_item_layout_bg, 17);
        sViewsWithIds.put(R.id.top_corner, 18);
        sViewsWithIds.put(R.id.bet_slip_item_league_icon, 19);
        sViewsWithIds.put(R.id.bet_slip_item_sport_icon, 20);
        sViewsWithIds.put(R.id.bet_slip_item_horizontal_line, 21);
        sViewsWithIds.put(R.id.boostedIcon, 22);
        sViewsWithIds.put(R.id.bet_slip_item_factor, 23);
        sViewsWithIds.put(R.id.league_name_group, 24);
    }

    public JalveDorItemBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private JalveDorItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments are taken by slot, not in slot order: slot 14 comes first and slot 23 second,
        // so the superclass's parameter order must match this list exactly.
        super(bindingComponent, root, 0, (TextView)bindings[14], (TextView)bindings[23], (AppCompatImageView)bindings[21], (MaterialCardView)bindings[2], (ConstraintLayout)bindings[17], (AppCompatImageView)bindings[19], (AppCompatImageView)bindings[5], (TextView)bindings[4], (AppCompatImageView)bindings[3], (MaterialCardView)bindings[9], (TextView)bindings[13], (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[20], (TextView)bindings[12], (TextView)bindings[8], (TextView)bindings[6], (AppCompatImageView)bindings[22], (Group)bindings[24], (View)bindings[15], (View)bindings[16], (ImageView)bindings[18]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        this.cardView.setTag((Object)null);
        this.dividerTop.setTag((Object)null);
        this.captionText.setTag((Object)null);
        this.iconFour.setTag((Object)null);
        this.secondaryCard.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.iconThree.setTag((Object)null);
        this.valueText.setTag((Object)null);
        this.extraText.setTag((Object)null);
        this.infoText.setTag((Object)null);
        this.dividerBottom.setTag((Object)null);
        // Slots 0, 1, 10 and 11 hold views the superclass does not take, so they are kept here for
        // executeBindings.
        this.rootLayout2 = (ConstraintLayout)bindings[0];
        this.rootLayout2.setTag((Object)null);
        (this.jalveDorCard = (MaterialCardView)bindings[1]).setTag((Object)null);
        (this.leagueIcon = (AppCompatImageView)bindings[10]).setTag((Object)null);
        (this.tournamentLiveText = (MaterialTextView)bindings[11]).setTag((Object)null);
        this.iconFive.setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll replaces the -1 start value with 1 and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // invalidateAll sets only bit 0x1, so this bit is the single trigger for reading the
        // theme.
        final long dirtyFlags2 = dirtyFlags & 0x1L;
        // Defaults are stroke 0, text null and every color 0. They stay in force when the pass is
        // skipped or a source returns null.
        float strokeWidth = 0.0f;
        String tournamentLive = null;
        int buttonBase = 0;
        int mainTone5Alt = 0;
        int accentTone70 = 0;
        int sportTone3Alt = 0;
        int error = 0;
        int surfaceTone12 = 0;
        int greyTone = 0;
        int whiteTone10 = 0;
        if (dirtyFlags2 != 0L) {
            final boolean lightMode = ThemeWrapper.isLightMode();
            final SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            // The added bit, 0x4 for light mode or 0x2 otherwise, only changes the local copy. The
            // check below tests bit 0x1 alone, so the added bit does not alter what is applied.
            if (dirtyFlags2 != 0L) {
                dirtyFlags |= lightMode ? 4L : 2L;
            }
            // the card only gets a stroke in light mode
            if (lightMode) {
                strokeWidth = 1.0f;
            }
            // A null translations object leaves tournamentLive null, so the live label is set to
            // null text.
            if (sportTranslations != null) {
                tournamentLive = sportTranslations.getTournamentLive();
            }
            // If getSportColors returns null, all eight colors stay 0 and are still applied to the
            // views.
            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                mainTone5Alt = sportColors.getMainTone5();
                accentTone70 = sportColors.getAccentTone70();
                sportTone3Alt = sportColors.getSportTone3();
                error = sportColors.getError();
                surfaceTone12 = sportColors.getSurfaceTone12();
                greyTone = sportColors.getGreyTone();
                whiteTone10 = sportColors.getWhiteTone10();
            }
        }
        // Colors are reused across views: whiteTone10 colors four text views, accentTone70 tints
        // two icons, and error colors the bottom divider, the iconFive background and the
        // leagueIcon tint.
        if ((dirtyFlags & 0x1L) != 0L) {
            ViewBindings.setTextColorRes(this.titleText, surfaceTone12, false);
            this.cardView.setCardBackgroundColor(greyTone);
            ViewBindings.setBackgroundColorValue(this.dividerTop, sportTone3Alt);
            ViewBindings.setTextColorRes(this.captionText, whiteTone10, false);
            ViewBindings.setImageTint(this.iconFour, accentTone70);
            this.secondaryCard.setCardBackgroundColor(sportTone3Alt);
            ViewBindings.setTextColorRes(this.labelText, whiteTone10, false);
            ViewBindings.setImageTint(this.iconThree, accentTone70);
            ViewBindings.setTextColorRes(this.valueText, buttonBase, false);
            ViewBindings.setTextColorRes(this.extraText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.infoText, whiteTone10, false);
            ViewBindings.setBackgroundColorValue(this.dividerBottom, error);
            this.jalveDorCard.setCardBackgroundColor(greyTone);
            // Worked example: in light mode the card gets stroke width 1.0 with color
            // mainTone5Alt. In dark mode the width is 0.0, so the stroke color set on the next
            // line is not drawn.
            ViewBindings.setCardStrokeWidth(this.jalveDorCard, strokeWidth);
            ViewBindings.setCardStrokeColor(this.jalveDorCard, mainTone5Alt);
            TextViewBindingAdapter.setText(this.tournamentLiveText, tournamentLive);
            ViewBindings.setTextColorRes(this.tournamentLiveText, buttonBase, false);
            ViewBindings.setBackgroundColorValue(this.iconFive, error);
            // setImageTintList exists only from API 21, so older builds skip the league icon tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.leagueIcon.setImageTintList(Converters.convertColorToColorStateList(error));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
