/*
 * Binds an odds boost block to a TalsaVoOfTheDayResponse, a TalsaVoOfTheDayListener and the sport
 * theme, and forwards taps on boostText to the listener. Setters store the variable, raise their
 * dirty bit and request a rebind. executeBindings rebuilds the bet count text when the data or the
 * theme changed, and reapplies colors and the click listener when the theme bit is set. The
 * constructor creates a ClickHandler that routes clicks back to _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import app.callback.ClickHandler;
import app.match.grouping.TalsaVoOfTheDayListener;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.rest.data.response.home.TalsaVoOfTheDayResponse;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

/**
 * Dirty bits: 0x1 is talsaVoData, 0x2 is boostBet, 0x4 is theme colors. 0x5 covers the text that
 * depends on data or theme.
 */
public class OddsBoostBinding2 extends OddsBoostBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill indexes 4 to 6; index 0 is the LinearLayout root, and indexes 1 to 3 are
        // tagged views.
        sViewsWithIds.put(R.id.boost_of_the_day_txt, 4);
        sViewsWithIds.put(R.id.odds_boost_rv, 5);
        sViewsWithIds.put(R.id.odds_boost_factor, 6);
    }
    @NonNull
    private final ConstraintLayout boostContainer;
    @Nullable
    private final View.OnClickListener callback;
    private long mDirtyFlags = -1L;

    public OddsBoostBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OddsBoostBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[5]
            );
        this.boostContainer = (ConstraintLayout) bindings[1];
        this.boostContainer.setTag(null);
        this.oddsText.setTag(null);
        this.boostText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // callback is final and set here, before invalidateAll, so the rebind that invalidateAll
        // requests attaches a non-null listener; 1 is the sourceId passed back on click.
        callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but because the 0x5 mask includes 0x4, a full invalidation
                // rebuilds the text as well as the colors.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 164 is the talsaVoOfTheDay variable and 172 is boostBet. Any other id returns false.
        if (164 == variableId) {
            setTalsaVoOfTheDay((TalsaVoOfTheDayResponse) variable);
        }
        else if (172 == variableId) {
            setBoostBet((TalsaVoOfTheDayListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTalsaVoOfTheDay(@Nullable TalsaVoOfTheDayResponse TalsaVoOfTheDay) {
        // The field is written before the bit is raised, so a rebind that sees 0x1 also reads the
        // new response.
        this.talsaVoData = TalsaVoOfTheDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setBoostBet(@Nullable TalsaVoOfTheDayListener BoostBet) {
        this.boostBet = BoostBet;
        synchronized(this) {
            // 0x2 is in no mask in executeBindings, so a new listener changes nothing on screen;
            // it is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalsaVoOfTheDayResponse talsaVoData = this.talsaVoData;
        String talsaVoDataTranslationsTalsaVoOfTheDayBets = null;
        String text = null;
        int Oddscolors_whiteTone10 = 0;
        boolean talsaVoDataGetBetCountGt0 = false;
        int Oddscolors_mainAlt = 0;
        int Oddscolors_greyTone = 0;

        ColorTheme sportColors = null;
        if ((dirtyFlags & 0x5L) != 0) {
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            // Example: data with 3 bets gives "3 " followed by the translated word. Null data
            // counts as 0, so the text starts with "0 " and the visibility flag below is false.
            int getBetCount = talsaVoData != null? talsaVoData.getBetCount():0;
            if(translations!=null)
                talsaVoDataTranslationsTalsaVoOfTheDayBets = translations.getTalsaVoOfTheDayBets();
            String OddsmultiBetData = getBetCount+" ";
            talsaVoDataGetBetCountGt0 = getBetCount > 0;
            text = OddsmultiBetData + talsaVoDataTranslationsTalsaVoOfTheDayBets;
        }

        // Colors are fetched only for 0x4. After a data-only change (0x1) they stay 0, but they
        // are not applied, because the color block below has the same guard.
        if ((dirtyFlags & 0x4L) != 0L) {
            sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                Oddscolors_mainAlt = sportColors.getMainAlt();
                Oddscolors_greyTone = sportColors.getGreyTone();
                Oddscolors_whiteTone10 = sportColors.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setBackgroundTintColor(this.boostContainer, Oddscolors_greyTone);
            ViewBindings.setTextColorRes(this.oddsText, Oddscolors_whiteTone10,false);
            // The click listener is reattached on each theme rebind, which includes the first one
            // after construction.
            this.boostText.setOnClickListener(callback);
            ViewBindings.setTextColorRes(this.boostText, Oddscolors_mainAlt,false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.oddsText, text);
            // The flag is true only when the count is above 0.
            ViewBindings.setVisibleFlag(this.oddsText, talsaVoDataGetBetCountGt0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // local copies, so a concurrent change of the variables does not affect this call
        TalsaVoOfTheDayListener boostBet = this.boostBet;
        TalsaVoOfTheDayResponse talsaVoData = this.talsaVoData;
        // Without a listener the click does nothing. talsaVoData may be null and is passed as it
        // is.
        if (boostBet != null) {
            boostBet.onTalsaVoOfTheDayLoaded(talsaVoData);
        }
    }
}
