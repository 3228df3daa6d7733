/*
 * Binds a tournament group card to a GetTournamentsByGroupIdResponse and the sport theme.
 * setGroupTournaments stores the response and raises bit 0x1, while invalidateAll raises 0x2 for
 * the theme. executeBindings derives the name, the events count text and the sport icon when
 * either bit is set (mask 0x3), and applies colors only for 0x2. setVariable accepts only id 134
 * and returns false for others.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse;
import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class RennoRioBinding extends TournamentsGroupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the flag image is found by id, at index 5; indexes 0 to 4 are tagged views, with
        // the MaterialCardView root at 0.
        sViewsWithIds.put(R.id.league_sport_championship_flag, 5);
    }
    @NonNull
    private final MaterialCardView cardView;
    private long mDirtyFlags = -1L;

    public RennoRioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RennoRioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[5]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            );
        this.groupName.setTag(null);
        this.arrowIcon.setTag(null);
        this.countText.setTag(null);
        this.chevronIcon.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 mask, so a full invalidation also rebuilds the
                // text and icon from the current response.
                mDirtyFlags = 0x2L;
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
        if (134 == variableId) {
            setGroupTournaments((GetTournamentsByGroupIdResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupTournaments(@Nullable GetTournamentsByGroupIdResponse GroupTournaments) {
        // The response is stored before 0x1 is raised, so the next executeBindings reads the new
        // value.
        this.groupTournaments = GroupTournaments;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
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
        GetTournamentsByGroupIdResponse groupTournaments = this.groupTournaments;
        Integer EventsCount = null;
        String TournamentName = null;
        int SportIcon = 0;
        int Groupcolors_whiteTone10 = 0;
        String eventsCountText = null;
        Integer SportId = null;
        int Groupcolors_sportTone10 = 0;
        int colors_greyTone = 0;

        ColorTheme sportColors = null;
        if ((dirtyFlags & 0x3L) != 0) {

            if(groupTournaments != null) {
                TournamentName = groupTournaments.getTournamentName();
                SportId = groupTournaments.getSportId();
                EventsCount = groupTournaments.getEventsCount();
            }
            // With null data, SportId stays null and goes to getSportIcon as it is. safeUnbox
            // turns a null EventsCount into 0, so the count text reads "0"; a count of 12 gives
            // "12".
            SportIcon = SportIcons.getSportIcon(SportId);
            eventsCountText = String.valueOf(ViewDataBinding.safeUnbox(EventsCount));
        }

        if ((dirtyFlags & 0x2L) != 0L) {
            sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                // Groupcolors_sportTone10 receives getSportTone3 and becomes the arrowIcon
                // background below.
                Groupcolors_sportTone10 = sportColors.getSportTone3();
                colors_greyTone = sportColors.getGreyTone();
                Groupcolors_whiteTone10 = sportColors.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.groupName, TournamentName);
            TextViewBindingAdapter.setText(this.countText, eventsCountText);
            // The sport icon resource goes to chevronIcon, which also gets whiteTone10 through
            // BetStakeViewHelper.setTeamLogo in the theme block.
            ViewBindings.setImageResourceId(this.chevronIcon, SportIcon);
        }
        // A data-only rebind skips this block, so the colors set earlier remain and the zero
        // defaults above are never written.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setTextColorRes(this.groupName, Groupcolors_whiteTone10,false);
            ViewBindings.setBackgroundColorValue(this.arrowIcon, Groupcolors_sportTone10);
            ViewBindings.setTextColorRes(this.countText, Groupcolors_whiteTone10,false);
            BetStakeViewHelper.setTeamLogo(this.chevronIcon, Groupcolors_whiteTone10);
            // cardView is the root card from index 0 and takes greyTone as its background.
            this.cardView.setCardBackgroundColor(colors_greyTone);
        }
    }
}
