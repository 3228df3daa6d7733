/*
 * Binds a Match and a Stake onto a match row that includes two view_match_team_name layouts.
 * Setters and observer callbacks only set bits in dirtyFlags and request a rebind; executeBindings
 * then takes and clears the bits under the lock, derives values and writes only the views whose
 * masks hit. Bit 0x800 means full refresh and sits in every mask, so invalidateAll rewrites every
 * view, including the cashout label, which is read from TranslationsPrefService in that case
 * alone. The two included bindings are invalidated, flushed and polled together with this one.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.base.view.widgets.StakeText;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import app.binding.views.ViewBindings;

public class MatchStakeBinding extends MatchItemBaseBinding  {

    /**
     * Under the root (slot 0), two view_match_team_name layouts fill slots 6 and 7 of the
     * nine-slot bindings array, and slots 1 to 5 hold tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * stakesLayout is found by its id and goes to slot 8.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Pending work, guarded by this: 0x2 match, 0x8 stake, 0x10 isLiveNow, 0x20 and 0x40 the
     * competitor names, 0x80 factor, 0x100 factorUpdate, 0x200 initialFactor, 0x400
     * showPreviousFactor and 0x800 full refresh; 0x1 and 0x4 belong to slots 0 and 2. It starts at
     * -1, with every bit set, until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(
                0,
                new String[]{"view_match_team_name", "view_match_team_name"},
                new int[]{6, 7},
                new int[]{com.selvetia.melbetgh.R.layout.view_match_team_name,
                        com.selvetia.melbetgh.R.layout.view_match_team_name});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvetia.melbetgh.R.id.stakesLayout, 8);
    }

    public MatchStakeBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 9, includedLayouts, viewsWithIds));
    }

    /**
     * The indices must match the base constructor's parameter order. A wrong index throws
     * ClassCastException, or silently wires another view if the types agree. The 4 is the number
     * of observed slots, ids 0 to 3.
     */
    private MatchStakeBinding(DataBindingComponent bindings, @NonNull View root, Object[] bindingLocals) {
        super(bindings, root, 4
                , (TextView) bindingLocals[3]
                , (HighlightTextBinding2) bindingLocals[6]
                , (HighlightTextBinding2) bindingLocals[7]
                , (TextView) bindingLocals[1]
                , (LinearLayout) bindingLocals[8]
                , (StakeText) bindingLocals[4]
                , (TextView) bindingLocals[5]
                , (TextView) bindingLocals[2]
        );
        // The binding tags are needed only while mapBindings runs, so they are cleared once the
        // views are captured.
        this.matchTime.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingLocals[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(side1RedCards);
        this.setContainedBinding(side2RedCards);
        this.scoreView.setTag(null);
        this.stakeView.setTag(null);
        this.homeNameView.setTag(null);
        this.awayNameView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops any pending bits. Nothing is lost, because
            // 0x800 is in every mask that executeBindings tests.
            dirtyFlags = 2048L;
        }
        side1RedCards.invalidateAll();
        side2RedCards.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Routes a change by its registration slot: 1 is the match and 3 the stake, as registered
        // in the setters. Returning true makes the base class schedule a rebind; an unknown slot
        // returns false and nothing follows.
        switch (localFieldId) {
            case 0: {
                return onChangeHomeTeam((HighlightTextBinding2) object, fieldId);
            }
            case 1: {
                return onChangeMatch((Match) object, fieldId);
            }
            case 2: {
                return onChangeAwayTeam((HighlightTextBinding2) object, fieldId);
            }
            case 3: {
                return onChangeStake((Stake) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // match
        if (142 == variableId) {
            setMatch((Match) variable);
            return true;
        }
        // stake
        if (231 == variableId) {
            setStake((Stake) variable);
            return true;
        }
        return false;
    }

    private boolean onChangeHomeTeam(HighlightTextBinding2 homeTeam, int fieldId) {
        // Field id 0 means the whole object changed, and any other property is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each property that executeBindings reads has its own bit. For example, an isLiveNow change
     * (136) sets 0x10, and of the view masks only 0x812 contains it, so only scoreView's
     * visibility is rewritten. Other Match properties return false.
     */
    private boolean onChangeMatch(Match match, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 136) {
            // isLiveNow
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 97) {
            // homeCompetitorName
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 12) {
            // awayCompetitorName
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAwayTeam(HighlightTextBinding2 awayTeam, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A factor change (77) sets 0x80, which of the view masks only 0x888 contains, so only the
     * stake value on stakeView is rewritten. Properties not listed here, such as marketName, never
     * trigger a rebind by themselves.
     */
    private boolean onChangeStake(Stake stake, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 77) {
            // factor
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 78) {
            // factorUpdate
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 112) {
            // initialFactor
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 217) {
            // showPreviousFactor
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change arriving while the
        // views are written sets fresh bits and schedules another pass instead of being lost. Bits
        // 0x1000 and above are added only to this local copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Match matchVar = this.match;
        Stake stakeVar = this.stake;
        SportTranslationsData sportTranslations;
        String sportTranslationsCashoutBtn;
        // Translations are read only on a full refresh, so later changes to them reach matchTime
        // only after invalidateAll. A null translations object sets null text.
        if ((dirtyFlags & 0x800L) != 0L && (sportTranslations = TranslationsPrefService.getSportTranslations()) != null) {
            sportTranslationsCashoutBtn = sportTranslations.getCashoutBtn();
        } else {
            sportTranslationsCashoutBtn = null;
        }

        int scoreVisibility;
        String matchHomeCompetitorName;
        String matchAwayCompetitorName;
        // 0x872 is the union of the three match masks, and when none of them is set the
        // placeholders below are never written.
        if ((dirtyFlags & 0x872L) != 0L) {
            if ((dirtyFlags & 0x812L) != 0L) {
                boolean matchIsLiveNow;
                if (matchVar != null) {
                    // read match.isLiveNow
                    matchIsLiveNow = matchVar.isLiveNow();
                } else {
                    matchIsLiveNow = false;
                }
                if (matchIsLiveNow) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
                // read match.isLiveNow ? View.VISIBLE : View.GONE
                scoreVisibility = matchIsLiveNow ? View.VISIBLE : View.GONE;
            } else {
                scoreVisibility = 0;
            }
            // A name is read when its own bit, the match bit or the full bit is set, and a null
            // match yields null text.
            if ((dirtyFlags & 0x842L) != 0L && matchVar != null) {
                // read match.awayCompetitorName
                matchAwayCompetitorName = matchVar.getAwayCompetitorName();
            } else {
                matchAwayCompetitorName = null;
            }
            if ((dirtyFlags & 0x822L) != 0L && matchVar != null) {
                // read match.homeCompetitorName
                matchHomeCompetitorName = matchVar.getHomeCompetitorName();
            } else {
                matchHomeCompetitorName = null;
            }
        } else {
            scoreVisibility = 0;
            matchHomeCompetitorName = null;
            matchAwayCompetitorName = null;
        }

        boolean javaLangObjectNullStake;
        // 0xf88 joins the stake bit, the full bit and the four stake property bits, and the null
        // check here feeds every stake-derived value.
        if ((dirtyFlags & 0xf88L) != 0L) {
            // read (stake != null)
            javaLangObjectNullStake = stakeVar != null;
            // Each branch bit set here gates one getter call below; for example, 0x2000 is set for
            // a present stake under mask 0x888. So a getter runs only when the stake exists and
            // its view will be written.
            if ((dirtyFlags & 0x888L) != 0L) {
                if (javaLangObjectNullStake) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xa08L) != 0L) {
                if (javaLangObjectNullStake) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x808L) != 0L) {
                if (javaLangObjectNullStake) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                if (javaLangObjectNullStake) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x908L) != 0L) {
                if (javaLangObjectNullStake) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            javaLangObjectNullStake = false;
        }

        // read stake.factor
        double stakeFactor = (dirtyFlags & 0x2000L) != 0L && stakeVar != null ? stakeVar.getFactor() : 0.0;
        // read stake.factorUpdate
        double stakeFactorUpdate = (dirtyFlags & 0x2000000L) != 0L && stakeVar != null ? stakeVar.getFactorUpdate() : 0.0;
        // read java.lang.Double.toString((stake != null) ? stake.getInitialFactor() : 0.0)
        String stringValueOfStakeInitialFactor = (dirtyFlags & 0x20000L) != 0L
                ? Double.toString(stakeVar != null ? stakeVar.getInitialFactor() : 0.0) : null;
        // read stake.marketName
        Spannable stakeMarketName = (dirtyFlags & 0x200000L) != 0L && stakeVar != null ? stakeVar.getMarketName() : null;
        boolean stakeIsShowPreviousFactor;
        if ((dirtyFlags & 0x800000L) != 0L && stakeVar != null) {
            // read stake.showPreviousFactor
            stakeIsShowPreviousFactor = stakeVar.isShowPreviousFactor();
        } else {
            stakeIsShowPreviousFactor = false;
        }

        // read (stake != null) ? stake.getFactor() : 0.0
        double stakeFactorJavaLangDoubleZeroI = (dirtyFlags & 0x888L) != 0L ? (javaLangObjectNullStake ? stakeFactor : 0.0) : 0.0;
        // read (stake != null) ? java.lang.Double.toString(stake.getInitialFactor()) : "0"
        String stringValueOfStakeInitialFactorI = (dirtyFlags & 0xa08L) != 0L
                ? (javaLangObjectNullStake ? stringValueOfStakeInitialFactor : "0") : null;
        // read (stake != null) ? stake.getMarketName() : null
        Spannable stakeMarketNameI = (dirtyFlags & 0x808L) != 0L ? (javaLangObjectNullStake ? stakeMarketName : null) : null;

        int previousFactorVisibility;
        if ((dirtyFlags & 0xc08L) != 0L) {
            // Without a stake the previous factor is hidden, whatever showPreviousFactor returned.
            if (!javaLangObjectNullStake) {
                stakeIsShowPreviousFactor = false;
            }
            if (stakeIsShowPreviousFactor) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            // read ((stake != null) && stake.showPreviousFactor) ? View.VISIBLE : View.GONE
            previousFactorVisibility = stakeIsShowPreviousFactor ? View.VISIBLE : View.GONE;
        } else {
            previousFactorVisibility = 0;
        }

        // read (stake != null) ? stake.getFactorUpdate() : 0.0
        double stakeFactorUpdateI = (dirtyFlags & 0x908L) != 0L && javaLangObjectNullStake ? stakeFactorUpdate : 0.0;

        if ((dirtyFlags & 0x800L) != 0L) {
            TextViewBindingAdapter.setText(this.matchTime, sportTranslationsCashoutBtn);
        }
        // The competitor names go to the included bindings, and the executeBindingsOn calls at the
        // end apply them.
        if ((dirtyFlags & 0x822L) != 0L) {
            this.side1RedCards.setText(matchHomeCompetitorName);
        }
        if ((dirtyFlags & 0x842L) != 0L) {
            this.side2RedCards.setText(matchAwayCompetitorName);
        }
        if ((dirtyFlags & 0x812L) != 0L) {
            this.scoreView.setVisibility(scoreVisibility);
        }
        // The factor and the factor update reach stakeView through two separate ViewBindings
        // calls, and with no stake both get 0.0.
        if ((dirtyFlags & 0x888L) != 0L) {
            ViewBindings.setStakeTextValue(this.stakeView, stakeFactorJavaLangDoubleZeroI);
        }
        if ((dirtyFlags & 0x908L) != 0L) {
            ViewBindings.setStakeTextFactor(this.stakeView, stakeFactorUpdateI);
        }
        // homeNameView shows the initial factor via Double.toString: 1.5 gives "1.5" and 2.0 gives
        // "2.0", but with no stake the text is "0".
        if ((dirtyFlags & 0xa08L) != 0L) {
            TextViewBindingAdapter.setText(this.homeNameView, stringValueOfStakeInitialFactorI);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.homeNameView.setVisibility(previousFactorVisibility);
        }
        if ((dirtyFlags & 0x808L) != 0L) {
            TextViewBindingAdapter.setText(this.awayNameView, stakeMarketNameI);
        }

        // Flushing the includes after their setText calls applies the new names in this same pass.
        ViewDataBinding.executeBindingsOn(side1RedCards);
        ViewDataBinding.executeBindingsOn(side2RedCards);
    }

    /**
     * Returns true if this binding or either include has unapplied changes. The lock covers only
     * this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (side1RedCards.hasPendingBindings()) {
            return true;
        }
        if (side2RedCards.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setStake(@Nullable com.selvetia.app.model.websocket.data.response.Stake stake) {
        // Moves the slot 3 observer from the previous stake to this one, so changes on a replaced
        // stake no longer reach onChangeStake.
        updateRegistration(3, stake);
        this.stake = stake;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    public void setMatch(@Nullable com.selvetia.app.model.websocket.data.response.Match match) {
        // Slot 1 feeds onChangeMatch. The 0x2 bit set below rewrites the score visibility and both
        // competitor names, and leaves the stake views and the cashout label alone.
        updateRegistration(1, match);
        this.match = match;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
}
