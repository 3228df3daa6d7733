/*
 * Binds a sport match row whose home and away views switch according to an expanded flag, and
 * which also shows a count on the names, a score label and a sport icon on both arrows. The
 * setters for color, score text, sport id, expanded and highlighted each set one dirty bit, notify
 * the property and request a rebind. invalidateAll sets 0x1000, which every mask in
 * executeBindings includes. executeBindings copies and clears the flags under the lock, derives
 * booleans from color, expanded and mLive, and writes only to the views whose mask matches. Theme
 * colors are read from ThemeWrapper only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.melbetgh.R;

import java.util.List;

public class SportItemBinding2 extends SportMatchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.team_logo, 8);
        sViewsWithIds.put(R.id.linearLayoutCompat2, 9);
    }

    private final ConstraintLayout mRootView;
    /**
     * The bits are 8 for color, 32 for score text, 128 for sport id, 0x100 for expanded, 0x400 for
     * highlighted and 0x1000 for full invalidation. Bits from 0x2000 up are set only on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public SportItemBinding2(DataBindingComponent bindingComponent, View root) {
        // There are ten slots: 0 is the root, 1 to 7 come from bound views, and 8 and 9 are looked
        // up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SportItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((LinearLayoutCompat) bindings[9]), ((ImageView) bindings[3]), ((TextView) bindings[2]), ((ImageView) bindings[6]), ((TextView) bindings[5]), ((ImageView) bindings[8]), ((TextView) bindings[7]), ((AppCompatImageView) bindings[4]), ((AppCompatImageView) bindings[1]));
        this.mRootView = ((ConstraintLayout) bindings[0]);
        this.mRootView.setTag(null);
        this.homeIcon.setTag(null);
        this.homeName.setTag(null);
        this.awayIcon.setTag(null);
        this.awayName.setTag(null);
        this.rightLabel.setTag(null);
        this.leftArrow.setTag(null);
        this.rightArrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1000 alone is enough, because every mask in executeBindings contains it.
            this.mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // An id that is not listed returns false. The setters that take primitives fail on a null
        // value when it is unboxed.
        if (87 == variableId) {
            setItems((List) variable);
        } else if (88 == variableId) {
            setLive((Boolean) variable);
        } else if (104 == variableId) {
            setSubtitle((String) variable);
        } else if (191 == variableId) {
            setColor((Integer) variable);
        } else if (199 == variableId) {
            setVisible((Boolean) variable);
        } else if (256 == variableId) {
            setScoreText((String) variable);
        } else if (259 == variableId) {
            setStatus((String) variable);
        } else if (229 == variableId) {
            setSportId((Integer) variable);
        } else if (120 == variableId) {
            setExpanded((Boolean) variable);
        } else if (129 == variableId) {
            setIconRes((Integer) variable);
        } else if (276 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (137 == variableId) {
            setIndex((Integer) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setItems(List marketModel) {
        this.mMarkets = marketModel;
    }

    @Override
    public void setLive(boolean live) {
        this.mLive = live;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    @Override
    public void setColor(int color) {
        this.mColor = color;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
    }

    @Override
    public void setScoreText(String scoreText) {
        this.mScoreText = scoreText;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setSportId(int sportId) {
        this.mSportId = sportId;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setIconRes(int iconRes) {
        this.mIconRes = iconRes;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        // Writes mLive, the field that executeBindings reads as live. Bit 0x400 belongs to mask
        // 0x1500, so the arrow visibility is recomputed.
        this.mLive = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }

    public void setIndex(int index) {
        this.mCount = index;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int color = this.mColor;
        String scoreText = this.mScoreText;
        int sportId = this.mSportId;
        boolean expanded = this.mExpanded;
        boolean live = this.mLive;
        boolean isHomeNameVisible = false;

        ColorTheme sportColors;
        int sportIconColor;
        int sportTextColor;
        // Both colors come from getTextColor. They stay 0 unless this is a full invalidation with
        // a theme available, and they are only applied under that same 0x1000 bit.
        if ((dirtyFlags & 0x1000L) != 0L && (sportColors = ThemeWrapper.getSportColors()) != null) {
            sportIconColor = sportColors.getTextColor();
            sportTextColor = sportColors.getTextColor();
        } else {
            sportTextColor = 0;
            sportIconColor = 0;
        }

        // The high dirty bits record which branch of each conditional expression was taken.
        long colorOrExpandedFlags = dirtyFlags & 0x1108L;
        // colorGreateZeroBool means color > 0 and gates whether the names are visible.
        // colorGreateBoolBool means color > 1 and decides whether the names show the number.
        boolean colorGreateBoolBool;
        boolean colorGreateZeroBool;
        if (colorOrExpandedFlags != 0L) {
            colorGreateBoolBool = true;
            colorGreateZeroBool = color > 0;
            if (colorOrExpandedFlags != 0L) {
                if (colorGreateZeroBool) {
                    dirtyFlags |= 0x140000L;
                } else {
                    dirtyFlags |= 0xa0000L;
                }
            }
            // The branch bits just added all lie above 0xFFFF, so this mask still reflects only
            // the color bit and the invalidation bit.
            long colorFlags = dirtyFlags & 0x1008L;
            if (colorFlags != 0L) {
                // Example: color 1 makes colorGreateZeroBool true but colorGreateBoolBool false,
                // so the names are shown with empty text.
                if (color <= 1) {
                    colorGreateBoolBool = false;
                }
                if (colorFlags != 0L) {
                    if (colorGreateBoolBool) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                colorGreateBoolBool = false;
            }
        } else {
            colorGreateBoolBool = false;
            colorGreateZeroBool = false;
        }

        int drawableIcon;
        if ((dirtyFlags & 0x1080L) != 0L) {
            // SportIcons turns the sport id into a drawable resource, which is later set on both
            // arrow views.
            drawableIcon = SportIcons.getSportIcon(sportId);
        } else {
            drawableIcon = 0;
        }

        boolean isAwayNotExpandedVisible;
        if ((dirtyFlags & 0x1100L) != 0L) {
            isAwayNotExpandedVisible = !expanded;
        } else {
            isAwayNotExpandedVisible = false;
        }

        long liveFlags = dirtyFlags & 0x1500L;
        if (liveFlags != 0L) {
            if (liveFlags != 0L) {
                if (live) {
                    dirtyFlags |= 0x14000L;
                } else {
                    dirtyFlags |= 0xa000L;
                }
            }
        }

        String colorGreateBoolStr = (dirtyFlags & 0x400000L) != 0L ? String.valueOf(color) : null;

        // When only the color bit is dirty, the block above leaves isAwayNotExpandedVisible false.
        // The color > 0 or live branch bits recompute it from the current expanded flag, so the
        // home name and the right arrow get the right value.
        if ((dirtyFlags & 0x154000L) != 0L && (dirtyFlags & 0x110000L) != 0L) {
            isAwayNotExpandedVisible = !expanded;
        }

        long arrowFlags = dirtyFlags & 0x1500L;
        boolean isLeftArrowVisible;
        boolean isRightArrowVisible;
        if (arrowFlags != 0L) {
            // Both arrows require live: the left arrow shows when expanded and the right arrow
            // when not. So exactly one arrow is visible while live, and neither is visible
            // otherwise.
            isLeftArrowVisible = live ? expanded : false;
            isRightArrowVisible = live ? isAwayNotExpandedVisible : false;
        } else {
            isRightArrowVisible = false;
            isLeftArrowVisible = false;
        }

        long nameFlags = 0x1108L & dirtyFlags;
        boolean isAwayNameVisible;
        if (nameFlags != 0L) {
            // With color > 0, the names follow the same split: the away name shows when expanded
            // and the home name when not. With color ≤ 0, both names are hidden.
            isAwayNameVisible = colorGreateZeroBool ? expanded : false;
            if (colorGreateZeroBool) {
                isHomeNameVisible = isAwayNotExpandedVisible;
            }
        } else {
            isAwayNameVisible = false;
        }

        long textFlags = dirtyFlags & 0x1008L;
        // Example: color 5 puts "5" on both names, and color 1 or 0 puts an empty string. The
        // value is null only when textFlags is 0, and then the text is not set.
        String colorGreateZeroStr = textFlags != 0L ? !colorGreateBoolBool ? "" : colorGreateBoolStr : null;

        // Example after a full invalidation with color 3, expanded false and live true: homeIcon
        // and homeName are shown and homeName reads "3", awayIcon and awayName are hidden,
        // rightArrow is shown and leftArrow is hidden.
        if ((dirtyFlags & 0x1100L) != 0L) {
            ViewBindings.setVisibleFlag(this.homeIcon, isAwayNotExpandedVisible);
            ViewBindings.setVisibleFlag(this.awayIcon, expanded);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // A full invalidation also tints the backgrounds of both names and passes the icon
            // color to BetStakeViewHelper for both arrow views.
            ViewBindings.setBackgroundTintColor(this.homeName, sportTextColor);
            ViewBindings.setBackgroundTintColor(this.awayName, sportTextColor);
            BetStakeViewHelper.setTeamLogo(this.leftArrow, sportIconColor);
            BetStakeViewHelper.setTeamLogo(this.rightArrow, sportIconColor);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.homeName, colorGreateZeroStr);
            TextViewBindingAdapter.setText(this.awayName, colorGreateZeroStr);
        }
        if (nameFlags != 0L) {
            ViewBindings.setVisibleFlag(this.homeName, isHomeNameVisible);
            ViewBindings.setVisibleFlag(this.awayName, isAwayNameVisible);
        }
        // A score text change touches only rightLabel.
        if ((0x1020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.rightLabel, scoreText);
        }
        if (arrowFlags != 0L) {
            ViewBindings.setVisibleFlag(this.leftArrow, isLeftArrowVisible);
            ViewBindings.setVisibleFlag(this.rightArrow, isRightArrowVisible);
        }
        if ((dirtyFlags & 0x1080L) != 0L) {
            ViewBindings.setImageResourceId(this.leftArrow, drawableIcon);
            ViewBindings.setImageResourceId(this.rightArrow, drawableIcon);
        }
    }

}
