/*
 * Binds a sport image card from theme and translations only. There are no variables or observed
 * fields, so the only dirty bit, 0x1, comes from invalidateAll. executeBindings sets the title
 * from the translated all-leagues string and colors the title, subtitle, card and root from the
 * sport theme. The subtitle's text and the image view at slot 4 are not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class SportImageItemBinding extends MivoLiaSportsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final MaterialCardView cardView;
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. Only the image view is located by id, at slot 4 of the
        // 5-slot array.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.sport_image, 4);
    }

    public SportImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private SportImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false for every input.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (MaterialTextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 drives the whole pass. It is set in the constructor through this
            // method, so the first bind always runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a later invalidateAll schedule another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int tempColorMain = 0;


        int tempColorRed50 = 0;


        int colorMain = 0;

        java.lang.String uIMutableMainContentSportsMivoLiaAllLeagues = null;

        // With a null theme the three colors stay 0. With null translations the title text is
        // null.
        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportTranslations != null) {
                uIMutableMainContentSportsMivoLiaAllLeagues = sportTranslations.getMivoliaAllLeagues();
            }
            if (sportColors != null) {
                // Button base colors the subtitle, grey tone fills the card and root backgrounds,
                // and white tone 10 colors the title.
                tempColorMain = sportColors.getButtonBase();
                tempColorRed50 = sportColors.getGreyTone();
                colorMain = sportColors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, uIMutableMainContentSportsMivoLiaAllLeagues);
            ViewBindings.setTextColorRes(this.titleText, colorMain, false);
            // The grey tone fills both the card and the root layout, so the two share one
            // background color.
            this.cardView.setCardBackgroundColor(tempColorRed50);
            ViewBindings.setBackgroundColorValue(this.rootLayout, tempColorRed50);
            ViewBindings.setTextColorRes(this.subtitleText, tempColorMain, false);
        }
    }
}
