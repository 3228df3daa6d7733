/*
 * Themes an outcome card layout: two inner cards, title and subtitle colors, and tints on two
 * icons, all taken from the current sport theme. mapBindings fills a 9-slot array. Slots 0 to 3
 * and 5 to 8 go to the parent, and slot 4, a card, stays here. invalidateAll sets bit value 2,
 * which is the only bit executeBindings checks. It is also the only one of these bindings that
 * accepts a variable: a position stored in the parent's selectedIndex.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class ImageLayoutBinding extends OutcomeCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The image layout is found by id and placed in slot 8 of the 9-slot array.
        viewIdMap.put(com.selvetia.melbetgh.R.id.image_layout, 8);
    }

    private final MaterialCardView cardView;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public ImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap)
        );
    }

    private ImageLayoutBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The slot casts must match the parent constructor's parameter order; slot 0 is the root
        // constraint layout.
        super(
                bindingComponent,
                root,
                0,
                (MaterialCardView) bindings[3],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[7],
                (FrameLayout) bindings[8],
                (MaterialCardView) bindings[6],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0]
        );

        firstCard.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        secondCard.setTag(null);
        leftIcon.setTag(null);
        rightIcon.setTag(null);
        rootLayout.setTag(null);

        cardView =
                (MaterialCardView) bindings[4];
        cardView.setTag(null);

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
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        // Only variable id 74 is accepted. The value is unboxed from Integer, so a null throws
        // NullPointerException and any other type throws ClassCastException. Every other id
        // returns false.
        if (74 == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPosition(int position) {
        this.selectedIndex = position;
    }

    @Override
    protected void executeBindings() {
        long dirty;

        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // When bit value 2 is clear, the theme is not read and the apply block below is skipped.
        long changed = dirty & 2L;

        int titleColor = 0;
        int transparent = 0;
        int background = 0;
        int text = 0;
        int onBackground = 0;

        if (changed != 0) {

            ColorTheme theme =
                    ThemeWrapper.getSportColors();

            // Both text views share one color, and secondCard and cardView share another. A null
            // theme leaves all five colors at 0.
            if (theme != null) {
                titleColor = theme.getSportTone3();
                transparent = theme.getAccentColor2();
                text = theme.getMainAlt();
                background = theme.getGreyTone();
                onBackground = theme.getWhiteTone10();
            }
        }

        if ((dirty & 2L) != 0) {
            firstCard.setCardBackgroundColor(background);
            ViewBindings.setTextColorRes(
                    titleText,
                    text,
                    false
            );
            ViewBindings.setTextColorRes(
                    subtitleText,
                    text,
                    false
            );

            secondCard.setCardBackgroundColor(transparent);
            cardView.setCardBackgroundColor(transparent);
            // setImageTintList needs API 21. On older builds both icons keep their existing tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                leftIcon.setImageTintList(Converters.convertColorToColorStateList(onBackground));
                rightIcon.setImageTintList(Converters.convertColorToColorStateList(titleColor));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
