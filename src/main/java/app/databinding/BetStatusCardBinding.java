/*
 * Binds a bet status header card to the sport color theme only, with no text values and no
 * variables. The constructor maps eight view slots, passes seven to the superclass and keeps slot
 * 0, the status card, itself. It then calls invalidateAll, which sets the single dirty bit and
 * requests a rebind. On the next executeBindings, the bit is taken and cleared under the lock,
 * four colors are read from ThemeWrapper, and they are written to the card background and four
 * text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class BetStatusCardBinding extends AutoBetDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsSparse;
    @NonNull
    private final MaterialCardView statusCard;

    static {
        includedLayouts = null;
        // The cancel icon, status card and status text have no binding tags, so they are found by
        // id into slots 5, 6 and 7. Tagged slots 0 to 4 fill the rest of the eight-slot array.
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.iv_cancel, 5);
        viewIdsSparse.put(R.id.status_card, 6);
        viewIdsSparse.put(R.id.tv_bet_status, 7);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long dirtyFlags = -1;

    public BetStatusCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 8
                , includedLayouts, viewIdsSparse));
    }

    private BetStatusCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root
            , @NonNull final Object[] bindings
    ) {
        // Zero observable fields. The id-mapped slots 5 to 7 come first, then tagged slots 1, 4, 2
        // and 3, in the superclass constructor's order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.statusCard = (MaterialCardView) bindings[0];
        this.statusCard.setTag(null);

        // Only the tagged views have their tags cleared here, because slots 5 to 7 were found by
        // id rather than by tag.
        this.value.setTag(null);
        this.extra.setTag(null);

        this.detailOne.setTag(null);
        this.detailTwo.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, and it means rebind everything.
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
        // The layout declares no variables, so any id is accepted and ignored.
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
            // Copies and clears the flags under the lock, so an invalidateAll during the pass
            // triggers a new pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidXdkTypesColorsTertiaryTone15 = 0;
        int androidXdkTypesColorsButtonBase = 0;
        ColorTheme colors = null;
        int androidXdkTypesColorsWhiteTone10 = 0;
        int androidXdkTypesColorsGreyTone = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                colors = ThemeWrapper.getSportColors();

            // With a null theme, all four colors stay 0 and are applied as 0.
            if (colors != null) {
                // read Colors.getButtonBase()
                androidXdkTypesColorsButtonBase = colors.getButtonBase();
                // read Colors.getGreyTone()
                androidXdkTypesColorsGreyTone = colors.getGreyTone();
                // read Colors.getTertiaryTone15()
                androidXdkTypesColorsTertiaryTone15 = colors.getTertiaryTone15();
                // read Colors.getWhiteTone10()
                androidXdkTypesColorsWhiteTone10 = colors.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // extra and detailOne share whiteTone10, detailTwo uses tertiaryTone15, and value uses
            // the button base color.
            this.statusCard.setCardBackgroundColor(androidXdkTypesColorsGreyTone);
            ViewBindings.setTextColorRes(this.value, androidXdkTypesColorsButtonBase, false);
            ViewBindings.setTextColorRes(this.extra, androidXdkTypesColorsWhiteTone10, false);
            ViewBindings.setTextColorRes(this.detailOne, androidXdkTypesColorsWhiteTone10, false);
            ViewBindings.setTextColorRes(this.detailTwo, androidXdkTypesColorsTertiaryTone15, false);
        }
    }
}
