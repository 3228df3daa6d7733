/*
 * Binds three optional strings and the sport color theme to three text views inside a
 * ConstraintLayout. Each string setter stores its value in a superclass field, ORs in its own
 * dirty bit, notifies observers of its property id and requests a rebind, while invalidateAll sets
 * bit 0x8 for the theme. executeBindings snapshots and clears the bits, updates only the views
 * whose mask intersects them, and hides footerText when the string it shows is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class ItemJalveDorTitleBinding extends TitleSubtitleBinding2   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view in this layout is found by id alone; all four come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    // Long used to mark the views that will have a data change.
    private long mDirtyFlags = -1L;

    public ItemJalveDorTitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the ConstraintLayout root in 0 and the three texts in 1 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemJalveDorTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the theme bit is set, yet a full invalidate still rewrites all texts
                // because the masks 0xc, 0x9 and 0xa each include 0x8.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 283, 202 and 261 route to the three setters; any other id returns false so the
        // caller knows this binding holds no such variable, and a non-String value throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 283 :
                setFooter((java.lang.String) variable);
                break;
            case 202 :
                setSubtitle((java.lang.String) variable);
                break;
            case 261 :
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.footerValue = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable java.lang.String Footer) {
            this.subtitleValue = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and zeroed in one locked step, so a setter that runs during the bind leaves a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int footerVisibility = 0;
        int buttonBaseColor = 0;
        int whiteTone10Color = 0;
        // All three strings are read on every pass, but each reaches its view only when its own
        // bit or the theme bit is set.
        java.lang.String subtitle = this.subtitleValue;
        java.lang.String footer = this.footerValue;
        java.lang.String title = this.titleValue;
        ColorTheme sportColors = null;

        boolean footerIsNull = false;

        // Mask 0xa covers bit 0x2 and the theme bit. Example: with dirtyFlags 0x2 and footer null,
        // footerVisibility becomes View.GONE; a non-null footer gives View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {


                    // read footer == null
                    footerIsNull = footer == null;
                if((dirtyFlags & 0xaL) != 0) {
                    if(footerIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read footer == null ? View.GONE : View.VISIBLE
                    footerVisibility = ((footerIsNull) ? (View.GONE) : (View.VISIBLE));
        }

        // Theme colors are fetched only on a full invalidate; a plain string change leaves them at
        // 0 but also skips the color block below, so the views keep their earlier colors.
        if ((dirtyFlags & 0x8L) != 0) {


                    // read ThemeWrapper.getSportColors()
                    sportColors = ThemeWrapper.getSportColors();


                if((dirtyFlags & 0x8L) != 0) {
                    if(sportColors != null) {
                        // read ThemeWrapper.getSportColors().getButtonBase()
                        buttonBaseColor = sportColors.getButtonBase();
                        // read ThemeWrapper.getSportColors().getWhiteTone10()
                        whiteTone10Color = sportColors.getWhiteTone10();
                    }
                }
        }
        // Example: after only setTitle the flags are 0x4; 0x4 & 0xc is nonzero so the title text
        // updates, while 0x4 & 0x8 is zero and no colors are touched.
        if ((dirtyFlags & 0xcL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                ViewBindings.setTextColorRes(this.titleText, whiteTone10Color, false);
                ViewBindings.setTextColorRes(this.subtitleText, buttonBaseColor, false);
                ViewBindings.setTextColorRes(this.footerText, whiteTone10Color, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // Text and visibility change in the same pass, so a null footer is hidden in the same bind
        // that clears its text.
        if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footer);
                this.footerText.setVisibility(footerVisibility);
        }
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.titleValue = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
}
