/*
 * Colors a tournament-winners item and sets its heading from the sport translations, using views
 * declared by ItemMivoLiaManyWinnersBinding. The constructor maps the inflated layout into 15
 * slots, keeps the root and the heading text privately, and clears tags. It then calls
 * invalidateAll, which sets bit 2 of dirtyFlags and requests a rebind. executeBindings reads the
 * theme and translations once and writes them to the views. The tournament variable is only
 * stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class SportTournamentWinnersBinding extends ItemMivoLiaManyWinnersBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout;
    /**
     * Fixes slots 11 to 14 for four views found by id, which the constructor then casts by index.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final MaterialTextView mivoLiaWinnersText;
    /**
     * Bit 2 is the only bit set or read. It means reload theme colors and translations.
     */
    private long dirtyFlags;

    static {
        includedLayout = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.id_layout, 11);
        viewsWithIds.put(R.id.image_collapse, 12);
        viewsWithIds.put(R.id.winner_recycle, 13);
        viewsWithIds.put(R.id.prize_icon, 14);
    }

    public SportTournamentWinnersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0–14, the highest being prize_icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayout, viewsWithIds));
    }

    private SportTournamentWinnersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialTextView) bindings[7],
                (FrameLayout) bindings[2],
                (LinearLayout) bindings[11],
                (AppCompatImageView) bindings[12],
                (MaterialTextView) bindings[10],
                (AppCompatImageView) bindings[9],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[6],
                (AppCompatImageView) bindings[14],
                (MaterialTextView) bindings[5],
                (MaterialCardView) bindings[8],
                (MaterialCardView) bindings[1],
                (RecyclerView) bindings[13]);
        // -1 is overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.amount.setTag(null);
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 0 and 4 stay private. Every other view that executeBindings touches comes from the
        // parent class.
        this.mivoLiaWinnersText = (MaterialTextView) bindings[4];
        this.mivoLiaWinnersText.setTag(null);
        this.place.setTag(null);
        this.placeImage.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.countText.setTag(null);
        this.topCard.setTag(null);
        this.bottomCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Id 57 is the tournament variable, and any other id is rejected with false. An obj that
        // is not a SportTournamentDetail throws ClassCastException.
        if (57 == variableId) {
            setTournament((SportTournamentDetail) obj);
            return true;
        }
        return false;
    }

    /**
     * Stores the detail on the inherited field. It sets no dirty bit, so this call alone schedules
     * no rebind.
     */
    public void setTournament(SportTournamentDetail sportTournamentDetail) {
        this.tournamentDetail = sportTournamentDetail;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock, so a concurrent invalidateAll is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The local names do not follow the getters: colorMainBase takes getAccentColor,
        // colorTertiary takes getGreyTone, and colorAccent takes getTertiaryTone3. Go by the
        // assignments below when changing colors.
        int colorAccent = 0;
        int colorButton = 0;
        int colorMainBase = 0;
        int colorTertiary = 0;
        int colorWhite10 = 0;
        int surfaceTone12 = 0;
        String mivoLiaWinnersText = null;
        // Bit 2 gates both the load block and the apply block. With a mask of 0, no view is
        // touched.
        boolean colorsAndDirty = (dirtyFlags & 2) != 0;

        if (colorsAndDirty) {
            SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            if (sportTranslationsData != null) {
                mivoLiaWinnersText = sportTranslationsData.getMivoLiaWinners();
            }
            // With a null theme the colors stay 0 and are still applied, so cards and texts get
            // color 0 rather than keeping their previous colors.
            if (sportColors != null) {
                colorButton = sportColors.getButtonBase();
                colorMainBase = sportColors.getAccentColor();
                surfaceTone12 = sportColors.getSurfaceTone12();
                colorTertiary = sportColors.getGreyTone();
                colorWhite10 = sportColors.getWhiteTone10();
                colorAccent = sportColors.getTertiaryTone3();
            }
        }

        if (colorsAndDirty) {
            ViewBindings.setTextColorRes(this.amount, colorButton, false);
            ViewBindings.setBackgroundColorValue(this.frameLayout, colorAccent);
            TextViewBindingAdapter.setText(this.mivoLiaWinnersText, mivoLiaWinnersText);
            ViewBindings.setTextColorRes(this.mivoLiaWinnersText, colorWhite10, false);
            ViewBindings.setTextColorRes(this.place, colorButton, false);
            ViewBindings.setImageTint(this.placeImage, surfaceTone12);
            ViewBindings.setTextColorRes(this.firstText, colorWhite10, false);
            ViewBindings.setTextColorRes(this.secondText, colorButton, false);
            ViewBindings.setTextColorRes(this.countText, colorWhite10, false);

            // The two cards swap roles. The top card is filled with the tertiary tone and outlined
            // grey, while the bottom card is filled grey and outlined with the accent color.
            this.topCard.setCardBackgroundColor(colorAccent);
            ViewBindings.setCardStrokeColor(this.topCard, colorTertiary);

            this.bottomCard.setCardBackgroundColor(colorTertiary);
            ViewBindings.setCardStrokeColor(this.bottomCard, colorMainBase);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own mask is checked.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
