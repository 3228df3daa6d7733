/*
 * Binds a Match to a stake-count card. setMatch, or setVariable with id 145, stores the match,
 * observes it at local field 0 and marks dirty bit 1. Later changes from the match arrive through
 * onFieldChange and set bit 1 or bit 2. executeBindings writes the stake count into titleText
 * whenever bit 1, 2 or 4 is set. Bit 4 comes only from invalidateAll and also reapplies the
 * translated text and theme colors to the texts, container and card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class MatchStakeBinding3 extends MarketDefaultEmptyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a new match or fieldId 0, bit 2 marks fieldId 235, and bit 4 marks a full
     * refresh. Bits 8 and 16 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    private final LinearLayout mContainer;

    public MatchStakeBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MatchStakeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setMatch registers the
        // match into.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (MaterialCardView) bindings[0]
        );

        titleText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        mContainer = (LinearLayout) bindings[1];
        mContainer.setTag(null);
        cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (145 == variableId) {
            setMatch((Match) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setMatch(@Nullable Match match) {
        // Registering before assigning means later notifications from this Match reach
        // onFieldChange with local id 0. Passing null drops the listener on the previous match.
        updateRegistration(0, match);
        this.match = match;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so any other id is ignored and no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMatch((Match) object, fieldId);
    }

    private boolean onChangeMatch(Match match, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Match match = this.match;
        int stakeCounter = 0;
        String stakeCountTxt = null;
        boolean stakeAvailable = false;
        String liveMarketsTxt = null;
        int primary = 0;
        int textButtonBase = 0;
        int surfaceTone = 0;

        // Mask 7 covers bits 1, 2 and 4, so the count is recomputed on any change. With a null
        // match the count stays 0.
        if ((dirtyFlags & 7L) != 0) {
            if (match != null) {
                stakeCounter = match.getStakeCount();
            }
            // For example, a getStakeCount of 3 makes stakeAvailable true, sets bit 16, and
            // titleText shows "3". A count of 0 or less sets bit 8, and titleText shows "0".
            stakeAvailable = stakeCounter > 0;
            if ((dirtyFlags & 7L) != 0) {
                if (stakeAvailable) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        // The theme and translation lookups run only on bit 4, so a match change alone keeps the
        // earlier colors and live-markets text.
        if ((dirtyFlags & 4L) != 0) {
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            if (null != translations) {
                liveMarketsTxt = translations.getLiveMarketsAvailable();
            }
            if (null != colorTheme) {
                primary = colorTheme.getPrimary();
                textButtonBase = colorTheme.getTextOnAccent();
                surfaceTone = colorTheme.getTextShade();
            }
        }

        if ((dirtyFlags & 16L) != 0) {
            stakeCountTxt = String.valueOf(stakeCounter);
        }

        if ((dirtyFlags & 7L) != 0) {
            stakeCountTxt = stakeAvailable ? stakeCountTxt : "0";
            TextViewBindingAdapter.setText(titleText, stakeCountTxt);
        }

        if ((dirtyFlags & 4L) != 0) {
            // titleText and subtitleText share the text-on-accent color, while valueText uses the
            // text-shade color. The container and the card both take the primary color.
            ViewBindings.setTextColorRes(titleText, textButtonBase, false);

            ViewBindings.setTextColorRes(subtitleText, textButtonBase, false);

            TextViewBindingAdapter.setText(valueText, liveMarketsTxt);
            ViewBindings.setTextColorRes(valueText, surfaceTone, false);

            ViewBindings.setBackgroundColorValue(mContainer, primary);

            cardView.setCardBackgroundColor(primary);

        }
    }
}
