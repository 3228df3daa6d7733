/*
 * Drives a live score row built from three included score-text layouts, and hides the whole row
 * when no Score is set. The first included view shows the period number and the other two show the
 * home and away scores. Setters and Score change events OR bits into dirtyFlags2. executeBindings
 * takes a snapshot of that mask, derives extra branch bits from score nullness, the live flag and
 * the period, and writes only the views whose bits are set. It then runs each included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Score;
import com.selvetia.melbetgh.R;

public class LiveScoreBinding extends MatchScoresBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 contains three includes of the same score-text layout at binding
        // slots 1, 2 and 3, and mapBindings returns their child bindings in those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_live_score_text", "layout_live_score_text", "layout_live_score_text"},
                new int[]{1, 2, 3}, new int[]{R.layout.layout_live_score_text,
                        R.layout.layout_live_score_text, R.layout.layout_live_score_text});
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1, 0x2 and 0x8 are for the included bindings and 0x4 is for the Score object. 0x10 is
     * isLive, 0x20 is period, and 0x40, 0x80 and 0x100 are Score events 137, 99 and 14. 0x200 is
     * full invalidation. Higher bits are set only inside executeBindings.
     */
    private long dirtyFlags2;

    private final LinearLayout liveScoreContainer;
    public LiveScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes homeScore, slot 3 awayScore and slot 2 extraScore. The local field count
        // 4 reserves the registration slots 0 to 3 that onFieldChange switches on.
        super(bindingComponent, root, 4
                , (ScoreBinding2) bindings[1]
                , (ScoreBinding2) bindings[3]
                , (ScoreBinding2) bindings[2]
        );
        this.dirtyFlags2 = -1L;
        this.liveScoreContainer = (LinearLayout) bindings[0];
        this.liveScoreContainer.setTag(null);
        this.setContainedBinding(this.homeScore);
        this.setContainedBinding(this.awayScore);
        this.setContainedBinding(this.extraScore);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, which every output mask below contains, so the next pass rewrites all
            // views. The includes are invalidated too, so their own views refresh in the same
            // pass.
            this.dirtyFlags2 = 512L;
        }
        this.homeScore.invalidateAll();
        this.extraScore.invalidateAll();
        this.awayScore.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in any included binding counts, because executeBindings forwards to all
            // three at its end.
            if (this.dirtyFlags2 != 0L) {
                return true;
            }
        }
        if (this.homeScore.hasPendingBindings()) {
            return true;
        }
        if (this.extraScore.hasPendingBindings()) {
            return true;
        }
        if (this.awayScore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScoreTextOne((ScoreBinding2) object, fieldId);
            case 1 :
                return onChangeScoreTextTwo((ScoreBinding2) object, fieldId);
            case 2 :
                return onChangeScore((Score) object, fieldId);
            case 3 :
                return onChangeScoreTextThree((ScoreBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeScoreTextOne(ScoreBinding2 ScoreBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bits 0x1, 0x2 and 0x8 appear in no mask of executeBindings, so a change reported
                // by an include only causes a pass that forwards to the includes.
                this.dirtyFlags2 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScoreTextTwo(ScoreBinding2 ScoreBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags2 |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 means the whole object changed and sets the same bit as setScore. Each named
     * property sets a bit that only its own mask reads. For example, 99 sets 0x80, which only the
     * 0x284 home-score mask contains.
     */
    private boolean onChangeScore(Score Score, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags2 |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized (this) {
                this.dirtyFlags2 |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized (this) {
                this.dirtyFlags2 |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                this.dirtyFlags2 |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScoreTextThree(ScoreBinding2 ScoreBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags2 |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        Score score = this.score;
        Boolean isLive = this.isLive;
        final int period = this.period;
        boolean periodInvisible = true;
        boolean scoreNotNull;
        int containerVisibility;

        // 0x3c4 covers every bit that depends on score. Nullness is checked once and recorded as
        // branch bits: 0x800 for home, 0x2000000 for away and 0x8000000 for highlight when score
        // is non-null, and their lower neighbours when it is null. Later steps use these bits to
        // decide whether to read from score.
        if ((dirtyFlags & 0x3c4L) != 0) {
            scoreNotNull = (score != null);
            if ((dirtyFlags & 0x284L) != 0) {
                if (scoreNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (scoreNotNull) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x244L) != 0) {
                if (scoreNotNull) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            long containerDirty = dirtyFlags & 0x204L;
            // With no score the container is GONE. For example, setScore(null) sets 0x4, which
            // 0x204 matches, and the whole row disappears.
            if (containerDirty != 0) {
                boolean scoreNull = (score == null);
                if (containerDirty != 0) {
                    dirtyFlags |= scoreNull ? 0x80000L : 0x40000L;
                }
                containerVisibility = scoreNull ? View.GONE : View.VISIBLE;
            } else {
                containerVisibility = 0;
            }
        } else {
            scoreNotNull = false;
            containerVisibility = 0;
        }
        long liveDirty = dirtyFlags & 0x230L;
        boolean live;
        if (liveDirty != 0) {
            // safeUnbox turns a null isLive into false, so an unset flag takes the non-live branch
            // (0x400000).
            live = ViewDataBinding.safeUnbox(isLive);
            if (liveDirty != 0) {
                if (live) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            live = false;
        }
        // Any period is turned into a string, so 2 gives "2" and -1 gives "-1". The visibility
        // steps below decide whether it shows.
        String periodText = (dirtyFlags & 0x220L) != 0 ? String.valueOf(period) : null;
        boolean isLiveScore;
        if ((dirtyFlags & 0x8000000L) != 0 && score != null) {
            isLiveScore = score.isLiveScore();
        } else {
            isLiveScore = false;
        }
        long noPeriodDirty = dirtyFlags & 0x800000L;
        boolean noPeriod;
        // noPeriod is computed only on the live branch (0x800000) and stays false for a non-live
        // match.
        if (noPeriodDirty != 0) {
            noPeriod = (period == -1);
            if (noPeriodDirty != 0) {
                if (noPeriod) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            noPeriod = false;
        }
        String scoreGetAwayScore = (dirtyFlags & 0x2000000L) != 0 && score != null ? score.getAwayScore() : null;
        String homeScoreText = (dirtyFlags & 0x800L) != 0 && score != null ? score.getHomeScore() : null;
        // A null Score makes both score texts "0" rather than null, and the away text follows the
        // same rule on the next lines.
        if ((dirtyFlags & 0x284L) != 0) {
            if (!scoreNotNull) {
                homeScoreText = "0";
            }
        } else {
            homeScoreText = null;
        }
        String awayScoreText = (dirtyFlags & 0x304L) != 0 ? (scoreNotNull ? scoreGetAwayScore : "0") : null;
        if ((dirtyFlags & 0x244L) == 0 || !scoreNotNull) {
            isLiveScore = false;
        }
        boolean periodZero = (dirtyFlags & 0x100000L) != 0 && period == 0;
        // The period view is invisible for period 0, and for live matches without a period (-1).
        boolean hidePeriod;
        if ((dirtyFlags & 0x800000L) != 0) {
            hidePeriod = noPeriod ? true : periodZero;
        } else {
            hidePeriod = false;
        }
        long hideDirty = dirtyFlags & 0x230L;
        if (hideDirty != 0) {
            if (!live) {
                hidePeriod = false;
            }
            if (hideDirty != 0) {
                if (hidePeriod) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            hidePeriod = false;
        }
        long notLiveDirty = dirtyFlags & 0x10000L;
        boolean notLive;
        if (notLiveDirty != 0) {
            // The 0x2000 bit marks the branch that is both non-live and not hidden, and only there
            // is period == 0 tested again.
            notLive = !live;
            if (notLiveDirty != 0) {
                if (!live) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            notLive = false;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            periodZero = (period == 0);
        }
        // After this step periodZero is true only for a non-live match at period 0, because the
        // live case has already been folded into hidePeriod.
        if ((dirtyFlags & 0x10000L) == 0 || !notLive) {
            periodZero = false;
        }
        // Worked cases: a live match at period -1 or 0 has hidePeriod true, so the period is
        // INVISIBLE. A non-live match at period 0 has periodZero true, so it is INVISIBLE. A
        // non-live match at -1, and any other period, is VISIBLE.
        long visibilityDirty = dirtyFlags & 0x230L;
        int periodVisibility;
        if (visibilityDirty != 0) {
            if (!hidePeriod) {
                periodInvisible = periodZero;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= periodInvisible ? 0x8000L : 0x4000L;
            }
            periodVisibility = periodInvisible ? View.INVISIBLE : View.VISIBLE;
        } else {
            periodVisibility = 0;
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.liveScoreContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // The include held in homeScore shows the period text and carries the period
            // visibility.
            this.homeScore.getRoot().setVisibility(periodVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // This is applied only on full invalidation, and the period include is never
            // highlighted.
            this.homeScore.setHighlighted(false);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.homeScore.setScore(periodText);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // Both score includes share one highlight taken from score.isLiveScore(), and a null
            // Score leaves them unhighlighted.
            this.awayScore.setHighlighted(isLiveScore);
            this.extraScore.setHighlighted(isLiveScore);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.awayScore.setScore(awayScoreText);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // extraScore receives the home score text, while awayScore got the away text above.
            this.extraScore.setScore(homeScoreText);
        }
        // The included bindings run after this binding's setters, so they render the values
        // assigned in this same pass.
        ViewDataBinding.executeBindingsOn(this.homeScore);
        ViewDataBinding.executeBindingsOn(this.extraScore);
        ViewDataBinding.executeBindingsOn(this.awayScore);
    }

    @Override
    public boolean setVariable(int variableId,  Object value) {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters. Any other id
        // returns false, so the caller knows the variable was not consumed.
        if (197 == variableId) {
            setScore((Score) value);
        }
        else if (126 == variableId) {
            setIsLive((Boolean) value);
        }
        else if (109 == variableId) {
            // Casting to Integer and unboxing into setPeriod throws on a null value.
            setPeriod((Integer) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScore( Score Score) {
        // updateRegistration moves the observer from the old Score to the new one, so only the
        // current object's property events reach onFieldChange slot 2.
        updateRegistration(2, Score);
        this.score = Score;
        synchronized (this) {
            dirtyFlags2 |= 0x4L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setIsLive( Boolean isLive) {
        // isLive and period are not registered for observation, so only a setter call marks them
        // dirty.
        this.isLive = isLive;
        synchronized (this) {
            dirtyFlags2 |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setPeriod(int Period) {
        this.period = Period;
        synchronized (this) {
            dirtyFlags2 |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

}
