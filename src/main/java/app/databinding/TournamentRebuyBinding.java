/*
 * Binds a tournament rebuy form. Two variables (rebuyInfo and userData) plus sport translations
 * and sport colors drive its labels, end date, points title and two included radio-option bindings
 * for the minimum and maximum rebuy. Dirty bits split the work: 0x20 comes from invalidateAll and
 * covers translations and colors, 0x10 marks rebuyInfo and 0x8 marks userData. 0x1, 0x2 and 0x4
 * record changes reported by the max option, the toolbar and the min option. executeBindings tests
 * each variable bit together with 0x20, so a full invalidate also redoes the variable-driven
 * parts. It ends by executing the toolbar, both options and, once inflated, the guest-mode stub.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selvetia.app.model.rest.data.response.account.UserData;
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentRebuyInfo;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TournamentRebuyBinding extends TournamentRebuyBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsSparse;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Fifteen slots. The toolbar include hangs off the root and fills slot 8, and two copies
        // of the same rebuy-points layout sit inside the radio group at slot 4 as slots 9 and 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(
                0
                , new String[] {"toolbar_sport_tournament"}
                , new int[] {8}
                , new int[] {R.layout.toolbar_sport_tournament}
        );
        includedLayouts.setIncludes(
                4
                , new String[] {"view_tournament_rebuy_pointst", "view_tournament_rebuy_pointst"}
                , new int[] {9, 10}
                , new int[] {R.layout.view_tournament_rebuy_pointst, R.layout.view_tournament_rebuy_pointst}
        );
        // Views found by id: loading indicator at 11, scroll view at 12, stake background at 13
        // and guest-mode stub at 14.
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.loading, 11);
        viewIdsSparse.put(R.id.scroll, 12);
        viewIdsSparse.put(R.id.stake_bg_view, 13);
        viewIdsSparse.put(R.id.guestMode, 14);
    }

    private long dirtyFlags = -1;

    public TournamentRebuyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 15
                , includedLayouts, viewIdsSparse));
    }

    private TournamentRebuyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root
            , @NonNull final Object[] bindings
    ) {
        // 4 is the number of observed fields, local ids 0 to 3: max option, toolbar, min option
        // and userData, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , new ViewStubProxy((android.view.ViewStub) bindings[14])
                , (com.selvetia.app.base.view.widgets.LoadingContainerView) bindings[11]
                , (RadioOptionBinding) bindings[10]
                , (RadioOptionBinding) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (android.widget.RadioGroup) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (UserBalanceBinding) bindings[8]
        );
        this.inputLabel.setTag(null);
        this.input.setTag(null);
        this.endDate.setTag(null);
        this.willCloseText.setTag(null);
        // Links the guest-mode proxy to this binding so the layout inflated from the stub can be
        // bound as a child.
        this.guestMode.setContainingBinding(this);

        // Each included binding is registered as a child, so its work is scheduled with this
        // binding's.
        setContainedBinding(this.rebuyPointsMax);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setContainedBinding(this.rebuyPointsMin);
        this.pointsTitle.setTag(null);
        this.pointsGroup.setTag(null);

        this.rebuyButton.setTag(null);

        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit, and assigning it drops pending 0x8 or 0x10 because the
            // full pass also redoes the variable-driven parts.
            dirtyFlags = 0x20;
        }
        // All three included bindings are invalidated too, so one call refreshes every layout on
        // the screen.
        toolbar.invalidateAll();
        rebuyPointsMin.invalidateAll();
        rebuyPointsMax.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if any child has work, even when its own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (rebuyPointsMin.hasPendingBindings()) {
            return true;
        }
        if (rebuyPointsMax.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // 280 and 190 are the ids the two setters notify with. Any other id returns false, telling
        // the caller the variable was not taken.
        if (280 == variableId) {
            setUserData((UserData) variable);
        }
        else if (190 == variableId) {
            setRebuyInfo((SportTournamentRebuyInfo) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object , final int fieldId) {
        // Local ids follow the registrations: 0 is the max option, 1 the toolbar, 2 the min option
        // and 3 userData.
        switch (localFieldId) {
            case 0 :
                return onChangeRebuyPointsMax((RadioOptionBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((UserBalanceBinding) object, fieldId);
            case 2 :
                return onChangeRebuyPointsMin((RadioOptionBinding) object, fieldId);
            case 3 :
                return onChangeUserData((UserData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRebuyPointsMax(RadioOptionBinding rebuyPointsMax, int fieldId) {
        // Field id 0 is the catch-all id. The bit it sets is never tested alone in
        // executeBindings, because the option rebinds itself through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(UserBalanceBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRebuyPointsMin(RadioOptionBinding rebuyPointsMin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserData(UserData userData, int fieldId) {
        // Sets the same bit as setUserData, so a change inside the current UserData also refreshes
        // both currency labels.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRebuyInfo(@Nullable final SportTournamentRebuyInfo rebuyInfo) {
        // rebuyInfo is not registered as an observable, so changes inside the object show only
        // after setRebuyInfo or invalidateAll runs again.
        this.rebuyInfo = rebuyInfo;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        // Notifies this binding's own listeners with 190, the same id setVariable routes to this
        // setter.
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setUserData(@Nullable final UserData userData) {
        // updateRegistration moves the local id 3 observer from the previous object to this one,
        // so only the current userData can trigger onChangeUserData.
        updateRegistration(3 , userData);
        this.userData = userData;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass uses the same pair even if a
        // setter runs meanwhile.
        final UserData userData = this.userData;
        final SportTournamentRebuyInfo rebuyInfo = this.rebuyInfo;
        java.lang.String serverSportTranslationsTournamentRebuyMaxPoints = null;
        int rebuyInfoGetMaxCoinsWithoutCurrent = 0;
        double doubleRebuyInfoGetMaxCoinsAmount = 0.0;
        int rebuyInfoGetMinCoins = 0;
        double doubleRebuyInfoGetMinCoinsAmount = 0.0;
        java.lang.String stringFormatAndroidContentResourcesGetStringTournamentRebuyPointsTitleDoubleRebuyInfoGetCurrentCoinsDoubleRebuyInfoGetMaxCoins = null;
        java.lang.String userDataGetCurrencyShortName = null;
        int rebuyInfoGetMaxCoins = 0;
        java.lang.String serverSportTranslationsTournamentRebuyWillClosed = null;
        SportTranslationsData serverSportTranslations = null;
        int rebuyInfoGetCurrentCoins = 0;
        java.lang.String serverSportTranslationsTournamentRebuy = null;
        java.lang.String stringRebuyInfoGetEndDate = null;
        int colorsButtonBase = 0;
        int colorsAccentTone70 = 0;
        ColorTheme colors = null;
        int colorsMainTone3 = 0;
        java.lang.String serverSportTranslationsTournamentRebuyMinPoints = null;

        // 0x28 is userData's 0x8 plus the full bit 0x20. Example: after setUserData the flags are
        // 0x8, and 0x8 & 0x28 is 0x8, so this runs. With only 0x10 set, the result is 0 and it is
        // skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            if (userData != null) {
                // read userData.getCurrencyShortName()
                userDataGetCurrencyShortName = userData.getCurrencyShortName();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The date formatting and the points title below sit outside this null check. With
            // null rebuyInfo, formatIsoDateOrTime receives null and the title is formatted from 0
            // and 0. Example: current 30 and max 100 become the two format arguments of
            // tournament_rebuy_points_title.
            if (rebuyInfo != null) {
                // read rebuyInfo.getEndDate()
                stringRebuyInfoGetEndDate = rebuyInfo.getEndDate();
                // read rebuyInfo.getMinCoinsAmount()
                doubleRebuyInfoGetMinCoinsAmount = rebuyInfo.getMinCoinsAmount();
                // read rebuyInfo.getMinCoins()
                rebuyInfoGetMinCoins = rebuyInfo.getMinCoins();
                // read rebuyInfo.getMaxCoinsWithoutCurrent()
                rebuyInfoGetMaxCoinsWithoutCurrent = rebuyInfo.getMaxCoinsWithoutCurrent();
                // read rebuyInfo.getCurrentCoins()
                rebuyInfoGetCurrentCoins = rebuyInfo.getCurrentCoins();
                // read rebuyInfo.getMaxCoinsAmount()
                doubleRebuyInfoGetMaxCoinsAmount = rebuyInfo.getMaxCoinsAmount();
                // read rebuyInfo.getMaxCoins()
                rebuyInfoGetMaxCoins = rebuyInfo.getMaxCoins();
            }
            // read DateTimeUtils.formatIsoDateOrTime(rebuyInfo.getEndDate(), false)
            stringRebuyInfoGetEndDate = DateTimeUtils.formatIsoDateOrTime(stringRebuyInfoGetEndDate, false);
            // read pointsTitle.getResources()
            stringFormatAndroidContentResourcesGetStringTournamentRebuyPointsTitleDoubleRebuyInfoGetCurrentCoinsDoubleRebuyInfoGetMaxCoins = pointsTitle.getResources().getString(R.string.tournament_rebuy_points_title, rebuyInfoGetCurrentCoins, rebuyInfoGetMaxCoins);
        }
        // Translations and colors are not observed, so they refresh only when invalidateAll sets
        // 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

                serverSportTranslations = TranslationsPrefService.getSportTranslations();
                // read ThemeWrapper.getSportColors()
                colors = ThemeWrapper.getSportColors();

            // Missing translations leave all four strings null, and null is then set as text and
            // as option titles.
            if (serverSportTranslations != null) {
                // read ServerSportTranslations.getTournamentRebuyMaxPoints()
                serverSportTranslationsTournamentRebuyMaxPoints = serverSportTranslations.getTournamentRebuyMaxPoints();
                // read ServerSportTranslations.getTournamentRebuyWillClosed()
                serverSportTranslationsTournamentRebuyWillClosed = serverSportTranslations.getTournamentRebuyWillClosed();
                // read ServerSportTranslations.getTournamentRebuy()
                serverSportTranslationsTournamentRebuy = serverSportTranslations.getTournamentRebuy();
                // read ServerSportTranslations.getTournamentRebuyMinPoints()
                serverSportTranslationsTournamentRebuyMinPoints = serverSportTranslations.getTournamentRebuyMinPoints();
            }
            // A null theme leaves all three colors 0, and 0 is applied as is.
            if (colors != null) {
                // read Colors.getButtonBase()
                colorsButtonBase = colors.getButtonBase();
                // read Colors.getAccentTone70()
                colorsAccentTone70 = colors.getAccentTone70();
                // read Colors.getMainTone3()
                colorsMainTone3 = colors.getMainTone3();
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // The label uses the accent tone, the input text uses the button base color and the
            // input hint uses main tone 3.
            ViewBindings.setTextColorRes(this.inputLabel, colorsAccentTone70, false);
            this.input.setHintTextColor(colorsMainTone3);
            ViewBindings.setTextColorRes(this.input, colorsButtonBase, false);
            TextViewBindingAdapter.setText(this.willCloseText, serverSportTranslationsTournamentRebuyWillClosed);
            // Titles are handed to the child bindings, which apply them when executeBindingsOn
            // runs at the end of this pass.
            this.rebuyPointsMax.setTitle(serverSportTranslationsTournamentRebuyMaxPoints);
            this.rebuyPointsMin.setTitle(serverSportTranslationsTournamentRebuyMinPoints);
            TextViewBindingAdapter.setText(this.rebuyButton, serverSportTranslationsTournamentRebuy);
        }
        // The max option shows maxCoinsWithoutCurrent, while the title is built from currentCoins
        // and maxCoins.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.endDate, stringRebuyInfoGetEndDate);
            this.rebuyPointsMax.setCoins(rebuyInfoGetMaxCoinsWithoutCurrent);
            this.rebuyPointsMax.setAmount(doubleRebuyInfoGetMaxCoinsAmount);
            this.rebuyPointsMin.setCoins(rebuyInfoGetMinCoins);
            this.rebuyPointsMin.setAmount(doubleRebuyInfoGetMinCoinsAmount);
            TextViewBindingAdapter.setText(this.pointsTitle, stringFormatAndroidContentResourcesGetStringTournamentRebuyPointsTitleDoubleRebuyInfoGetCurrentCoinsDoubleRebuyInfoGetMaxCoins);
        }
        // Both options show the same user currency, which is null when userData is null.
        if ((dirtyFlags & 0x28L) != 0) {
            this.rebuyPointsMax.setCurrency(userDataGetCurrencyShortName);
            this.rebuyPointsMin.setCurrency(userDataGetCurrencyShortName);
        }
            // The children are executed after this pass has set their values, so they apply this
            // pass's titles, coins, amounts and currency. This happens on every pass, whichever
            // flags were set.
            executeBindingsOn(toolbar);
            executeBindingsOn(rebuyPointsMin);
            executeBindingsOn(rebuyPointsMax);
        // The guest-mode binding exists only after its stub has been inflated.
        if (guestMode.getBinding() != null) {
           executeBindingsOn(guestMode.getBinding());
        }
    }
}
