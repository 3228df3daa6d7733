/*
 * Binds a match card. Tournament, match and sport values are written into views inherited from
 * FavoriteTeamMatchBinding and into two included market layouts. Each setter registers its value
 * for change notifications and sets a bit in mDirtyFlags. Property changes arrive through
 * onFieldChange, which maps each field id to its own bit. executeBindings snapshots and clears
 * those bits, computes only the values whose masks are hit, and writes them to views. Bit
 * 0x800000, set by invalidateAll, is in every mask and forces a full pass, which includes the
 * theme colors read from ThemeWrapper.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.base.view.witgets.newest.MarketRecyclerView;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemMatchMarketBinding extends FavoriteTeamMatchBinding{
/**
 * Describes which binding slots hold included layouts; it is filled once in the static block and
 * shared by all instances.
 */
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
/**
 * The root card at binding slot 0, kept here because executeBindings sets its stroke width and
 * color.
 */
@NonNull
private final MaterialCardView cardContainer;
// Bit flags of the bound values that changed since the last binding pass
private long mDirtyFlags = -1L;

static{
        // 35 slots, the same count passed to mapBindings. The view at slot 1 includes two layouts
        // whose bindings land in slots 27 and 28.
        sIncludes=new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1,new String[]{"item_market_default_type_empty","item_market_type_empty_card"},new int[]{27,28},new int[]{R.layout.item_market_default_type_empty,R.layout.item_market_type_empty_card});
        // Views that have ids but no binding markers, mapped to slots 29 to 34 so mapBindings can
        // still place them in the array.
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.match_league_icon_img,29);
        sViewsWithIds.put(R.id.match_team_1_img,30);
        sViewsWithIds.put(R.id.homeTeamLogo,31);
        sViewsWithIds.put(R.id.match_team_2_img,32);
        sViewsWithIds.put(R.id.awayTeamLogo,33);
        sViewsWithIds.put(R.id.indicatorContainer,34);
}

    public ItemMatchMarketBinding(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View root){
        // mapBindings walks the view tree once and returns the array that the private constructor
        // unpacks by slot number.
        this(bindingComponent,root,mapBindings(bindingComponent,root,35,sIncludes,sViewsWithIds));
}
    private ItemMatchMarketBinding(final DataBindingComponent bindingComponent,
                                   final View root,
                                   final Object[]bindings){
        // The local field count is 5: tournament, match, sport and the two included bindings each
        // take one registration slot, which matches cases 0 to 4 in onFieldChange.
        super(bindingComponent,root,5,(AppCompatImageView)bindings[19],(ShapeableImageView)bindings[33],(AppCompatImageButton)bindings[5],(AppCompatImageButton)bindings[7],(AppCompatImageButton)bindings[6],(MarketDefaultEmptyBinding)bindings[27],(MarketTypeEmptyCardBinding)bindings[28],(ConstraintLayout)bindings[1],(MarketRecyclerView)bindings[26],(TextView)bindings[11],(AppCompatImageView)bindings[17],(ShapeableImageView)bindings[31],(AppCompatImageView)bindings[25],(LinearLayout)bindings[34],(AppCompatImageView)bindings[10],(TextView)bindings[24],(TextView)bindings[14],(AppCompatImageView)bindings[29],(TextView)bindings[4],(AppCompatImageView)bindings[8],(AppCompatImageView)bindings[15],(TextView)bindings[23],(MaterialCardView)bindings[30],(TextView)bindings[20],(MaterialCardView)bindings[32],(TextView)bindings[21],(TextView)bindings[22],(TextView)bindings[16],(TextView)bindings[18],(AppCompatImageView)bindings[2],(AppCompatImageView)bindings[3],(TextView)bindings[12],(TextView)bindings[13],(MaterialCardView)bindings[9]);
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.favoriteIcon.setTag(null);
        this.favoriteButton.setTag(null);
        this.shareButton.setTag(null);
        this.notifyButton.setTag(null);
        // Makes each included binding a child of this one, so its lifecycle follows this binding.
        setContainedBinding(this.oddsBlock);
        setContainedBinding(this.marketHeader);
        this.contentLayout.setTag(null);
        this.marketList.setTag(null);
        this.timeText.setTag(null);
        this.liveIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.homeIcon.setTag(null);
        this.homeScore.setTag(null);
        this.awayScore.setTag(null);
        this.minuteText.setTag(null);
        this.expandIcon.setTag(null);
        this.warningIcon.setTag(null);
        this.periodText.setTag(null);
        this.oddsText.setTag(null);
        this.tournamentName.setTag(null);
        this.dateText.setTag(null);
        this.cardContainer=(MaterialCardView)bindings[0];
        this.cardContainer.setTag(null);
        this.countText.setTag(null);
        this.bookmakerText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.footerText.setTag(null);
        this.footerSubtext.setTag(null);
        this.footerCard.setTag(null);
        // Tags the root view so this binding can later be looked up from it.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view.
        invalidateAll();
        }
    
    @Override
    public boolean hasPendingBindings(){
        // The own flags are read under the lock and the child bindings are then checked outside
        // it, so pending work in either child also counts as pending here.
        synchronized(this){
            if(this.mDirtyFlags!=0L)
                return true;
        }
        if(this.oddsBlock.hasPendingBindings())
            return true;
        if(this.marketHeader.hasPendingBindings())
            return true;
        return false;
    }
    
    @Override
    public void invalidateAll(){
        synchronized(this){
            // The flags are assigned rather than ORed: 0x800000 alone is enough because every mask
            // tested in executeBindings contains that bit.
            this.mDirtyFlags=8388608L;
        }
        this.oddsBlock.invalidateAll();
        this.marketHeader.invalidateAll();
        requestRebind();
    }
    
    private boolean onChangeTournament(final Tournament object,final int fieldId){
        // fieldId 0 is the all-properties notification and sets the same bit that setTournament
        // uses. Field 165 sets bit 32, which only the tournament-title mask 0x800021 contains.
        if(fieldId==0){
            synchronized(this){
                this.mDirtyFlags|=1L;
            }
            return true;
        }
        if(fieldId==165){
            synchronized(this){
                this.mDirtyFlags|=32L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Each field id gets its own bit, so one property change redoes only the views whose masks
     * include that bit. Example: field 89 sets 128 (0x80), and 0x800082 is the only write mask
     * that contains it, so only the homeIcon visibility is recomputed. Any other id returns false
     * and sets nothing.
     */
    private boolean onChangeMatch(final Match object,final int fieldId){
        if(fieldId==0){
            synchronized(this){
                this.mDirtyFlags|=2L;
            }
            return true;
        }
        if(fieldId==79){
            synchronized(this){
                this.mDirtyFlags|=64L;
            }
            return true;
        }
        if(fieldId==89){
            synchronized(this){
                this.mDirtyFlags|=128L;
            }
            return true;
        }
        if(fieldId==208){
            synchronized(this){
                this.mDirtyFlags|=256L;
            }
            return true;
        }
        if(fieldId==136){
            synchronized(this){
                this.mDirtyFlags|=512L;
            }
            return true;
        }
        if(fieldId==151){
            synchronized(this){
                this.mDirtyFlags|=1024L;
            }
            return true;
        }
        if(fieldId==6){
            synchronized(this){
                this.mDirtyFlags|=2048L;
            }
            return true;
        }
        if(fieldId==246){
            synchronized(this){
                this.mDirtyFlags|=4096L;
            }
            return true;
        }
        if(fieldId==253){
            synchronized(this){
                this.mDirtyFlags|=8192L;
            }
            return true;
        }
        if(fieldId==252){
            synchronized(this){
                this.mDirtyFlags|=16384L;
            }
            return true;
        }
        if(fieldId==180){
            synchronized(this){
                this.mDirtyFlags|=32768L;
            }
            return true;
        }
        if(fieldId==255){
            synchronized(this){
                this.mDirtyFlags|=65536L;
            }
            return true;
        }
        if(fieldId==254){
            synchronized(this){
                this.mDirtyFlags|=131072L;
            }
            return true;
        }
        if(fieldId==181){
            synchronized(this){
                this.mDirtyFlags|=262144L;
            }
            return true;
        }
        if(fieldId==97){
            synchronized(this){
                this.mDirtyFlags|=524288L;
            }
            return true;
        }
        if(fieldId==12){
            synchronized(this){
                this.mDirtyFlags|=1048576L;
            }
            return true;
        }
        if(fieldId==81){
            synchronized(this){
                this.mDirtyFlags|=2097152L;
            }
            return true;
        }
        if(fieldId==22){
            synchronized(this){
                this.mDirtyFlags|=4194304L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * The sport reacts only to whole-object notifications; bit 4 feeds the sport icon on leftIcon.
     */
    private boolean onChangeSport(final Sport object,final int fieldId){
        if(fieldId==0){
            synchronized(this){
                this.mDirtyFlags|=4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeMarketDefaultTypeEmpty(final MarketDefaultEmptyBinding object,final int fieldId){
        if(fieldId==0){
            synchronized(this){
                this.mDirtyFlags|=16L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeMarketTypeEmptyCard(final MarketTypeEmptyCardBinding object,final int fieldId){
        if(fieldId==0){
            synchronized(this){
                this.mDirtyFlags|=8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId,final Object object,final int fieldId){
        switch(localFieldId){
            case 0:
                return this.onChangeTournament((Tournament)object,fieldId);
            case 1:
                return this.onChangeMatch((Match)object,fieldId);
            case 2:
                return this.onChangeSport((Sport)object,fieldId);
            case 3:
                return this.onChangeMarketTypeEmptyCard((MarketTypeEmptyCardBinding)object,fieldId);
            case 4:
                return this.onChangeMarketDefaultTypeEmpty((MarketDefaultEmptyBinding)object,fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings(){
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this){
            dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0L;
        }
        final BaseData tournament = this.tournament;
        final Match match = this.match;
        final BaseData sport = this.sport;
        String tournamentTitle;
        // Recomputed when the tournament is swapped (bit 1), when field 165 changes (bit 32) or on
        // a full rebind; a null tournament gives null text.
        if((dirtyFlags&0x800021L)!=0x0L&&tournament!=null)
            tournamentTitle=tournament.getName();
        else
            tournamentTitle=null;
        // Theme colors are only read on a full rebind
        final long themeDirty = dirtyFlags&0x800000L;
        int secondaryTextColor;
        int favoriteTint;
        int liveTvTint;
        int footerCardColor;
        int iconBackgroundColor;
        int redCardBackgroundColor;
        int textColor;
        int cardStrokeColor;
        int sportIconTint;
        float cardStrokeWidth;
        int marketBackgroundColor;
        int statusIconTint;
        int headerBackgroundColor;
        // If getSportColors returns null, every color falls back to 0. The stroke width is 1 in
        // light mode and 0 otherwise.
        if(themeDirty!=0x0L){
            final ColorTheme colors = ThemeWrapper.getSportColors();
            final boolean lightMode = ThemeWrapper.isLightMode();
            if(themeDirty!=0x0L)
                dirtyFlags|=lightMode?33554432L:16777216L;
            if(colors!=null){
                secondaryTextColor=colors.getSecondaryTextColor();
                marketBackgroundColor=colors.getBoostTone8();
                redCardBackgroundColor=colors.getError();
                statusIconTint=colors.getTextShade();
                headerBackgroundColor=colors.getMainBorder();
                textColor=colors.getTextColor();
                favoriteTint=colors.getAccentColor();
                cardStrokeColor=colors.getMainBorder();
                sportIconTint=colors.getTextShade();
                liveTvTint=colors.getLiveScores();
                iconBackgroundColor=colors.getMainTone10();
                footerCardColor=colors.getSecondaryTone();
            }
            else{
                footerCardColor=0;
                secondaryTextColor=0;
                marketBackgroundColor=0;
                redCardBackgroundColor=0;
                statusIconTint=0;
                headerBackgroundColor=0;
                textColor=0;
                favoriteTint=0;
                cardStrokeColor=0;
                sportIconTint=0;
                liveTvTint=0;
                iconBackgroundColor=0;
            }
            cardStrokeWidth=lightMode?1.0F:0.0F;
        }
        else{
            // These zeros never reach a view, because the color writes below are gated by the same
            // 0x800000 bit.
            iconBackgroundColor=0;
            sportIconTint=0;
            footerCardColor=0;
            cardStrokeWidth=0.0F;
            marketBackgroundColor=0;
            secondaryTextColor=0;
            redCardBackgroundColor=0;
            statusIconTint=0;
            headerBackgroundColor=0;
            textColor=0;
            cardStrokeColor=0;
            favoriteTint=0;
            liveTvTint=0;
        }
        boolean addedTimeVisible = true;
        boolean team2RedCardsVisible;
        boolean player2TurnVisible;
        boolean player1TurnVisible;
        boolean liveNow;
        boolean notLive;
        int addedTime;
        boolean team1RedCardsVisible;
        boolean hasLiveTv;
        String addedTimeText;
        String awayCompetitorName;
        String team2RedCardsTextLive;
        int matchSportIcon;
        String team1RedCardsTextLive;
        String matchTimeForALL;
        float marketListAlpha;
        Spannable formattedScore;
        String shortNameHalf;
        String homeCompetitorName;
        String startDateText;
        float marketBlockAlpha;
        boolean favorite;
        // 0xffffc2 is the union of bit 2, every match-field bit and the full-rebind bit, so the
        // match getters run only when something match-related changed. The defaults in the else
        // branch are never written, because each write below uses a mask inside this gate.
        if((dirtyFlags&0xffffc2L)!=0x0L){
            // A null match still formats tick 0 instead of skipping the call.
            if((dirtyFlags&0x801002L)!=0x0L)
                startDateText=DateTimeUtils.formatTicksDateTime(match!=null?match.getStartDate():0L);
            else
                startDateText=null;
            // Visible only for a positive count; a null match counts as 0.
            team2RedCardsVisible=(dirtyFlags&0x820002L)!=0x0L&&(match!=null?match.getTeam2RedCards():0)>0;
            // This parses as (dirty && match != null) ? getter : false, so the getter never runs
            // on a null match.
            player2TurnVisible=(dirtyFlags&0x840002L)!=0x0L&&match!=null?match.getPlayer2TurnVisible():false;
            if((dirtyFlags&0x800002L)!=0x0L)
                matchSportIcon=SportIcons.getSportIcon(match!=null?match.getSportId():0);
            else
                matchSportIcon=0;
            if((dirtyFlags&0x802002L)!=0x0L&&match!=null)
                team1RedCardsTextLive=match.getTeam1RedCardsTextLive();
            else
                team1RedCardsTextLive=null;
            player1TurnVisible=(dirtyFlags&0x808002L)!=0x0L&&match!=null?match.getPlayer1TurnVisible():false;
            if((dirtyFlags&0x800042L)!=0x0L&&match!=null)
                favorite=match.isFavorite();
            else
                favorite=false;
            if((dirtyFlags&0x800402L)!=0x0L&&match!=null)
                matchTimeForALL=match.getMatchTimeForALL();
            else
                matchTimeForALL=null;
            // Covers field 136 (0x200) and field 6 (0x800) as well as a swap or full rebind,
            // because both the live-state visibilities and the added-time visibility depend on
            // liveNow.
            final long liveDirty = dirtyFlags&0x800a02L;
            if(liveDirty!=0x0L){
                if(match!=null)
                    liveNow=match.isLiveNow();
                else
                    liveNow=false;
                if(liveDirty!=0x0L){
                    // The marker bits 0x8000000 and 0x4000000 exist only in this local copy;
                    // 0x8000000 is tested below to decide whether the added time is shown.
                    if(liveNow)
                        dirtyFlags|=0x8000000L;
                    else
                        dirtyFlags|=0x4000000L;
                }
                // notLive is computed only under 0x800202, the single mask that writes it, where
                // it hides or shows awayScore.
                notLive=(dirtyFlags&0x800202L)!=0x0L?!liveNow:false;
            }
            else{
                notLive=false;
                liveNow=false;
            }
            // A blocked match dims the market list to 0.7 and the odds block root to 0.5;
            // otherwise both stay at 1.0.
            final long betBlockedDirty = dirtyFlags&0xc00002L;
            if(betBlockedDirty!=0x0L){
                boolean betBlocked;
                if(match!=null)
                    betBlocked=match.isBetBlocked();
                else
                    betBlocked=false;
                if(betBlockedDirty!=0x0L)
                    dirtyFlags|=betBlocked?2684354560L:1342177280L;
                if(betBlocked)
                    marketListAlpha=0.7F;
                else
                    marketListAlpha=1.0F;
                if(betBlocked)
                    marketBlockAlpha=0.5F;
                else
                    marketBlockAlpha=1.0F;
            }
            else{
                // A zero alpha here is never applied, because the setAlpha calls use the same
                // 0xc00002 mask.
                marketBlockAlpha=0.0F;
                marketListAlpha=0.0F;
            }
            if((dirtyFlags&0x800802L)!=0x0L){
                if(match!=null)
                    addedTime=match.getAddedTime();
                else
                    addedTime=0;
                // Example: an added time of 4 gives " + 4", and a null match gives " + 0".
                addedTimeText=String.format(" + %s",Integer.valueOf(addedTime));
            }
            else{
                addedTimeText=null;
                addedTime=0;
            }
            if((dirtyFlags&0x900002L)!=0x0L&&match!=null)
                awayCompetitorName=match.getAwayCompetitorName();
            else
                awayCompetitorName=null;
            if((dirtyFlags&0xa00002L)!=0x0L&&match!=null)
                formattedScore=match.getFormattedScore();
            else
                formattedScore=null;
            team1RedCardsVisible=(dirtyFlags&0x804002L)!=0x0L&&(match!=null?match.getTeam1RedCards():0)>0;
            if((dirtyFlags&0x800102L)!=0x0L&&match!=null)
                shortNameHalf=match.getShortNameHalf();
            else
                shortNameHalf=null;
            if((dirtyFlags&0x880002L)!=0x0L&&match!=null)
                homeCompetitorName=match.getHomeCompetitorName();
            else
                homeCompetitorName=null;
            hasLiveTv=(dirtyFlags&0x800082L)!=0x0L&&match!=null?match.isHasLiveTv():false;
            if((dirtyFlags&0x810002L)!=0x0L&&match!=null)
                team2RedCardsTextLive=match.getTeam2RedCardsTextLive();
            else
                team2RedCardsTextLive=null;
        }
        else{
            marketBlockAlpha=0.0F;
            matchSportIcon=0;
            favorite=false;
            startDateText=null;
            addedTime=0;
            team2RedCardsVisible=false;
            player2TurnVisible=false;
            shortNameHalf=null;
            marketListAlpha=0.0F;
            player1TurnVisible=false;
            notLive=false;
            liveNow=false;
            team1RedCardsVisible=false;
            hasLiveTv=false;
            formattedScore=null;
            homeCompetitorName=null;
            awayCompetitorName=null;
            team1RedCardsTextLive=null;
            team2RedCardsTextLive=null;
            matchTimeForALL=null;
            addedTimeText=null;
        }
        final long sportDirty = dirtyFlags&0x800004L;
        // A null sport passes id 0 to the icon lookup.
        final int sportIcon = sportDirty!=0x0L?SportIcons.getSportIcon(Integer.valueOf(sport!=null?sport.getId():0)):0;
        // Added time is shown only while the match is live and has some
        if((dirtyFlags&0x8000000L)==0x0L||(match!=null?match.getAddedTime():addedTime)==0)
            addedTimeVisible=false;
        // Together with the check above, this leaves the flag true only if this pass saw liveNow
        // true and the match reports a nonzero added time, which is read from the match directly
        // when it is present. Example: a live match with 3 added minutes shows footerSubtext as "
        // + 3"; a match that is not live, or has 0, hides it.
        final long liveTimeDirty = dirtyFlags&0x800a02L;
        if(liveTimeDirty==0x0L||!liveNow)
            addedTimeVisible=false;
        if((dirtyFlags&0x840002L)!=0x0L)
            ViewBindings.setVisibleFlag(this.favoriteIcon,player2TurnVisible);
        // Bit 0x800000 is set only by invalidateAll, so a theme change reaches these views only
        // after the card is invalidated.
        if((dirtyFlags&0x800000L)!=0x0L){
            ViewBindings.setImageTint(this.favoriteIcon,sportIconTint);
            this.oddsBlock.getRoot().setBackgroundColor(marketBackgroundColor);
            ViewBindings.setBackgroundColorValue(this.contentLayout,headerBackgroundColor);
            ViewBindings.setTextColorRes(this.timeText,textColor,false);
            ViewBindings.setImageTint(this.liveIcon,sportIconTint);
            ViewBindings.setImageTint(this.statusIcon,statusIconTint);
            ViewBindings.setTextColorRes(this.homeScore,textColor,false);
            ViewBindings.setTextColorRes(this.awayScore,textColor,false);
            ViewBindings.setTextColorRes(this.minuteText,secondaryTextColor,false);
            ViewBindings.setBackgroundColorValue(this.expandIcon,iconBackgroundColor);
            ViewBindings.setTextColorRes(this.periodText,textColor,false);
            ViewBindings.setTextColorRes(this.oddsText,textColor,false);
            ViewBindings.setTextColorRes(this.tournamentName,textColor,false);
            ViewBindings.setTextColorRes(this.dateText,textColor,false);
            ViewBindings.setCardStrokeWidth(this.cardContainer,cardStrokeWidth);
            ViewBindings.setCardStrokeColor(this.cardContainer,cardStrokeColor);
            ViewBindings.setBackgroundTintColor(this.countText,redCardBackgroundColor);
            ViewBindings.setTextColorRes(this.countText,secondaryTextColor,false);
            ViewBindings.setBackgroundTintColor(this.bookmakerText,redCardBackgroundColor);
            ViewBindings.setTextColorRes(this.bookmakerText,secondaryTextColor,false);
            ViewBindings.setImageTint(this.leftIcon,textColor);
            ViewBindings.setBackgroundColorValue(this.rightIcon,iconBackgroundColor);
            ViewBindings.setTextColorRes(this.footerText,textColor,false);
            ViewBindings.setTextColorRes(this.footerSubtext,textColor,false);
            this.footerCard.setCardBackgroundColor(footerCardColor);
            // Image tint lists need API 21; below that, these four views keep their existing tint.
            if(getBuildSdkInt()>=21){
                this.favoriteButton.setImageTintList(Converters.convertColorToColorStateList(favoriteTint));
                this.shareButton.setImageTintList(Converters.convertColorToColorStateList(textColor));
                this.notifyButton.setImageTintList(Converters.convertColorToColorStateList(textColor));
                this.homeIcon.setImageTintList(Converters.convertColorToColorStateList(liveTvTint));
            }
        }
        // A match swap or full rebind pushes the match into the included oddsBlock binding, which
        // applies it when executeBindingsOn runs at the end.
        if((dirtyFlags&0x800002L)!=0x0L){
            ViewBindings.setImageResourceId(this.favoriteIcon,matchSportIcon);
            this.oddsBlock.setMatch(match);
            ViewBindings.setImageResourceId(this.liveIcon,matchSportIcon);
        }
        if((dirtyFlags&0x800042L)!=0x0L)
            this.shareButton.setSelected(favorite);
        // setAlpha needs API 11.
        if((dirtyFlags&0xc00002L)!=0x0L&&getBuildSdkInt()>=11){
            this.oddsBlock.getRoot().setAlpha(marketBlockAlpha);
            this.marketList.setAlpha(marketListAlpha);
        }
        if((dirtyFlags&0x800102L)!=0x0L)
            TextViewBindingAdapter.setText(this.timeText,shortNameHalf);
        if((dirtyFlags&0x800202L)!=0x0L){
            ViewBindings.setVisibleFlag(this.timeText,liveNow);
            ViewBindings.setVisibleFlag(this.awayScore,notLive);
            ViewBindings.setVisibleFlag(this.warningIcon,liveNow);
            ViewBindings.setVisibleFlag(this.footerText,liveNow);
        }
        if((dirtyFlags&0x808002L)!=0x0L)
            ViewBindings.setVisibleFlag(this.liveIcon,player1TurnVisible);
        if((dirtyFlags&0x800082L)!=0x0L)
            ViewBindings.setVisibleFlag(this.homeIcon,hasLiveTv);
        if((dirtyFlags&0x801002L)!=0x0L)
            TextViewBindingAdapter.setText(this.awayScore,startDateText);
        if((dirtyFlags&0x800021L)!=0x0L)
            TextViewBindingAdapter.setText(this.minuteText,tournamentTitle);
        if((dirtyFlags&0xa00002L)!=0x0L)
            TextViewBindingAdapter.setText(this.periodText,formattedScore);
        if((dirtyFlags&0x880002L)!=0x0L)
            TextViewBindingAdapter.setText(this.oddsText,homeCompetitorName);
        if((dirtyFlags&0x900002L)!=0x0L)
            TextViewBindingAdapter.setText(this.tournamentName,awayCompetitorName);
        if((dirtyFlags&0x802002L)!=0x0L)
            TextViewBindingAdapter.setText(this.countText,team1RedCardsTextLive);
        if((dirtyFlags&0x804002L)!=0x0L)
            ViewBindings.setVisibleFlag(this.countText,team1RedCardsVisible);
        if((dirtyFlags&0x810002L)!=0x0L)
            TextViewBindingAdapter.setText(this.bookmakerText,team2RedCardsTextLive);
        if((dirtyFlags&0x820002L)!=0x0L)
            ViewBindings.setVisibleFlag(this.bookmakerText,team2RedCardsVisible);
        if(sportDirty!=0x0L)
            ViewBindings.setImageResourceId(this.leftIcon,sportIcon);
        if((dirtyFlags&0x800402L)!=0x0L)
            TextViewBindingAdapter.setText(this.footerText,matchTimeForALL);
        if((dirtyFlags&0x800802L)!=0x0L)
            TextViewBindingAdapter.setText(this.footerSubtext,addedTimeText);
        if(liveTimeDirty!=0x0L)
            ViewBindings.setVisibleFlag(this.footerSubtext,addedTimeVisible);
        // The children execute after the parent has finished, so they see the match that was just
        // set on oddsBlock in this pass.
        executeBindingsOn(this.oddsBlock);
        executeBindingsOn(this.marketHeader);
    }
    
    @Override
    public void setTournament(@Nullable final Tournament tournament){
        // updateRegistration moves the slot-0 listener from the old tournament to the new one, so
        // later property changes arrive through onChangeTournament. Then bit 1 is set, observers
        // of id 270 are notified and a rebind is scheduled.
        updateRegistration(0,tournament);
        this.tournament=tournament;
        synchronized(this){
            this.mDirtyFlags|=1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    
    @Override
    public void setMatch(@Nullable final Match match){
        // Same sequence as setTournament, using slot 1, bit 2 and id 142; a new match redoes every
        // match-derived view, because bit 2 is in every match mask.
        updateRegistration(1,match);
        this.match=match;
        synchronized(this){
            this.mDirtyFlags|=2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    
    @Override
    public void setSport(@Nullable final Sport sport){
        // Slot 2, bit 4 and id 226; only the sport icon depends on this bit.
        updateRegistration(2,sport);
        this.sport=sport;
        synchronized(this){
            this.mDirtyFlags|=4L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId,@Nullable final Object variable){
        // Each variable id is routed to its typed setter; an unknown id returns false and changes
        // nothing, and a value of the wrong type fails the cast with ClassCastException.
        if(270==variableId){
            this.setTournament((Tournament)variable);
            return true;
        }
        if(142==variableId){
            this.setMatch((Match)variable);
            return true;
        }
        if(226==variableId){
            this.setSport((Sport)variable);
            return true;
        }
        return false;
    }
}
