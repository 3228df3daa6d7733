/*
 * Binds a market row in match details. Theme colours tint its icons, root background and title, a
 * click listener goes to the action button, and the market's pin state sets the button's selected
 * state. Setters and the observed market OR bits into mDirtyFlags and request a rebind.
 * executeBindings then uses masks to redo only the affected parts.
 */
package app.databinding;

import app.binding.views.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.MatchDetailMarket;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.Converters;

public class MarketBinding extends MatchDetailMarketItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 means the market was replaced or fully changed, 0x2 the listener, 0x4 market field
     * 177, and 0x8 a full refresh. The bits 0x10 and 0x20 are added only to the local copy during
     * binding.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public MarketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MarketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1; slot 0 is used to observe the market object.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4],
                (AppCompatImageButton) bindings[1],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[5], (TextView) bindings[2]
        );
        this.leftIcon.setTag(null);
        this.actionButton.setTag(null);
        this.rightIcon.setTag(null);
        this.extraIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, yet every mask in executeBindings includes that bit, so colours,
            // listener and pin state are all reapplied.
            mDirtyFlags = 8;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 173 selects the click listener and 140 the market, the same ids each setter passes to
        // notifyPropertyChanged. Any other id yields false.
        if (173 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (140 == variableId) {
            setMatchDetailMarket((com.selvetia.app.model.websocket.data.response.MatchDetailMarket) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatchDetailMarket(com.selvetia.app.model.websocket.data.response.MatchDetailMarket MatchDetailMarket) {
        // Registers the new market in observer slot 0, replacing any earlier registration, so
        // later changes arrive through onFieldChange.
        updateRegistration(0, MatchDetailMarket);
        this.mMatchDetailMarket = MatchDetailMarket;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeMarket((com.selvetia.app.model.websocket.data.response.MatchDetailMarket) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeMarket(com.selvetia.app.model.websocket.data.response.MatchDetailMarket market, int fieldId) {
        // Field id 0 marks the whole market dirty with 0x1, and field 177 sets only 0x4. Both fall
        // under mask 0xd, so either one leads to isPin being read again. Other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so updates arriving mid-pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        com.selvetia.app.model.websocket.data.response.MatchDetailMarket matchDetailMarket = this.mMatchDetailMarket;

        boolean dirty = false;
        ColorTheme colors = null;
        int buttonBase = 0;
        int textColor = 0;
        int bgTone5 = 0;
        boolean isPinned = false;


        // Mask 0xd covers market replacement, field 177 and a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {

            dirty = matchDetailMarket != null;
            if ((dirtyFlags & 0xdL) != 0) {
                // 0x20: a market is set, so its pin state is read below
                if (dirty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }


        if ((dirtyFlags & 0x8L) != 0) {
            colors = ThemeWrapper.getSportColors();

            if (colors != null) {

                buttonBase = colors.getButtonBase();
                bgTone5 = colors.getGreyTone();
                textColor = colors.getWhiteTone10();

            }
        }

        // Worked case: after setMatchDetailMarket with a non-null market, the flags are 0x1. Since
        // 0x1 & 0xd is non-zero, 0x20 is added, isPin is read and the button's selected state
        // follows it. Colours are not touched because 0x8 is clear.
        if ((dirtyFlags & 0x20L) != 0) {

            if (matchDetailMarket != null) {

                isPinned = matchDetailMarket.isPin();
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // A null market leaves isPinned false, so the button shows as unselected.
            if (!dirty) {
                isPinned = false;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // setImageTintList exists from API 21 on. Below that, the icons are not tinted here,
            // but the background and title colours still apply.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(textColor));

                this.actionButton.setImageTintList(Converters.convertColorToColorStateList(textColor));

                this.rightIcon.setImageTintList(Converters.convertColorToColorStateList(buttonBase));

                this.extraIcon.setImageTintList(Converters.convertColorToColorStateList(textColor));

                this.statusIcon.setImageTintList(Converters.convertColorToColorStateList(textColor));
            }
            ViewBindings.setBackgroundColorValue(this.rootLayout, bgTone5);
            ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
        }
        // Mask 0xa means a new listener or a full refresh. A null listener removes the click
        // handler.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.actionButton.setSelected(isPinned);
        }
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener listener) {
        this.mClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
}
