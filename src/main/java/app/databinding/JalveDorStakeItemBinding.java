/*
 * Binds a swipeable bet-slip row from three inputs: a match, a stake and a live flag. The match
 * and stake are registered as observables in local fields 0 and 1, so each field change sets its
 * own dirty bit. A replaced object, the live flag or a full rebind set broader bits.
 * executeBindings takes a snapshot of the bits, then sets temporary high bits in that local copy
 * to record which stake values must be read. Each view is written only when its mask matches. A
 * full rebind (0x200) also applies the theme colours and the translated texts.
 */
package app.databinding;

public class JalveDorStakeItemBinding extends app.databinding.JalveDorMatchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15 to 18 are found by view id; mapBindings places the views with lower slots
        // through their binding tags.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.remove_holder, 15);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_remove_layout, 16);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.sport_icon, 17);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.stakesLayout, 18);
    }

    private final com.google.android.material.card.MaterialCardView cardView;
    private final android.widget.ImageButton removeButton;
    private final com.google.android.material.textview.MaterialTextView cashoutText;
    // bits 0x1/0x8/0x10: match, 0x2/0x20..0x100: stake, 0x4: live flag, 0x200: full rebind
    private long dirtyFlags = -1L;

    public JalveDorStakeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private JalveDorStakeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 2 gives the match slot 0 and the stake slot 1, the indexes that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.FrameLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (com.selvetia.app.base.view.widgets.SwipeLayout) bindings[0]
                , (com.selvetia.app.base.view.widgets.HighlightTextView) bindings[4]
                , (com.selvetia.app.base.view.widgets.StakeText) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[3]
        );
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.removeButton = (android.widget.ImageButton) bindings[1];
        this.removeButton.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.cardView.setTag(null);
        this.cashoutText = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.cashoutText.setTag(null);
        this.imageView.setTag(null);
        this.swipeLayout.setTag(null);
        this.highlightText.setTag(null);
        this.stakeText.setTag(null);
        this.oddsText.setTag(null);
        this.resultText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // The constructor ends by setting dirtyFlags to 0x200, which every view mask contains, so
        // the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 142, 192 and 231 select the match, the live flag and the stake; any other
        // id returns false.
        if (142 == variableId) {
            setMatch((com.selvetia.app.model.websocket.data.response.Match) variable);
        } else if (192 == variableId) {
            setLiveNow((java.lang.Boolean) variable);
        } else if (231 == variableId) {
            setStake((com.selvetia.app.model.websocket.data.response.Stake) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMatchChanged((com.selvetia.app.model.websocket.data.response.Match) object, fieldId);
            case 1:
                return onStakeChanged((com.selvetia.app.model.websocket.data.response.Stake) object, fieldId);
        }
        return false;
    }

    private boolean onMatchChanged(com.selvetia.app.model.websocket.data.response.Match Match, int fieldId) {
        // A field id of 0 means the whole match changed and sets 0x1, which falls in every match
        // mask. Field 23 (0x8) only redraws the team names, and field 136 (0x10) only redraws the
        // card's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onStakeChanged(com.selvetia.app.model.websocket.data.response.Stake Stake, int fieldId) {
        // A field id of 0 sets 0x2, which falls in every stake mask. Fields 77, 78, 112 and 217
        // set 0x20, 0x40, 0x80 and 0x100, each redrawing one stake value. For example, 77 only
        // refreshes the stake text's factor.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 217) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMatch(com.selvetia.app.model.websocket.data.response.Match Match) {
        // updateRegistration moves the change listener from the old match to the new one, so later
        // field changes on the match reach onMatchChanged as local field 0.
        updateRegistration(0, Match);
        this.match = Match;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    public void setLiveNow(java.lang.Boolean LiveNow) {
        // The live flag is a plain Boolean with no registration, so only a new call to this setter
        // redraws the views that depend on it.
        this.selected = LiveNow;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setStake(com.selvetia.app.model.websocket.data.response.Stake Stake) {
        // As with the match, the stake listener moves to the new object on local field 1, and its
        // field changes reach onStakeChanged.
        updateRegistration(1, Stake);
        this.stake = Stake;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.selvetia.app.model.websocket.data.response.Match match = this.match;
        com.selvetia.app.model.websocket.data.response.Stake stake = this.stake;
        java.lang.Boolean liveNow = this.selected;
        android.text.Spannable marketNameText = null;
        int accentColor = 0;
        int greyTone = 0;
        int whiteTone10 = 0;
        int buttonBase = 0;
        int mainBase = 0;
        int sportTone3Alt = 0;
        int errorColor = 0;
        int surfaceTone12 = 0;
        java.lang.String tournamentLiveStr = null;
        java.lang.String cashoutBtnStr = null;

        // The theme and the translations are read only on a full rebind. If either is null, its
        // colours stay 0 and its strings stay null.
        if ((dirtyFlags & 0x200L) != 0) {

            app.theme.ColorTheme sportColors = app.theme.ThemeWrapper.getSportColors();
            com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData sportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();

            if (sportColors != null) {
                accentColor = sportColors.getAccentColor();
                greyTone = sportColors.getGreyTone();
                whiteTone10 = sportColors.getWhiteTone10();
                buttonBase = sportColors.getButtonBase();
                mainBase = sportColors.getMainBase();
                sportTone3Alt = sportColors.getSportTone3();
                errorColor = sportColors.getError();
                surfaceTone12 = sportColors.getSurfaceTone12();
            }
            if (sportTranslations != null) {
                tournamentLiveStr = sportTranslations.getTournamentLive();
                cashoutBtnStr = sportTranslations.getCashoutBtn();
            }
        }

        boolean matchLiveNow = false;
        android.text.Spannable teamNames = null;
        // The mask 0x21f covers every match, stake and live bit. Within it, the live state of the
        // match is read for 0x211 and the team names for 0x209, and a null match leaves false and
        // null.
        if ((dirtyFlags & 0x21fL) != 0) {
            if ((dirtyFlags & 0x211L) != 0 && match != null) {
                matchLiveNow = match.isLiveNow();
            }
            if ((dirtyFlags & 0x209L) != 0 && match != null) {
                teamNames = match.getJalveDorFullTeamName();
            }
        }
        // safeUnbox turns a null live flag into false. The value is only needed for the title,
        // which uses the same mask 0x207.
        boolean liveNowValue = (dirtyFlags & 0x207L) != 0 ? safeUnbox(liveNow) : false;

        boolean hasStake = false;
        // The mask 0x3e2 covers the stake-replaced bit, every stake field bit and the full rebind.
        // Every stake-dependent mask below is part of it, so hasStake is computed before any of
        // them uses it.
        if ((dirtyFlags & 0x3e7L) != 0 && (dirtyFlags & 0x3e2L) != 0) {
            hasStake = stake != null;

            if ((dirtyFlags & 0x222L) != 0) {
                if (hasStake) {
                    // Bits from 0x400 up exist only in this local copy, since the field was
                    // already cleared. Each pair records whether a stake value must be read: 0x800
                    // for the factor, 0x8000 for the initial factor, 0x20000 for the market name,
                    // 0x80000 for the previous-factor switch and 0x200000 for the factor update.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0x282L) != 0) {
                if (hasStake) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if ((dirtyFlags & 0x202L) != 0) {
                if (hasStake) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            if ((dirtyFlags & 0x302L) != 0) {
                if (hasStake) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            if ((dirtyFlags & 0x242L) != 0) {
                if (hasStake) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }

        // Each getter runs only when its read bit was set above. For example, a field 77 change
        // gives 0x20, which matches 0x222, sets 0x800 and reads only getFactor.
        android.text.Spannable stakeMarketName = (dirtyFlags & 0x20000L) != 0 && stake != null ? stake.getMarketName() : null;
        boolean showPreviousFactor = (dirtyFlags & 0x80000L) != 0 && stake != null ? stake.isShowPreviousFactor() : false;
        double stakeFactor = (dirtyFlags & 0x800L) != 0 && stake != null ? stake.getFactor() : 0.0;
        double stakeFactorUpdate = (dirtyFlags & 0x200000L) != 0 && stake != null ? stake.getFactorUpdate() : 0.0;
        // The initial factor goes through the balance formatter, and with no stake the text is
        // "0".
        java.lang.String formattedInitialFactor = (dirtyFlags & 0x8000L) != 0
                ? com.selvetia.app.utils.BalanceFormatter.formatBalance(stake != null ? stake.getInitialFactor() : 0.0)
                : null;
        double factorValue = (dirtyFlags & 0x222L) != 0 ? (hasStake ? stakeFactor : 0.0) : 0.0;
        java.lang.String initialFactorText = (dirtyFlags & 0x282L) != 0 ? (hasStake ? formattedInitialFactor : "0") : null;
        if ((dirtyFlags & 0x202L) != 0 && hasStake) {
            marketNameText = stakeMarketName;
        }

        long previousFactorFlags = dirtyFlags & 0x302L;
        int previousFactorVisibility;
        if (previousFactorFlags != 0) {
            if (!hasStake) {
                showPreviousFactor = false;
            }
            if (previousFactorFlags != 0) {
                // These visibility bits are set but only the previousFactorVisibility value below
                // is used. With no stake the odds text is hidden, so GONE takes the place of
                // VISIBLE.
                dirtyFlags |= showPreviousFactor ? 0x2000L : 0x1000L;
            }
            previousFactorVisibility = showPreviousFactor ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            previousFactorVisibility = 0;
        }

        long factorUpdateFlags = dirtyFlags & 0x242L;
        // The factor update shares mask 0x242 with its write below and falls back to 0.0 when
        // there is no stake.
        double factorUpdateValue = factorUpdateFlags != 0 && hasStake ? stakeFactorUpdate : 0.0;

        if ((dirtyFlags & 0x207L) != 0) {
            // The title combines stake, match and live flag, so a change in any one of them
            // rewrites it.
            app.binding.views.ViewBindings.setZalraVelText(this.titleText, stake, match, liveNowValue, false, false);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            app.binding.views.ViewBindings.setBackgroundColorValue(this.divider, mainBase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cashoutBtnStr);
            this.card.setCardBackgroundColor(sportTone3Alt);
            app.binding.views.ViewBindings.setImageTint(this.removeButton, surfaceTone12);
            this.cardView.setCardBackgroundColor(greyTone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashoutText, tournamentLiveStr);
            app.binding.views.ViewBindings.setTextColorRes(this.cashoutText, buttonBase, false);
            app.binding.views.ViewBindings.setImageTint(this.imageView, whiteTone10);
            app.binding.views.ViewBindings.setTextColorRes(this.highlightText, whiteTone10, false);
            app.binding.views.ViewBindings.setTextColorRes(this.stakeText, accentColor, false);
            app.binding.views.ViewBindings.setTextColorRes(this.resultText, buttonBase, false);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.bottomDivider, mainBase);
            // The image tint list needs API 21, so on older builds this icon keeps its own tint.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(errorColor));
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // The live card's visibility follows match.isLiveNow(), not the separate live flag
            // given to setLiveNow.
            app.binding.views.ViewBindings.setVisibleFlag(this.card, matchLiveNow);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            app.binding.views.ViewBindings.setHighlightTeamName(this.highlightText, teamNames);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            // The stake text gets two separate writes, the current factor and the factor update,
            // each gated by its own stake field bit, so one can change without the other.
            app.binding.views.ViewBindings.setStakeTextValue(this.stakeText, factorValue);
        }
        if (factorUpdateFlags != 0) {
            app.binding.views.ViewBindings.setStakeTextFactor(this.stakeText, factorUpdateValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oddsText, initialFactorText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The odds text content (0x282) and its visibility (0x302) are gated on their own, so
            // a field 217 change toggles the view without reformatting the initial factor.
            this.oddsText.setVisibility(previousFactorVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, marketNameText);
        }
    }
}
