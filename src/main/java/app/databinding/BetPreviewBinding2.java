/*
 * Binds a bet preview card whose text and colors come only from shared sources: the sport
 * translations from TranslationsPrefService and the sport color theme from ThemeWrapper. The
 * constructor maps the root's views into a nine-slot array and passes six of them to the
 * superclass. It keeps the root card and the two side icons itself, clears the views' binding
 * tags, then calls invalidateAll, which sets the single dirty bit and asks for a rebind.
 * executeBindings then takes and clears that bit under the object lock, reads translations and
 * colors, and writes them into the views. No variables or observable fields are registered, so
 * only invalidateAll starts a new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public class BetPreviewBinding2 extends DraveNorItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsSparse;
    @NonNull
    private final AppCompatImageView leftIcon;
    @NonNull
    private final AppCompatImageView rightIcon;
    @NonNull
    private final MaterialCardView previewCard;

    static {
        includedLayouts = null;
        // The stakes list has no binding tag, so it is found by id and placed in slot 8. That is
        // why the array below has nine slots, 0 through 8.
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.bet_preview_stakes_rv, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public BetPreviewBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root's view tree and fills a nine-entry array: each tagged view
        // lands at the index in its tag, and the stakes list lands at slot 8 through
        // viewIdsSparse.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 9
                , includedLayouts, viewIdsSparse));
    }

    private BetPreviewBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root
            , @NonNull final Object[] bindings
    ) {
        // The 0 is the number of observable fields this binding watches. Slots 2, 1, 3, 8, 4 and 5
        // are passed in the order the superclass constructor expects.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags that mapBindings read, which leaves each view's tag free for
        // other code.
        this.text.setTag(null);
        this.constraintLayout.setTag(null);

        this.icon.setTag(null);
        this.previewCard = (MaterialCardView) bindings[0];
        this.previewCard.setTag(null);

        this.leftIcon = (AppCompatImageView) bindings[6];
        this.leftIcon.setTag(null);
        this.rightIcon = (AppCompatImageView) bindings[7];
        this.rightIcon.setTag(null);

        this.card.setTag(null);
        this.secondaryText.setTag(null);

        setRootTag(root);
        // Sets the one dirty bit so the first pass binds every color and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses, and it means rebind everything.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object , final int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means an invalidateAll that arrives during this
            // pass sets the flag again and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorTheme colors = null;
        SportTranslationsData sportTranslations = null;
        int androidXdkTypesColorsMainBase = 0;
        int androidXdkTypesColorsPending = 0;
        java.lang.String serverSportTranslationsDraveNorBetStatusPending = null;
        int androidXdkTypesColorsButtonBase = 0;
        int androidXdkTypesColorsTertiaryTone3 = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                sportTranslations = TranslationsPrefService.getSportTranslations();
                // read ThemeWrapper.getSportColors()
                colors = ThemeWrapper.getSportColors();

            // Without translations, the pending text stays null and secondaryText is given null.
            if (sportTranslations != null) {
                // read SportTranslations.getDraveNorBetStatusPending()
                serverSportTranslationsDraveNorBetStatusPending = sportTranslations.getDraveNorBetStatusPending();
            }
            // Without a theme, all four colors stay 0 and are still applied as 0.
            if (colors != null) {
                // read Colors.getButtonBase()
                androidXdkTypesColorsButtonBase = colors.getButtonBase();
                // read Colors.getPending()
                androidXdkTypesColorsPending = colors.getPending();
                // read Colors.getMainBase()
                androidXdkTypesColorsMainBase = colors.getMainBase();
                // read Colors.getTertiaryTone3()
                androidXdkTypesColorsTertiaryTone3 = colors.getTertiaryTone3();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Text and the centre icon share the button base color. secondaryText and the card
            // stroke share the pending color, so one theme value drives both.
            ViewBindings.setTextColorRes(this.text, androidXdkTypesColorsButtonBase, false);
            ViewBindings.setBackgroundColorValue(this.constraintLayout, androidXdkTypesColorsTertiaryTone3);
            ViewBindings.setCardStrokeColor(this.card, androidXdkTypesColorsPending);
            TextViewBindingAdapter.setText(this.secondaryText, serverSportTranslationsDraveNorBetStatusPending);
            ViewBindings.setTextColorRes(this.secondaryText, androidXdkTypesColorsPending, false);
            // image tint lists need API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // Converters wraps each single color in a ColorStateList that is used for every
                // view state.
                this.icon.setImageTintList(Converters.convertColorToColorStateList(androidXdkTypesColorsButtonBase));
                this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(androidXdkTypesColorsMainBase));
                this.rightIcon.setImageTintList(Converters.convertColorToColorStateList(androidXdkTypesColorsMainBase));
            }
        }
    }
}
