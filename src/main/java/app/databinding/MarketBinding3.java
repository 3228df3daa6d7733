/*
 * Binds a Market to a layout made of a title TextView and three included view_market_text
 * bindings, mapping the market's stake types, draw counts, name and visibility onto them.
 * setMarket and the market's own property changes only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, recomputes only the values whose
 * masks match, pushes them to the title and the three child bindings, then runs the children's
 * pending bindings. invalidateAll, called once from the constructor, sets the 0x800 bit that every
 * mask includes, so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.websocket.data.response.Market;

public class MarketBinding3 extends MarketItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Slots 2, 3 and 4 under the root (slot 0) are filled with view_market_text bindings; slot
        // 1 holds the title TextView, and no view is mapped by id, so viewsWithIds stays null.
        includedLayouts.setIncludes(0, new String[]{"view_market_text", "view_market_text", "view_market_text"},
                new int[]{2, 3, 4},
                new int[]{com.selvetia.melbetgh.R.layout.view_market_text, com.selvetia.melbetgh.R.layout.view_market_text, com.selvetia.melbetgh.R.layout.view_market_text});
        viewsWithIds = null;
    }

    /**
     * Pending-change bits: 0x1, 0x2 and 0x8 for the three included bindings, 0x4 for a new market,
     * 0x10 through 0x400 for single market properties and 0x800 for invalidateAll; every read and
     * write happens under synchronized(this).
     */
    private long dirtyFlags;

    public MarketBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns 5 slots, which the private constructor casts
        // to the concrete view and binding types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private MarketBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 local fields, matching ids 0 to 3 in onFieldChange; slots 2 to 4 are the three
        // included bindings, slot 1 the title and slot 0 the root layout.
        super(bindingComponent, root, 4
                , (TitleSubtitleCountBinding) bindings[2]
                , (TitleSubtitleCountBinding) bindings[3]
                , (TitleSubtitleCountBinding) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        dirtyFlags = -1;
        // Each included binding is attached to this one before the first invalidateAll, so the
        // children already have their parent when the first rebind is scheduled.
        setContainedBinding(leftIcon);
        setContainedBinding(rightIcon);
        setContainedBinding(centerIcon);
        // Clearing the tags removes the layout's binding markers from the now-mapped views;
        // setRootTag then tags the root with this binding.
        titleText.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 0x800 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x800 rather than OR-ing it in, then invalidates the three
     * children so their own bound values are rebuilt on the next pass too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        leftIcon.invalidateAll();
        rightIcon.invalidateAll();
        centerIcon.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any of the three children has
     * pending bindings; the children are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (leftIcon.hasPendingBindings()) {
            return true;
        }
        if (rightIcon.hasPendingBindings()) {
            return true;
        }
        if (centerIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 140, the same id setMarket notifies; any other id is ignored and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (140 == variableId) {
            setMarket((com.selvetia.app.model.websocket.data.response.Market) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration with local field 2 starts observing the new market, so its property
     * changes arrive in onFieldChange case 2; bit 0x4 is in every mask of executeBindings, so a
     * new market, or null, recomputes every value.
     */
    public void setMarket(Market Market) {
        updateRegistration(2, Market);
        market = Market;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * Routes a change from local field 0, 1 or 3 (the included bindings) or 2 (the market) to the
     * handler that sets its bit; returning true lets the library schedule a rebind, false drops
     * the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            case 0:
                return onChangeTextOne((TitleSubtitleCountBinding) object, index);
            case 1:
                return onChangeTextTwo((TitleSubtitleCountBinding) object, index);
            case 2:
                return onChangeMarket((com.selvetia.app.model.websocket.data.response.Market) object, index);
            case 3:
                return onChangeTextThree((TitleSubtitleCountBinding) object, index);
        }
        return false;
    }

    /**
     * Only a whole-object change (index 0) is recorded, as bit 0x2; that bit is in no mask of
     * executeBindings, so it only leads to another pass that runs the children's bindings.
     */
    private boolean onChangeTextTwo(TitleSubtitleCountBinding textBinding, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeTextTwo, with bit 0x8.
     */
    private boolean onChangeTextThree(TitleSubtitleCountBinding textBinding, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeTextTwo, with bit 0x1.
     */
    private boolean onChangeTextOne(TitleSubtitleCountBinding textBinding, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns each market property change into one bit, and each bit feeds one mask in
     * executeBindings: for example index 240 sets 0x80, which matches mask 0x884, so only
     * stakeType2 is read again and only the right icon's title and subtitle are updated. Index 0
     * is treated like a new market (0x4); unknown indexes return false and cause no rebind.
     */
    private boolean onChangeMarket(com.selvetia.app.model.websocket.data.response.Market Market, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (index == 166) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (index == 141) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (index == 239) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (index == 240) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (index == 69) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (index == 241) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (index == 71) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set by a setter while this pass runs
        // are kept for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Market market = this.market;
        java.lang.String marketNameTitle = null;
        java.lang.String stakeType2 = null;
        java.lang.String stakeType1 = null;
        java.lang.String stakeType3 = null;
        boolean betStopEmpty1 = false;
        boolean betStopEmpty2 = false;
        boolean betStopEmpty3 = false;
        java.lang.String title1 = null;
        java.lang.String title2 = null;
        java.lang.String title3 = null;
        int drawSecondMarket = 0;
        int drawThirdMarkets = 0;
        int needDrawMarket = 0;

        // 0xff4 is the union of every market-related mask below; when only the child bits 0x1, 0x2
        // or 0x8 are set, no getter on market is called.
        if ((dirtyFlags & 0xff4L) != 0L) {
            // Each value is read only when its own mask matches; with a null market the locals
            // keep their defaults of null, false and 0.
            if ((dirtyFlags & 0x904L) != 0L && market != null) {
                drawSecondMarket = market.getDrawSecondMarket();
            }
            if ((dirtyFlags & 0x884L) != 0L) {
                if (market != null) {
                    stakeType2 = market.getStakeType2();
                }
                // A null stake type, whether returned by the getter or left by a null market,
                // makes betStopEmpty2 true, so title2 falls back to a string resource.
                betStopEmpty2 = (null == stakeType2);
                if ((dirtyFlags & 0x884L) != 0L) {
                    if (betStopEmpty2) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x844L) != 0L) {
                if (market != null) {
                    stakeType1 = market.getStakeType1();
                }
                betStopEmpty1 = (null == stakeType1);
                if ((dirtyFlags & 0x844L) != 0L) {
                    if (betStopEmpty1) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa04L) != 0L) {
                if (market != null) {
                    stakeType3 = market.getStakeType3();
                }
                betStopEmpty3 = (null == stakeType3);
                if ((dirtyFlags & 0xa04L) != 0L) {
                    if (betStopEmpty3) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc04L) != 0L && market != null) {
                drawThirdMarkets = market.getDrawThirdMarket();
            }
            if ((dirtyFlags & 0x824L) != 0L && market != null) {
                marketNameTitle = market.getMarketName();
            }
            if ((dirtyFlags & 0x814L) != 0L && market != null) {
                needDrawMarket = market.getNeedDrawMarket();
            }
        }

        if ((dirtyFlags & 0x844L) != 0L) {
            // Example: with stakeType1 null the left icon shows the default_win1_text string as
            // title and null as subtitle; with a non-null value both show that same stake type.
            title1 = betStopEmpty1 ? getRoot().getContext().getString(com.selvetia.melbetgh.R.string.default_win1_text) : stakeType1;
        }
        if ((dirtyFlags & 0x884L) != 0L) {
            title2 = betStopEmpty2 ? getRoot().getContext().getString(com.selvetia.melbetgh.R.string.default_x_text) : stakeType2;
        }
        if ((dirtyFlags & 0xa04L) != 0L) {
            title3 = betStopEmpty3 ? getRoot().getContext().getString(com.selvetia.melbetgh.R.string.default_win2_text) : stakeType3;
        }

        if ((dirtyFlags & 0x844L) != 0) {
            this.leftIcon.setTitle(title1);
            this.leftIcon.setSubtitle(stakeType1);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            this.rightIcon.setTitle(title2);
            this.rightIcon.setSubtitle(stakeType2);
        }
        // The right and center icons also show a count behind its own mask (0x904 and 0xc04), so a
        // count change does not rewrite their titles.
        if ((dirtyFlags & 0x904L) != 0) {
            this.rightIcon.setCount(drawSecondMarket);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            this.centerIcon.setTitle(title3);
            this.centerIcon.setSubtitle(stakeType3);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.centerIcon.setCount(drawThirdMarkets);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            TextViewBindingAdapter.setText(titleText, marketNameTitle);
        }
        // needDrawMarket is passed straight to setVisibility, so it must hold a View visibility
        // constant; a null market leaves it 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x814L) != 0) {
            this.rootLayout.setVisibility(needDrawMarket);
        }
        // Children run their own pending bindings after receiving the new values, so title,
        // subtitle and count updates reach their views within this same pass.
        ViewDataBinding.executeBindingsOn(leftIcon);
        ViewDataBinding.executeBindingsOn(rightIcon);
        ViewDataBinding.executeBindingsOn(centerIcon);
    }

}
