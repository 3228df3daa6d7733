/*
 * Binds one match row of a bet list: a match, a stake, odds, strings and booleans go onto views
 * inherited from PellaDexMatchBinding, onto local views and onto an included input-field binding.
 * Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind, while observed
 * Match and Stake property changes arrive through onFieldChange and set narrower bits.
 * executeBindings takes and clears the bits, derives values only for bits that are set, writes
 * each view under its own mask, then flushes the included stakeSelector. Bit 0x20000 is in every
 * mask, so invalidateAll refreshes everything.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.BalanceFormatter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class JalveDorItemBinding4 extends PellaDexMatchBinding {

    /**
     * Sized 32 to match the bindings array that mapBindings fills in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include: the view at binding index 10 hosts the view_new_input_text layout,
        // whose binding lands at index 22 and is handed to the superclass as the
        // InputFieldBinding.
        sIncludes.setIncludes(
                10,
                new String[]{"view_new_input_text"},
                new int[]{22},
                new int[]{R.layout.view_new_input_text});
        // Views located by resource id rather than by binding tag, each mapped to its slot, 23 to
        // 31, in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remove_holder, 23);
        sViewsWithIds.put(R.id.bet_remove_layout, 24);
        sViewsWithIds.put(R.id.match_content, 25);
        sViewsWithIds.put(R.id.sport_icon, 26);
        sViewsWithIds.put(R.id.bet_builder_title, 27);
        sViewsWithIds.put(R.id.stakesLayout, 28);
        sViewsWithIds.put(R.id.stake_name_recycle, 29);
        sViewsWithIds.put(R.id.show_more_layout, 30);
        sViewsWithIds.put(R.id.show_more_collapse, 31);
    }

    // views
    @NonNull
    private final android.widget.ImageButton removeButton;
    @NonNull
    private final android.widget.LinearLayout stakeLayout;
    @NonNull
    private final android.widget.TextView possibleWinningText;
    @NonNull
    private final android.widget.TextView stakeAmountText;
    @NonNull
    private final android.widget.TextView cashoutText;
    @NonNull
    private final com.google.android.material.card.MaterialCardView backgroundCard;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView tournamentLiveText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public JalveDorItemBinding4(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated root and returns 32 entries indexed as set up by
        // sIncludes and sViewsWithIds; the private constructor then casts them slot by slot.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        32,
                        sIncludes,
                        sViewsWithIds));
    }

    private JalveDorItemBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 3 is the number of observed local slots, matching the cases in onFieldChange: 0 for the
        // Match, 1 for the included input binding, 2 for the Stake. The cast order must follow the
        // superclass constructor's parameter list exactly.
        super(
                bindingComponent,
                root,
                3,
                (android.widget.ImageView) bindings[7],
                (android.widget.LinearLayout) bindings[27],
                (android.widget.LinearLayout) bindings[24],
                (android.widget.TextView) bindings[21],
                (android.view.View) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (InputFieldBinding) bindings[22],
                (android.widget.TextView) bindings[12],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[25],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (android.widget.FrameLayout) bindings[23],
                (android.view.View) bindings[31],
                (android.widget.LinearLayout) bindings[30],
                (android.widget.TextView) bindings[19],
                (androidx.appcompat.widget.AppCompatImageView) bindings[26],
                (androidx.recyclerview.widget.RecyclerView) bindings[29],
                (android.widget.LinearLayout) bindings[28],
                (com.selvetia.app.base.view.widgets.SwipeLayout) bindings[0],
                (com.selvetia.app.base.view.widgets.HighlightTextView) bindings[3],
                (com.selvetia.app.base.view.widgets.StakeText) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[11]);
        super.iconView2.setTag(null);
        super.labelText.setTag(null);
        super.separator.setTag(null);
        super.contentLayout.setTag(null);
        // setContainedBinding ties the included stakeSelector to this binding.
        setContainedBinding(super.stakeSelector);
        super.oddsText.setTag(null);
        super.summaryLayout.setTag(null);
        super.removeIcon.setTag(null);
        this.removeButton = (android.widget.ImageButton) bindings[1];
        this.removeButton.setTag(null);
        this.stakeLayout = (android.widget.LinearLayout) bindings[15];
        this.stakeLayout.setTag(null);
        this.possibleWinningText = (android.widget.TextView) bindings[16];
        this.possibleWinningText.setTag(null);
        this.stakeAmountText = (android.widget.TextView) bindings[17];
        this.stakeAmountText.setTag(null);
        this.cashoutText = (android.widget.TextView) bindings[18];
        this.cashoutText.setTag(null);
        this.backgroundCard = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.backgroundCard.setTag(null);
        this.dividerView = (android.view.View) bindings[20];
        this.dividerView.setTag(null);
        this.tournamentLiveText = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.tournamentLiveText.setTag(null);
        super.statusIcon.setTag(null);
        super.amountText.setTag(null);
        super.swipeLayout.setTag(null);
        super.highlightText.setTag(null);
        super.stakeView.setTag(null);
        super.topText.setTag(null);
        super.bottomText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20000 alone already selects every view; the
            // included binding is invalidated too so both refresh on the next pass.
            mDirtyFlags = 0x20000L;
        }
        super.stakeSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included stakeSelector also counts, since executeBindings ends by
        // flushing it.
        return super.stakeSelector.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Dispatches by variable id to the matching setter and returns false for any id it does
        // not know. A wrong type fails the cast with ClassCastException; for the three ids whose
        // setter takes a primitive boolean, a null variable throws NullPointerException on
        // unboxing.
        boolean variableSet = true;
        if (142 == variableId) {
            setMatch((Match) variable);
        } else if (184 == variableId) {
            setFilterText((String) variable);
        } else if (114 == variableId) {
            setLabel((String) variable);
        } else if (8 == variableId) {
            setOdds((Double) variable);
        } else if (231 == variableId) {
            setStake((Stake) variable);
        } else if (50 == variableId) {
            setCashoutText((String) variable);
        } else if (223 == variableId) {
            setEditable((Boolean) variable);
        } else if (124 == variableId) {
            setExpanded((Boolean) variable);
        } else if (192 == variableId) {
            setCashoutEnabled((Boolean) variable);
        } else if (222 == variableId) {
            setIsExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(@Nullable String label) {
        this.stakeText = label;
    }

    /**
     * Stored in oddsChanged under bit 0x200. It reaches bindZalraVel as the price-change flag,
     * since mask 0x20225 includes 0x200.
     */
    public void setCashoutEnabled(@Nullable Boolean cashoutEnable) {
        this.oddsChanged = cashoutEnable;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    public void setIsExpanded(boolean isExpanded) {
        this.isLive = isExpanded;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean fieldChanged = false;
        switch (localFieldId) {
            case 0:
                fieldChanged = onMatchChanged((Match) object, fieldId);
                break;
            case 1:
                fieldChanged = onInputChanged((InputFieldBinding) object, fieldId);
                break;
            case 2:
                fieldChanged = onStakeChanged((Stake) object, fieldId);
                break;
        }
        return fieldChanged;
    }

    private boolean onMatchChanged(Match match, int fieldId) {
        // fieldId 0 sets the same bit as setMatch, refreshing everything that depends on the
        // match. The two other observed properties are narrower: 0x800 refreshes only the
        // highlighted team name, 0x1000 only the summaryLayout visibility. Any other property
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onStakeChanged(Stake stake, int fieldId) {
        // fieldId 0 matches setStake. The narrow bits are 0x2000 for the stakeView factor, 0x4000
        // for the topText initial factor, 0x8000 for topText visibility and 0x10000 for the
        // stakeSelector label.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 217) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputChanged(InputFieldBinding inputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMatch(@Nullable Match match) {
        // updateRegistration moves the slot-0 listener to this Match, or drops it for null, so
        // only the current match's property changes reach onMatchChanged.
        updateRegistration(0, match);
        this.match = match;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setFilterText(@Nullable String filterText) {
        // Bit 0x8 rewrites stakeAmountText with this string and re-evaluates stakeLayout
        // visibility, where the value "0" hides the layout.
        this.eventName = filterText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    /**
     * A null odds value is unboxed to 0.0 before it reaches bindZalraVel.
     */
    @Override
    public void setOdds(@Nullable Double odds) {
        this.odds = odds;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setStake(@Nullable Stake stake) {
        // Registers slot 2 so Stake property changes reach onStakeChanged. A null stake binds
        // factor 0.0, initial factor "0", a hidden topText and a null selector label.
        updateRegistration(2, stake);
        this.stake = stake;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    public void setCashoutText(@Nullable String cashoutText) {
        // Stored as marketName; bit 0x40 only rewrites cashoutText.
        this.marketName = cashoutText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean isEditable) {
        this.isExpanded = isEditable;
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        // Stored as isEditable, the flag executeBindings reads: false hides both the stakeSelector
        // root and stakeLayout.
        this.isEditable = isExpanded;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during binding marks
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Match matchValue = match;
        String eventNameValue = eventName;
        Double oddsValue = odds;
        Stake stakeValue = stake;
        String cashoutTextValue = marketName;
        boolean editableValue = isEditable;
        Boolean oddsChangedValue = oddsChanged;
        int backgroundColorError = 0;
        int textColorSurfaceTone12 = 0;
        String jalveDorPossWinningTitle = null;
        int textColorSecondary = 0;
        int backgroundColorSurfaceTone10 = 0;
        int backgroundColorSurfaceTone14 = 0;
        String tournamentLiveLabel = null;
        String jalveDorStakeTitle = null;
        String cashLabel = null;
        int textColorPrimary = 0;
        int backgroundColorSurfaceTone5 = 0;
        int textColorWhiteTone = 0;
        int textColorAccentTone70 = 0;
        // theme colors and translations are only read on a full rebind
        if ((dirtyFlags & 0x20000L) != 0L) {
            ColorTheme sportColorStakeBinding = ThemeWrapper.getSportColors();
            SportTranslationsData sportTranslationsStakeBinding = TranslationsPrefService.getSportTranslations();

            // A null theme leaves every color at 0, and those zeros are then written as tints and
            // text colors. A null translations object leaves the titles null.
            if (sportColorStakeBinding != null) {
                textColorPrimary = sportColorStakeBinding.getPrimary();
                backgroundColorSurfaceTone5 = sportColorStakeBinding.getMainTone5();
                backgroundColorError = sportColorStakeBinding.getError();
                textColorSecondary = sportColorStakeBinding.getAccentColor();
                backgroundColorSurfaceTone10 = sportColorStakeBinding.getSurfaceTone10();
                textColorWhiteTone = sportColorStakeBinding.getWhite();
                textColorAccentTone70 = sportColorStakeBinding.getAccentTone70();
                backgroundColorSurfaceTone14 = sportColorStakeBinding.getSurfaceTone12();
                textColorSurfaceTone12 = sportColorStakeBinding.getSurfaceTone12();
            }

            if (sportTranslationsStakeBinding != null) {
                tournamentLiveLabel = sportTranslationsStakeBinding.getTournamentLive();
                jalveDorStakeTitle = sportTranslationsStakeBinding.getJalvedorStake();
                cashLabel = sportTranslationsStakeBinding.getCashoutBtn();
                jalveDorPossWinningTitle = sportTranslationsStakeBinding.getJalvedorPossWinning();
            }
        }
        Spannable jalveDorFullTeamName = null;
        int liveVisibility = 0;
        // The team name refreshes under 0x20801 (match replaced, or its 0x800 property) and live
        // visibility under 0x21001 (match replaced, or its 0x1000 property). A null match gives a
        // null name and GONE.
        if ((dirtyFlags & 0x21a25L) != 0) {
            if ((dirtyFlags & 0x20801L) != 0 && matchValue != null) {
                jalveDorFullTeamName = matchValue.getJalveDorFullTeamName();
            }
            if ((dirtyFlags & 0x21001L) != 0) {
                boolean isLive = false;
                boolean matchValueNotNull1 = matchValue != null;
                if (matchValueNotNull1) {
                    isLive = matchValue.isLiveNow();
                }
                if ((dirtyFlags & 0x21001L) != 0) {
                    if (isLive) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                liveVisibility = isLive ? View.VISIBLE : View.GONE;
            }
        }
        double oddsUnboxed = 0.0;
        boolean isPriceUpDown = false;
        if ((dirtyFlags & 0x20225L) != 0) {
            oddsUnboxed = safeUnbox(oddsValue);
            isPriceUpDown = safeUnbox(oddsChangedValue);
        }
        boolean stakeNotNull = false;
        String singleBetAmountString = null;
        // Each stake sub-check ORs a local-only branch bit (0x80000, 0x2000000 or 0x80000000 when
        // non-null) that later gates one getter call each. Example: setStake(s) leaves 0x4, which
        // hits 0x22004, 0x28004 and 0x24004, so the factor, previous-factor flag and initial
        // factor are all read from s.
        if ((dirtyFlags & 0x3e225L) != 0) {
            if ((dirtyFlags & 0x2e004L) != 0) {
                stakeNotNull = stakeValue != null;
                if ((dirtyFlags & 0x22004L) != 0) {
                    if (stakeNotNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x28004L) != 0) {
                    if (stakeNotNull) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x24004L) != 0) {
                    if (stakeNotNull) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // Only a replaced stake or its 0x10000 property refreshes the amount string; with a
            // null stake it stays null.
            if ((dirtyFlags & 0x30004L) != 0 && stakeValue != null) {
                singleBetAmountString = stakeValue.getSingleBetAmountString();
            }
        }
        boolean notEditable = false;
        int stakeSelectorVisibility = 0;
        // 0x20108 covers setExpanded (0x100) and setFilterText (0x8). The stake selector is hidden
        // only when the 0x100 side is dirty and editing is off.
        if ((dirtyFlags & 0x20108L) != 0) {
            if ((dirtyFlags & 0x20100L) != 0) {
                if (editableValue) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            stakeSelectorVisibility = ((dirtyFlags & 0x20100L) != 0 && !editableValue) ? View.GONE : View.VISIBLE;
            notEditable = !editableValue;
            if ((dirtyFlags & 0x20108L) != 0) {
                if (notEditable) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        boolean eventNameIsZero = false;
        // The filter text is compared with "0" only on the editable branch (0x400000); when not
        // editable the layout is hidden anyway.
        if ((dirtyFlags & 0x400000L) != 0 && eventNameValue != null) {
            eventNameIsZero = eventNameValue.equals("0");
        }
        boolean showPreviousFactor = false;
        if ((dirtyFlags & 0x2000000L) != 0 && stakeValue != null) {
            showPreviousFactor = stakeValue.isShowPreviousFactor();
        }
        double factor = (dirtyFlags & 0x80000L) != 0 && stakeValue != null ? stakeValue.getFactor() : 0.0;
        String initialFactorText = (dirtyFlags & 0x80000000L) != 0
                ? BalanceFormatter.formatBalance(stakeValue != null ? stakeValue.getInitialFactor() : 0.0)
                : null;
        // Under 0x22004 the stakeView gets the factor for a non-null stake and 0.0 otherwise.
        double stakeFactor = (dirtyFlags & 0x22004L) != 0 && stakeNotNull ? factor : 0.0;
        int stakeLayoutVisibility = 0;
        if ((dirtyFlags & 0x20108L) != 0) {
            // Not editable forces the hide decision. For stakeLayout: editable with filter "0"
            // gives GONE, editable with "12" gives VISIBLE, and not editable gives GONE whatever
            // the filter.
            if (notEditable) {
                eventNameIsZero = true;
            }
            if ((dirtyFlags & 0x20108L) != 0) {
                if (eventNameIsZero) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            stakeLayoutVisibility = eventNameIsZero ? View.GONE : View.VISIBLE;
        }
        int previousFactorVisibility = 0;
        if ((dirtyFlags & 0x28004L) != 0) {
            // A null stake forces the previous factor off, so topText is GONE; otherwise
            // visibility follows stake.isShowPreviousFactor().
            if (!stakeNotNull) {
                showPreviousFactor = false;
            }
            if ((dirtyFlags & 0x28004L) != 0) {
                if (showPreviousFactor) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            previousFactorVisibility = showPreviousFactor ? View.VISIBLE : View.GONE;
        }
        // topText shows the formatted initial factor for a non-null stake and the literal "0" for
        // a null one.
        String initialFactorValue = (dirtyFlags & 0x24004L) != 0 ? (stakeNotNull ? initialFactorText : "0") : null;
        if ((dirtyFlags & 0x20000L) != 0) {
            ViewBindings.setImageTint(super.iconView2, textColorPrimary);
            ViewBindings.setBackgroundColorValue(super.separator, backgroundColorSurfaceTone14);
            // The stake title serves as both hint and error text, and the selector is re-enabled
            // on every full rebind.
            super.stakeSelector.setHint(jalveDorStakeTitle);
            super.stakeSelector.setEnabled(true);
            super.stakeSelector.setErrorText(jalveDorStakeTitle);
            TextViewBindingAdapter.setText(super.oddsText, cashLabel);
            ViewBindings.setBackgroundTintColor(super.summaryLayout, backgroundColorSurfaceTone5);
            ViewBindings.setImageTint(removeButton, textColorSurfaceTone12);
            TextViewBindingAdapter.setText(possibleWinningText, jalveDorPossWinningTitle);
            ViewBindings.setTextColorRes(possibleWinningText, textColorWhiteTone, false);
            ViewBindings.setTextColorRes(stakeAmountText, textColorSecondary, false);
            ViewBindings.setTextColorRes(cashoutText, textColorWhiteTone, false);
            backgroundCard.setCardBackgroundColor(backgroundColorSurfaceTone10);
            ViewBindings.setBackgroundColorValue(dividerView, backgroundColorSurfaceTone14);
            TextViewBindingAdapter.setText(tournamentLiveText, tournamentLiveLabel);
            ViewBindings.setTextColorRes(tournamentLiveText, textColorAccentTone70, false);
            ViewBindings.setImageTint(super.statusIcon, textColorWhiteTone);
            ViewBindings.setTextColorRes(super.amountText, textColorPrimary, false);
            ViewBindings.setTextColorRes(super.highlightText, textColorWhiteTone, false);
            ViewBindings.setTextColorRes(super.bottomText, textColorPrimary, false);
            // setImageTintList exists only from API 21, so on older builds the remove icon keeps
            // its untinted image.
            if (getBuildSdkInt() >= 21) {
                super.removeIcon.setImageTintList(Converters.convertColorToColorStateList(backgroundColorError));
            }
        }
        if ((dirtyFlags & 0x20225L) != 0) {
            // bindZalraVel receives the stake, match, price-change flag and unboxed odds together,
            // so a change to any one of them redraws labelText from all four current values.
            ViewBindings.bindZalraVel(super.labelText, stakeValue, matchValue, isPriceUpDown, oddsUnboxed, false, true);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            // Gated by 0x20100, so a filter-text change alone never shows a selector that
            // setExpanded(false) hid.
            super.stakeSelector.getRoot().setVisibility(stakeSelectorVisibility);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            super.stakeSelector.setLabel(singleBetAmountString);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            super.summaryLayout.setVisibility(liveVisibility);
        }
        if ((dirtyFlags & 0x20108L) != 0) {
            stakeLayout.setVisibility(stakeLayoutVisibility);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            TextViewBindingAdapter.setText(stakeAmountText, eventNameValue);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            TextViewBindingAdapter.setText(cashoutText, cashoutTextValue);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            ViewBindings.setHighlightTeamName(super.highlightText, jalveDorFullTeamName);
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            ViewBindings.setStakeTextValue(super.stakeView, stakeFactor);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            TextViewBindingAdapter.setText(super.topText, initialFactorValue);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            super.topText.setVisibility(previousFactorVisibility);
        }
        // Runs the included binding's pending work after this pass has pushed its hint, error
        // text, label, enabled state and visibility.
        executeBindingsOn(super.stakeSelector);
    }
}
