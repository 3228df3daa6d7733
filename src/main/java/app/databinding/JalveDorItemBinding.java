/*
 * Applies the sport theme colors and the localized live-tournament label to an item whose views
 * mostly come from ItemSportDetailsBinding. Construction maps the inflated hierarchy into a
 * 31-slot array and passes most views up to the parent. It keeps four views in private fields,
 * clears their tags, and marks the binding dirty. A later rebind runs executeBindings, which reads
 * ThemeWrapper and TranslationsPrefService once and pushes the values onto the item's views.
 * dirtyFlags, guarded by this object's lock, is the state shared between invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

/**
 * Binds a jalvedor item. It declares no variables and observes no fields. Bit 1 of dirtyFlags is
 * the only one used, and it means reload the theme colors and the live-tournament text.
 */
public class JalveDorItemBinding extends ItemSportDetailsBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this item.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout;
    /**
     * Maps each listed view id to a fixed slot, 20 through 30, of the array mapBindings returns,
     * so the constructor can cast those views by index.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final MaterialCardView jalveDorItemCard;
    @NonNull
    private final AppCompatImageView leagueIcon;
    @NonNull
    private final MaterialTextView tournamentLabel;
    /**
     * Pending-work mask. It is -1 during construction, set to 1 by invalidateAll, and cleared to 0
     * at the start of executeBindings.
     */
    private long dirtyFlags;

    static {
        includedLayout = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bet_slip_item_layout_bg, 20);
        viewsWithIds.put(R.id.top_corner, 21);
        viewsWithIds.put(R.id.bet_slip_item_league_icon, 22);
        viewsWithIds.put(R.id.bet_slip_item_sport_icon, 23);
        viewsWithIds.put(R.id.bet_slip_item_horizontal_line, 24);
        viewsWithIds.put(R.id.bet_builder_icon, 25);
        viewsWithIds.put(R.id.stake_name_recycle, 26);
        viewsWithIds.put(R.id.show_more_layout, 27);
        viewsWithIds.put(R.id.boostedIcon, 28);
        viewsWithIds.put(R.id.bet_slip_item_factor, 29);
        viewsWithIds.put(R.id.league_name_group, 30);
    }

    public JalveDorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 31 must exceed the highest index in use, 30 for league_name_group. The
        // resulting array feeds the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includedLayout, viewsWithIds));
    }

    private JalveDorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 0 observed local fields because nothing here is observable. Each cast must match
        // the view type at its slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[25],
                (MaterialTextView) bindings[13],
                (TextView) bindings[17],
                (TextView) bindings[29],
                (ImageView) bindings[24],
                (MaterialCardView) bindings[2],
                (ConstraintLayout) bindings[20],
                (AppCompatImageView) bindings[22],
                (AppCompatImageView) bindings[5],
                (TextView) bindings[4],
                (AppCompatImageView) bindings[3],
                (MaterialCardView) bindings[10],
                (TextView) bindings[16],
                (ImageView) bindings[8],
                (AppCompatImageView) bindings[23],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (AppCompatImageView) bindings[28],
                (Group) bindings[30],
                (View) bindings[18],
                (View) bindings[19],
                (AppCompatImageView) bindings[15],
                (LinearLayout) bindings[27],
                (TextView) bindings[14],
                (RecyclerView) bindings[26],
                (ImageView) bindings[21]);
        // -1 marks every bit dirty until invalidateAll, called below, replaces it with 1.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to locate the bound views. This is repeated for every
        // view that executeBindings touches, including the private ones.
        this.iconOne.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.cardPrimary.setTag(null);
        this.checkImage.setTag(null);
        this.subtitleText.setTag(null);
        this.arrowImage.setTag(null);
        this.cardSecondary.setTag(null);
        this.rankText.setTag(null);
        this.logoImage.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.dividerTop.setTag(null);
        // Slots 0, 1, 11 and 12 are not passed to the parent, so the root layout, outer card,
        // league icon and tournament label are held here instead.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.jalveDorItemCard = (MaterialCardView) bindings[1];
        this.jalveDorItemCard.setTag(null);
        this.leagueIcon = (AppCompatImageView) bindings[11];
        this.leagueIcon.setTag(null);
        this.tournamentLabel = (MaterialTextView) bindings[12];
        this.tournamentLabel.setTag(null);
        this.dividerBottom.setTag(null);
        this.infoImage.setTag(null);
        this.actionText.setTag(null);
        // Associates this binding with the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Schedules the first bind. Without it the views keep their layout colors until something
        // else requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because 1 is the only bit read. requestRebind then
            // schedules executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the mask under the lock. An invalidateAll that arrives mid-bind
        // then sets bit 1 again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String tournamentLiveText = null;
        boolean colorsAndDirty = (dirtyFlags & 1) != 0;

        // Every color starts at 0 and is replaced only when sportColors is non-null. With a dirty
        // bit but no theme, the views are set to color 0 rather than left untouched.
        int colorAccent = 0;
        int colorButton = 0;
        int colorMainBase = 0;
        int colorTertiary = 0;
        int colorWhite10 = 0;
        int surfaceTone12 = 0;
        int errorColor = 0;
        int tertiary = 0;

        if (colorsAndDirty) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();

            if (sportColors != null) {
                colorTertiary = sportColors.getGreyTone();
                colorWhite10 = sportColors.getWhiteTone10();
                colorButton = sportColors.getButtonBase();
                colorAccent = sportColors.getAccentTone70();
                colorMainBase = sportColors.getMainBase();
                tertiary = sportColors.getSportTone3();
                errorColor = sportColors.getError();
                surfaceTone12 = sportColors.getSurfaceTone12();
            }
            // A null translations object leaves tournamentLiveText null, so the label is given
            // null text.
            if (sportTranslationsData != null) {
                tournamentLiveText = sportTranslationsData.getTournamentLive();
            }
        }

        // Uses the same condition as the load block. For example, mask 1 applies every color and
        // the label, while mask 0 touches no view.
        if (colorsAndDirty) {
            ViewBindings.setImageTint(this.iconOne, colorWhite10);
            ViewBindings.setTextColorRes(this.labelText, colorWhite10, false);
            ViewBindings.setTextColorRes(this.valueText, surfaceTone12, false);

            this.cardPrimary.setCardBackgroundColor(colorTertiary);
            ViewBindings.setBackgroundColorValue(this.checkImage, colorMainBase);
            ViewBindings.setTextColorRes(this.subtitleText, colorWhite10, false);
            ViewBindings.setImageTint(this.arrowImage, colorAccent);
            this.cardSecondary.setCardBackgroundColor(tertiary);

            ViewBindings.setTextColorRes(this.rankText, colorWhite10, false);
            ViewBindings.setImageTint(this.logoImage, colorAccent);
            ViewBindings.setTextColorRes(this.timeText, colorWhite10, false);
            ViewBindings.setTextColorRes(this.dateText, colorWhite10, false);
            ViewBindings.setBackgroundColorValue(this.dividerTop, errorColor);

            // The outer card shares the grey tone with cardPrimary. The league icon and both
            // dividers take the error color.
            this.jalveDorItemCard.setCardBackgroundColor(colorTertiary);
            TextViewBindingAdapter.setText(this.tournamentLabel, tournamentLiveText);
            ViewBindings.setTextColorRes(this.tournamentLabel, colorButton, false);
            ViewBindings.setBackgroundColorValue(this.dividerBottom, errorColor);

            ViewBindings.setImageTint(this.infoImage, colorButton);
            ViewBindings.setTextColorRes(this.actionText, colorButton, false);
            // ImageView.setImageTintList exists only from API 21, so older devices keep the league
            // icon untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.leagueIcon.setImageTintList(Converters.convertColorToColorStateList(errorColor));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit of the mask is set, that is, until executeBindings clears it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
