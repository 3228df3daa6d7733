/*
 * Binds a share card for a bet: a MaterialCardView root holding a content layout, an icon, amount
 * and odds texts, a cashout row and an included share layout bound as a child binding. Each full
 * rebind reads the sport translations and the sport theme from static services. It then tints the
 * icon and fills the card background and the two label texts. The included binding is invalidated,
 * checked and executed together with this one. Bit 0x2 means full rebind, and 0x1 is raised when
 * the included binding reports a change on property 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public class DraveNorShareBinding2 extends ShareSystemDraveNorBinding  {

    private static final ViewDataBinding.IncludedLayouts sparseIncludes =
            new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sparseViewIds;
    static {
        // The include sits inside the view at slot 1 and its own binding takes slot 5, so
        // bindings[5] arrives as a child binding rather than a plain view.
        sparseIncludes.setIncludes(1
            , new String[]{"layout_share_bet_history"}
            , new int[]{5}
            , new int[]{R.layout.layout_share_bet_history});
        sparseViewIds = new SparseIntArray();
        // Slots 6 to 10 are views located by id and slots 0 to 4 come from layout tags, giving the
        // 11 slots passed to mapBindings.
        sparseViewIds.put(R.id.tv_winning, 6);
        sparseViewIds.put(R.id.tv_variants_value, 7);
        sparseViewIds.put(R.id.tv_bet_amount, 8);
        sparseViewIds.put(R.id.cashout_layout, 9);
        sparseViewIds.put(R.id.tv_winning_value, 10);
    }
    @NonNull
    private final MaterialCardView cardView;

    public DraveNorShareBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sparseIncludes, sparseViewIds));
    }
    private DraveNorShareBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included share binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (StakeItemBinding2) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        // Links the included binding to this one so its rebinds run through this binding's passes.
        setContainedBinding(this.shareBinding);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.amountText.setTag(null);
        this.oddText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes everything inside the
        // included layout.
        shareBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because the child runs inside this
        // binding's executeBindings.
        if (shareBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled and nothing is stored. The values shown come
        // from the static translation and theme services read in executeBindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareLayout((StakeItemBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareLayout(StakeItemBinding2 ShareLayout, int fieldId) {
        // Only property id 0 from the child raises bit 0x1, and other ids are ignored. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSportTranslationsGetDraveNorAmount = null;
        ColorTheme viewModelSportColors = null;
        SportTranslationsData viewModelSportTranslations = null;
        int viewModelSportColorsGetGreyTone = 0;
        String viewModelSportTranslationsGetJalvedorVariants = null;
        int viewModelSportColorsGetAccentColor = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            // Both sources are read only on a full rebind. A null translations object leaves both
            // strings null, and a null theme leaves both colors 0.
            viewModelSportTranslations = TranslationsPrefService.getSportTranslations();
            viewModelSportColors = ThemeWrapper.getSportColors();


            if (viewModelSportTranslations != null) {
                viewModelSportTranslationsGetDraveNorAmount = viewModelSportTranslations.getDraveNorAmount();
                viewModelSportTranslationsGetJalvedorVariants = viewModelSportTranslations.getJalvedorVariants();
            }
            if (viewModelSportColors != null) {
                viewModelSportColorsGetGreyTone = viewModelSportColors.getGreyTone();
                viewModelSportColorsGetAccentColor = viewModelSportColors.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // image tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(viewModelSportColorsGetAccentColor));
            }
            // The tint is applied a second time through ViewBindings, after the platform tint
            // list, whatever the API level.
            ViewBindings.setImageTint(this.iconView, viewModelSportColorsGetAccentColor);
            this.cardView.setCardBackgroundColor(viewModelSportColorsGetGreyTone);
            TextViewBindingAdapter.setText(this.amountText, viewModelSportTranslationsGetDraveNorAmount);
            TextViewBindingAdapter.setText(this.oddText, viewModelSportTranslationsGetJalvedorVariants);
        }
        // Runs the child's bindings on every pass, including passes triggered only by bit 0x1
        // where nothing above changes.
        executeBindingsOn(shareBinding);
    }
    // Dirty bits: 0x1 shareLayout, 0x2 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
