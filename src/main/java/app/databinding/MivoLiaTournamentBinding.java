/*
 * Fills a tournament card with the tournament's name, a start-to-end date range and theme colors.
 * setTournament, or setVariable with id 110, stores the response and sets bit 0x1, while
 * invalidateAll sets bit 0x2. In executeBindings the text derived from the tournament is rebuilt
 * when either bit is set, but the colors read from ThemeWrapper are refreshed only on bit 0x2, so
 * a new tournament alone does not re-read the theme. The join button is mapped by id and receives
 * no bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.mivolia.MivoLiaJoinButton;
import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class MivoLiaTournamentBinding extends MivoLiaUpcomingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // The join button is the only id-only view, in slot 3; slots 0 to 2 are the card and the
        // two text views.
        sViewsWithIds.put(
                R.id.mivoLiaJoin,
                3);
    }

    /**
     * Bits: 0x1 means the tournament changed, 0x2 a full refresh; -1 keeps all bits set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MivoLiaTournamentBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds));
    }

    private MivoLiaTournamentBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 0: the tournament is a plain value, not an observed object, so changes
        // inside it go unnoticed until setTournament is called again.
        super(
                bindingComponent,
                root,
                0,
                ((MivoLiaJoinButton) bindings[3]),
                ((MaterialCardView) bindings[0]),
                ((MaterialTextView) bindings[2]),
                ((MaterialTextView) bindings[1]));
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, and it also passes the 0x3 text test, so a full refresh redoes both
            // the text and the colors.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable) {
        switch (variableId) {
            case 110:
                setTournament(
                        (MivoLiaTournamentResponse) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setTournament(
            @Nullable MivoLiaTournamentResponse Tournament) {
        this.tournament = Tournament;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        MivoLiaTournamentResponse tournament;
        String tournamentToAndroidStringFormatFormatInputRaw0TovarargsTournamentEndDate = null;
        synchronized (this) {
            dirtyFlags =
                    this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String tournamentName = null;
        java.lang.String tournamentStartDateInputToAndroidStringFormatFormatVarargsInputToDateFormatString = null;
        // Read once, after the flags are taken, so the whole pass works from a single tournament
        // value.
        tournament =
                this.tournament;
        java.lang.String tournamentToAndroidStringFormatFormatInputRaw0TovarargsTournamentStartDate = null;
        java.lang.String tournamentEndDateInputToAndroidStringFormatFormatVarargsInputToDateFormatString = null;
        java.lang.String androidStringFormatVarargsInputRaw1InputToAndroidStringFormatFormatVarargsInputToDateFormatString = null;
        int colorsButtonBaseAndroidColor = 0;
        ColorTheme colors =
                null;
        java.lang.String androidStringFormatInputRaw0Inputvarargs =
                null;
        int colorsGreyToneAndroidColor = 0;
        java.lang.String androidStringFormatVarargsInputRaw0InputToAndroidStringFormatFormatVarargsInputToDateFormatString = null;
        int colorsWhiteTone10AndroidColor = 0;
        // Mask 0x3: the text depends on the tournament, so it is recomputed on a new tournament or
        // a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            // When tournament is null, the name and both raw dates stay null and are still passed
            // on, so formatIsoDayMonth receives null and subtitleText is set to null.
            if (tournament != null) {
                // read Tournament.getName()
                tournamentName =
                        tournament.getName();
                // read Tournament.getEndDate()
                tournamentToAndroidStringFormatFormatInputRaw0TovarargsTournamentEndDate =
                        tournament.getEndDate();
                // read Tournament.getStartDate()
                tournamentToAndroidStringFormatFormatInputRaw0TovarargsTournamentStartDate =
                        tournament.getStartDate();
            }
            tournamentEndDateInputToAndroidStringFormatFormatVarargsInputToDateFormatString =
                    DateTimeUtils.formatIsoDayMonth(
                            tournamentToAndroidStringFormatFormatInputRaw0TovarargsTournamentEndDate,
                            false);
            tournamentStartDateInputToAndroidStringFormatFormatVarargsInputToDateFormatString =
                    DateTimeUtils.formatIsoDayMonth(
                            tournamentToAndroidStringFormatFormatInputRaw0TovarargsTournamentStartDate,
                            false);
            // These two assignments only rename the formatted values: the Raw1 variable holds the
            // start date and the Raw0 variable the end date.
            androidStringFormatVarargsInputRaw1InputToAndroidStringFormatFormatVarargsInputToDateFormatString =
                    tournamentStartDateInputToAndroidStringFormatFormatVarargsInputToDateFormatString;
            androidStringFormatVarargsInputRaw0InputToAndroidStringFormatFormatVarargsInputToDateFormatString =
                    tournamentEndDateInputToAndroidStringFormatFormatVarargsInputToDateFormatString;
            // The start date comes first: if the start formats as A and the end as B, the text is
            // "A - B", and this range, not the name, is what titleText shows.
            androidStringFormatInputRaw0Inputvarargs =
                    String.format("%s - %s",
                            androidStringFormatVarargsInputRaw1InputToAndroidStringFormatFormatVarargsInputToDateFormatString,
                            androidStringFormatVarargsInputRaw0InputToAndroidStringFormatFormatVarargsInputToDateFormatString);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            colors =
                    ThemeWrapper.getSportColors();
            // read Colors.ButtonBase()
            if (colors != null) {
                colorsButtonBaseAndroidColor =
                        colors.getButtonBase();
            }
            // read Colors.GreyTone()
            colorsGreyToneAndroidColor =
                    (((colors != null) ? colors.getGreyTone() : 0));
            // read Colors.WhiteTone10()
            colorsWhiteTone10AndroidColor =
                    (((colors != null) ? colors.getWhiteTone10() : 0));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setCardBackgroundColor(colorsGreyToneAndroidColor);
            // titleText is colored with WhiteTone10 and subtitleText with ButtonBase, while the
            // card background uses GreyTone.
            ViewBindings.setTextColorRes(
                    this.titleText,
                    colorsWhiteTone10AndroidColor,
                    false);
            ViewBindings.setTextColorRes(
                    this.subtitleText,
                    colorsButtonBaseAndroidColor,
                    false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setTournament alone gives flags 0x1, so 0x1 & 0x2 is 0 and the colors are
            // skipped, while 0x1 & 0x3 is nonzero and both texts are rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.titleText,
                    androidStringFormatInputRaw0Inputvarargs);
            // The subtitle shows the tournament name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.subtitleText,
                    tournamentName);
        }
    }
}
