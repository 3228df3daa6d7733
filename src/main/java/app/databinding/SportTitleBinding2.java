/*
 * Fills the four header texts from stored sport translations and colors them and their container
 * from the sport theme. Six views are mapped: the container in slot 0, the four texts in slots 1
 * to 4, and a position view found by id in slot 5 for the base class. invalidateAll sets bit 2,
 * which is the only bit executeBindings acts on. A Sport can be stored and observed as local field
 * 0, but its changes set bit 1 and do not alter the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.model.websocket.data.response.Sport;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.textview.MaterialTextView;

/**
 * Header row with four translated jalvedor labels, colored from the sport theme.
 */
public class SportTitleBinding2 extends SportTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The position view has no binding tag, so it is located by id into slot 5.
        viewIdsMap.put(com.selvetia.melbetgh.R.id.position, 5);
    }

    @NonNull
    private final LinearLayoutCompat layout;
    @NonNull
    private final MaterialTextView oddsText;
    @NonNull
    private final MaterialTextView correctText;
    @NonNull
    private final MaterialTextView incorrectText;
    @NonNull
    private final MaterialTextView voidText;
    private long dirtyFlags = -1L;

    public SportTitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdsMap));
    }

    private SportTitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The argument 1 is the number of observable local fields; the sport at field 0 is the
        // only one.
        super(bindingComponent, root, 1, (MaterialTextView) bindings[5]);
        layout = (LinearLayoutCompat) bindings[0];
        layout.setTag(null);
        oddsText = (MaterialTextView) bindings[1];
        oddsText.setTag(null);
        correctText = (MaterialTextView) bindings[2];
        correctText.setTag(null);
        incorrectText = (MaterialTextView) bindings[3];
        incorrectText.setTag(null);
        voidText = (MaterialTextView) bindings[4];
        voidText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeSport(Sport sport, int n) {
        // A whole-object change on the sport (id 0) sets bit 1; other property ids return false.
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is set alone and replaces the initial -1, so the next pass reloads
            // translations and colors.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0:
                break;
        }
        return onChangeSport((Sport) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (226 == variableId) {
            setSport((Sport) variable);
            return true;
        }
        return false;
    }

    /**
     * The sport is only stored here: it is not registered as an observable and raises no dirty
     * bit.
     */
    public void setSport(@Nullable final Sport sport) {
        this.mSport = sport;
    }

    @Override
    protected void executeBindings() {
        long bindingDirtyFlags;
        synchronized (this) {
            bindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        @Nullable String odds = null;
        @Nullable String correct = null;
        @Nullable String incorrect = null;
        @Nullable String void_ = null;
        int buttonBaseColor = 0;
        int greyToneColor = 0;
        if ((bindingDirtyFlags & 0x2L) != 0L) {
            // Translations and colors are fetched fresh on each full refresh. Either source may be
            // null: missing translations leave all four texts null, and a missing theme leaves
            // both colors 0.
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportTranslations != null) {
                odds = sportTranslations.getJalvedorOdds();
                incorrect = sportTranslations.getJalvedorIncorrect();
                void_ = sportTranslations.getJalvedorVoid();
                correct = sportTranslations.getJalvedorCorrect();
            }
            if (sportColors != null) {
                buttonBaseColor = sportColors.getButtonBase();
                greyToneColor = sportColors.getGreyTone();
            }
        }
        // The grey tone becomes the container background, and the button base color is applied to
        // all four texts.
        if ((bindingDirtyFlags & 0x2L) != 0L) {
            ViewBindings.setBackgroundColorValue(layout, greyToneColor);
            TextViewBindingAdapter.setText(oddsText, odds);
            ViewBindings.setTextColorRes(oddsText, buttonBaseColor, false);
            TextViewBindingAdapter.setText(correctText, correct);
            ViewBindings.setTextColorRes(correctText, buttonBaseColor, false);
            TextViewBindingAdapter.setText(incorrectText, incorrect);
            ViewBindings.setTextColorRes(incorrectText, buttonBaseColor, false);
            TextViewBindingAdapter.setText(voidText, void_);
            ViewBindings.setTextColorRes(voidText, buttonBaseColor, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
