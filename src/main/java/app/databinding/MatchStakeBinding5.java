/*
 * Binds a swipeable match card to a Match, the match's featured Stake, a sport id, and three
 * included child bindings: one stake view and two team-name rows. Setters and observable callbacks
 * each OR a distinct bit into dirtyFlags and request a rebind. executeBindings snapshots and
 * clears those flags and recomputes only the values whose masks overlap the snapshot. It then
 * pushes those values into views and children and finally runs the children's own pending
 * bindings. Bit 0x4000 means full refresh, and every mask includes it. The featured stake is
 * re-registered as observable field 5 each time the match or stake bits are seen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.StakeView;
import com.selvetia.app.base.view.widgets.SwipeLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import com.selvetia.app.model.websocket.data.response.Market;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class MatchStakeBinding5 extends MatchCardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots in all. The layout in slot 4 includes view_match_odd as slot 12, and the
        // one in slot 5 includes two view_match_team_name layouts as slots 10 and 11; these become
        // the child bindings passed to the base class.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(4, new String[]{"view_match_odd"}, new int[]{12}, new int[]{R.layout.view_match_odd});
        sIncludes.setIncludes(5, new String[]{"view_match_team_name", "view_match_team_name"}, new int[]{10, 11}, new int[]{R.layout.view_match_team_name, R.layout.view_match_team_name});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag are placed in slots 13 to 15.
        sViewsWithIds.put(R.id.swipe_views, 13);
        sViewsWithIds.put(R.id.calendarButton, 14);
        sViewsWithIds.put(com.appsflyer.R.id.info, 15);
    }

    @NonNull
    private final FrameLayout frameLayout;
    private long dirtyFlags = -1L;

    public MatchStakeBinding5(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MatchStakeBinding5(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 6, (ImageButton) bindings[14], (ImageButton) bindings[1], (MaterialCardView) bindings[15], (StakeViewBinding) bindings[12], (ConstraintLayout) bindings[4], (HighlightTextBinding2) bindings[10], (HighlightTextBinding2) bindings[11], (ConstraintLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (ImageButton) bindings[2], (SwipeLayout) bindings[0], (LinearLayout) bindings[13], (TextView) bindings[8]);
        this.infoButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        // Attaching each included binding as contained routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.stakeBinding);
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.oddsBinding);
        this.setContainedBinding(this.oddsSecondaryBinding);
        this.detailsLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.expandButton.setTag(null);
        this.swipeLayout.setTag(null);
        this.timeText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Market is observable field 4. A whole-object change (id 0) sets bit 16; any other property
     * id returns false as unhandled.
     */
    private boolean onChangeMarket(Market market, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Match is observable field 2. Property id 0 sets bit 4, which redoes every match-derived
     * value. Ids 79, 97, 12 and 151 set bits 256, 512, 1024 and 2048, which redo only the favorite
     * state, home name, away name or match time respectively.
     */
    private boolean onChangeMatch(Match match, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (n == 79) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        if (n == 97) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        if (n == 12) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        if (n == 151) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * The featured stake is observable field 5. Id 0 sets bit 32, id 243 sets 4096 (title text)
     * and id 236 sets 8192 (subtitle text).
     */
    private boolean onChangeStake(Stake stake, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        if (n == 243) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
        if (n == 236) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is the included stake view binding; a whole-object change sets bit 1.
     */
    private boolean onChangeOddsView(StakeViewBinding stakeViewBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 is the first team-name row and sets bit 2; field 3, the second row, sets bit 8 in
     * the method below.
     */
    private boolean onChangeTeamOne(HighlightTextBinding2 teamNameBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTeamTwo(HighlightTextBinding2 teamNameBinding, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is set alone as the full-refresh bit. Because every mask in executeBindings
            // contains it, the next pass recomputes and reapplies all values.
            this.dirtyFlags = 0x4000L;
        }
        // Children are invalidated too, so their views refresh when executeBindingsOn runs them at
        // the end of the next pass.
        this.oddsBinding.invalidateAll();
        this.oddsSecondaryBinding.invalidateAll();
        this.stakeBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered observable changed: 0 stake view, 1 first team row, 2
        // match, 3 second team row, 4 market, 5 featured stake. fieldId is passed on as the
        // property id.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeStake((Stake) object, fieldId);
            }
            case 4: {
                return this.onChangeMarket((Market) object, fieldId);
            }
            case 3: {
                return this.onChangeTeamTwo((HighlightTextBinding2) object, fieldId);
            }
            case 2: {
                return this.onChangeMatch((Match) object, fieldId);
            }
            case 1: {
                return this.onChangeTeamOne((HighlightTextBinding2) object, fieldId);
            }
            case 0:
                break;
        }
        return this.onChangeOddsView((StakeViewBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (233 == variableId) {
            // the listener value itself is not kept
            this.setListener(null);
            return true;
        }
        if (142 == variableId) {
            this.setMatch((Match) variable);
            return true;
        }
        if (140 == variableId) {
            this.setMarket((Market) variable);
            return true;
        }
        if (229 == variableId) {
            this.setSportId((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long bindingDirtyFlags;
        synchronized (this) {
            bindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final Match match = this.mMatch;
        // mItemPosition holds the value given to setSportId.
        int sportId = this.mItemPosition;
        String awayCompetitorName = null;
        boolean isFavorite = false;
        String homeCompetitorName = null;
        int iconRes = 0;
        String stakeTypeNameWithPeriod = null;
        String stakeNameDetail = null;
        String matchTime = null;
        Stake stakeForTalsaVo = null;
        boolean visibility = false;
        int bgColor = 0;
        int headToHeadId = 0;

        if ((bindingDirtyFlags & 0x4000L) != 0L) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                bgColor = sportColors.getMainBase();
            }
        }

        // 0x7F24 is the union of every match- and stake-derived mask. The block is skipped when
        // only the listener, sport id or market bit is set.
        if ((bindingDirtyFlags & 0x7F24L) != 0L) {
            if ((bindingDirtyFlags & 0x4404L) != 0L && match != null) {
                awayCompetitorName = match.getAwayCompetitorName();
            }
            if ((bindingDirtyFlags & 0x4204L) != 0L && match != null) {
                homeCompetitorName = match.getHomeCompetitorName();
            }
            if ((bindingDirtyFlags & 0x4104L) != 0L && match != null) {
                isFavorite = match.isFavorite();
            }
            if ((bindingDirtyFlags & 0x4804L) != 0L && match != null) {
                matchTime = match.getMatchTimeForALL();
            }
            if ((bindingDirtyFlags & 0x4004L) != 0L && match != null) {
                headToHeadId = match.getHeadToHeadId();
                // The expand button is made visible only for a positive head-to-head id. A null
                // match or an id of 0 leaves visibility false.
                visibility = (headToHeadId) > 0;
            }
            if ((bindingDirtyFlags & 0x7024L) != 0L) {
                // A null match leaves the stake null, and registering null at field 5 drops the
                // observer on any previous stake.
                if (match != null) {
                    stakeForTalsaVo = match.getStakeForTalsaVo();
                }
                this.updateRegistration(5, stakeForTalsaVo);
                if ((bindingDirtyFlags & 0x6024L) != 0L && stakeForTalsaVo != null) {
                    stakeNameDetail = stakeForTalsaVo.getStakeNameDetail();
                }
                if ((bindingDirtyFlags & 0x5024L) != 0L && stakeForTalsaVo != null) {
                    stakeTypeNameWithPeriod = stakeForTalsaVo.getStakeTypeNameWithPeriod();
                }
            }
        }

        // The icon resource is looked up from the sport id only on bit 128 or a full refresh.
        if ((bindingDirtyFlags & 0x4080L) != 0L) {
            iconRes = SportIcons.getSportIcon(sportId);
        }

        if ((bindingDirtyFlags & 0x4104L) != 0L) {
            this.infoButton.setSelected(isFavorite);
        }

        if ((bindingDirtyFlags & 0x4000L) != 0L) {
            ViewBindings.setBackgroundColorValue(this.frameLayout, bgColor);
        }

        if ((bindingDirtyFlags & 0x4004L) != 0L) {
            this.stakeBinding.setMatch(match);
            ViewBindings.setVisibleFlag(this.expandButton, visibility);
        }

        if ((bindingDirtyFlags & 0x4024L) != 0L) {
            this.stakeBinding.setStake(stakeForTalsaVo);
        }

        // Bit 64, raised by setListener, clears the child stake view's listener.
        if ((bindingDirtyFlags & 0x4040L) != 0L) {
            this.stakeBinding.setListener(null);
        }

        if ((bindingDirtyFlags & 0x4204L) != 0L) {
            this.oddsBinding.setText(homeCompetitorName);
        }

        if ((bindingDirtyFlags & 0x4404L) != 0L) {
            this.oddsSecondaryBinding.setText(awayCompetitorName);
        }

        if ((bindingDirtyFlags & 0x4080L) != 0L) {
            ViewBindings.setImageResourceId(this.iconImage, iconRes);
        }

        // Worked example: a stake property 243 change sets 0x1000. 0x1000 & 0x5024 is nonzero, so
        // the title is reset; 0x1000 & 0x6024 is zero, so the subtitle is left as it was.
        if ((bindingDirtyFlags & 0x5024L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, stakeTypeNameWithPeriod);
        }

        if ((bindingDirtyFlags & 0x6024L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, stakeNameDetail);
        }

        if ((bindingDirtyFlags & 0x4804L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, matchTime);
        }

        // Children run last, after the values above were handed to them, so they bind this pass's
        // match, stake and team names.
        ViewDataBinding.executeBindingsOn(this.oddsBinding);
        ViewDataBinding.executeBindingsOn(this.oddsSecondaryBinding);
        ViewDataBinding.executeBindingsOn(this.stakeBinding);
    }

    public void setListener(@Nullable final StakeView.StakeViewListener listener) {
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(233);
        super.requestRebind();
    }

    public void setMarket(@Nullable final Market market) {
        this.mMarket = market;
    }

    public void setMatch(@Nullable final Match match) {
        // Registering field 2 makes later property changes on this match arrive in onChangeMatch.
        // A different match replaces the old registration.
        this.updateRegistration(2, match);
        this.mMatch = match;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(142);
        super.requestRebind();
    }

    public void setSportId(int sportId) {
        // The sport id is kept in mItemPosition and flagged with bit 128, which drives only the
        // sport icon.
        this.mItemPosition = sportId;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any included child also counts, since executeBindings runs those
        // children.
        if (this.oddsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.oddsSecondaryBinding.hasPendingBindings()) {
            return true;
        }
        if (this.stakeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
