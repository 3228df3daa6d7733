/*
 * Binds one card of a radio list, showing an index label, a title, a formatted amount, a subtitle
 * and theme colors; the radio button itself is held only by the superclass. Each of the four
 * variables owns a bit: 0x1 for position (set through setCoins), 0x2 for title, 0x4 for amount and
 * 0x8 for subtitle (set through setCurrency). 0x10 means a full rebind, so executeBindings updates
 * only the views tied to the bits raised since its last run. Colors come from the sport theme and
 * are read only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

import app.util4.NumberFormatKt;

public class RadioItemBinding extends RadioOptionBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The radio button has no expression, so it is mapped by id to slot 6 and passed on to the
        // superclass.
        sViewsWithIds.put(R.id.checkBtn, 6);
    }
    private long mDirtyFlags = -1L;
    private final MaterialTextView amountView;
    private final MaterialTextView indexView;
    private final LinearLayout mboundView3;
    private final MaterialTextView mboundView4;
    private final MaterialTextView mboundView5;

    public RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are seven slots: the root card at 0, five bound views at 1 to 5, and checkBtn at
        // 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.amountView = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.amountView.setTag(null);
        this.indexView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.indexView.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 covers every variable and the theme colors together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 41, 261, 42 and 50 match the property ids notified in the setters. The casts reject
        // values of the wrong type, and any other id returns false.
        if (41 == variableId) {
            setCoins((Integer) variable);
        }
        else if (261 == variableId) {
            setTitle((String) variable);
        }
        else if (42 == variableId) {
            setAmount((Double) variable);
        }
        else if (50 == variableId) {
            setCurrency((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoins(Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public void setAmount(Double Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * setCurrency stores its argument in subtitle, which mboundView5 shows.
     */
    @Override
    public void setCurrency(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String positionToString = null;
        java.lang.String amountViewandroidTextAmount = null;
        int colorsSportTone3Alt = 0;
        int colorsGreyTone = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are read after the flags are cleared, so a setter called during this pass raises
        // its bit again and its value is applied on the next pass at the latest.
        java.lang.Integer position = this.position;
        java.lang.String title = this.title;
        java.lang.Double amount = this.amount;
        java.lang.String subtitle = this.subtitle;
        // 0x11 means position changed or a full rebind is due. For example, setCoins(3) gives the
        // text "3", while a null position leaves the text null.
        if ((dirtyFlags & 0x11L) != 0) {
            if(position != null) {
                // read position.toString()
                positionToString = position.toString();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null amount into 0.0 before formatting, so an unset amount still
            // produces text. For example, setAmount(12.5) raises only 0x4, and that pass reformats
            // and sets only mboundView4.
            amountViewandroidTextAmount = NumberFormatKt.formatUpToTwoDecimals(androidx.databinding.ViewDataBinding.safeUnbox(amount));
        }
        // A null theme leaves both colors at 0.
        if ((dirtyFlags & 0x10L) != 0) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            if (colors != null) {
                // read colors.sportTone3Alt
                colorsSportTone3Alt = colors.getSportTone3();
                // read colors.greyTone
                colorsGreyTone = colors.getGreyTone();
            }
        }
        // amountView shows title and is updated under the title bit 0x2 or a full rebind.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.indexView, positionToString);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindings.setBackgroundColorValue(this.mboundView3, colorsSportTone3Alt);
            this.cardView.setCardBackgroundColor(colorsGreyTone);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, amountViewandroidTextAmount);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, subtitle);
        }
    }
}
