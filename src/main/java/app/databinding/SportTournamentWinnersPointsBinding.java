/*
 * Colors a group-stage winners item from the sport theme and fills its winners heading from the
 * sport translations, using views declared by ItemGroupStageManyWinnersBinding. Construction maps
 * 15 slots, keeps the root and the heading privately, and clears tags. It then calls
 * invalidateAll, which sets bit 2 and requests a rebind, and executeBindings consumes that bit.
 * The tournament variable is stored but starts no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class SportTournamentWinnersPointsBinding extends ItemGroupStageManyWinnersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayout;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final com.google.android.material.textview.MaterialTextView mivoLiaWinnersText;

    private long dirtyFlags;

    static {
        // Null, so mapBindings resolves no included layouts.
        includedLayout = null;
        // Fixes slots 10 to 14 for five views found by id, which the constructor casts by index
        // and passes to the parent.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.id_layout, 10);
        viewsWithIds.put(R.id.image_collapse, 11);
        viewsWithIds.put(R.id.winner_recycle, 12);
        viewsWithIds.put(R.id.points, 13);
        viewsWithIds.put(R.id.prize_icon, 14);
    }
    public SportTournamentWinnersPointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0–14, the highest being prize_icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayout, viewsWithIds));
    }
    private SportTournamentWinnersPointsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There are 0 local fields because nothing is observed, so onFieldChange never has work.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]);

        // -1 lasts only until invalidateAll at the end of the constructor replaces it with 2.
        this.dirtyFlags = -1L;

        this.detailText.setTag(null);
        this.container.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Slots 0 and 4 are not passed to the parent, so the root and the heading text are held
        // here.
        this.mivoLiaWinnersText = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mivoLiaWinnersText.setTag(null);

        this.subtitle.setTag(null);
        this.arrowIcon.setTag(null);
        this.stageName.setTag(null);
        this.actionText.setTag(null);
        this.topCard.setTag(null);
        this.bottomCard.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed, because 2 is the only bit this binding reads.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int ID, @Nullable Object obj) {
        // Only id 57, the tournament, is accepted. A wrong type throws ClassCastException, and
        // other ids return false.
        switch (ID) {
            case 57: {
                setTournament((com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail) obj);
                return true;
            }
        }
        return false;
    }
    /**
     * Writes the inherited field only. It sets no dirty bit, so this call alone starts no rebind.
     */
    public void setTournament(@Nullable com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail sportTournamentDetail) {
        this.sportTournamentDetail = sportTournamentDetail;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a concurrent invalidateAll survives for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean sportTranslationsColorsAndDirty = (dirtyFlags & 0x2L) != 0;
        int surfaceTone12 = 0;
        // Colors fields
        int sportTranslationsButtonBase = 0;
        // The names do not match their getters: handleBackground is the accent color,
        // outlineVariant the grey tone, surfaceHighest white tone 10, and onSurfaceVariant
        // tertiary tone 3.
        int handleBackground = 0;
        int outlineVariant = 0;
        int surfaceHighest = 0;
        int onSurfaceVariant = 0;

        // TextView value
        String mivoLiaWinnersTextValue = null;

        // Tests the same bit as sportTranslationsColorsAndDirty, so loading and applying always
        // happen together.
        if ((dirtyFlags & 0x2L) != 0) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            if (sportTranslations != null) {
                mivoLiaWinnersTextValue = sportTranslations.getMivoLiaWinners();
            }

            // A null theme leaves every color at 0, which is still written to the views. A null
            // translation likewise writes null heading text.
            if (sportColors != null) {
                sportTranslationsButtonBase = sportColors.getButtonBase();
                handleBackground = sportColors.getAccentColor();
                surfaceTone12 = sportColors.getSurfaceTone12();
                outlineVariant = sportColors.getGreyTone();
                surfaceHighest = sportColors.getWhiteTone10();
                onSurfaceVariant = sportColors.getTertiaryTone3();
            }
        }

        if (sportTranslationsColorsAndDirty) {
            app.binding.views.ViewBindings.setTextColorRes(this.detailText, sportTranslationsButtonBase, false);

            // The container and the top card share the tertiary tone. The top card is outlined
            // grey, while the bottom card is filled grey with an accent stroke.
            app.binding.views.ViewBindings.setBackgroundColorValue(this.container, onSurfaceVariant);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mivoLiaWinnersText, mivoLiaWinnersTextValue);
            // The heading, stageName and actionText take white tone 10, while detailText and
            // subtitle take the button base color.
            app.binding.views.ViewBindings.setTextColorRes(this.mivoLiaWinnersText, surfaceHighest, false);

            app.binding.views.ViewBindings.setTextColorRes(this.subtitle, sportTranslationsButtonBase, false);

            // The arrow icon is the only view that uses surface tone 12.
            app.binding.views.ViewBindings.setImageTint(this.arrowIcon, surfaceTone12);

            app.binding.views.ViewBindings.setTextColorRes(this.stageName, surfaceHighest, false);

            app.binding.views.ViewBindings.setTextColorRes(this.actionText, surfaceHighest, false);

            this.topCard.setCardBackgroundColor(onSurfaceVariant);
            app.binding.views.ViewBindings.setCardStrokeColor(this.topCard, outlineVariant);

            this.bottomCard.setCardBackgroundColor(outlineVariant);
            app.binding.views.ViewBindings.setCardStrokeColor(this.bottomCard, handleBackground);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own mask. It returns true until executeBindings clears the
        // mask.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
