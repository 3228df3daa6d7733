/*
 * Binds a match card layout to a Match model and a header string, and keeps the card's views in
 * step with both. Setters and onFieldChange only record what changed as bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits in one locked step, then
 * refreshes only the views whose mask overlaps them. The three included child bindings share this
 * cycle: invalidateAll and hasPendingBindings reach into them, the match and header are pushed
 * down to them, and they are bound at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import bindingadapters.ClickBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.selvetia.app.base.view.witgets.newest.MarketRecyclerView;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class MatchCardBinding extends LayoutMatchViewBinding {

  /**
   * Describes the included child layouts. The view in slot 10 hosts two includes that land in
   * slots 16 and 17, and the view in slot 11 hosts one that lands in slot 15. mapBindings uses
   * this to fill those slots with child bindings instead of plain views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(10, new String[] {"item_market_default_type_empty","item_market_type_empty_card"},
        new int[] {16,17},
        new int[] {R.layout.item_market_default_type_empty, R.layout.item_market_type_empty_card});
    sIncludes.setIncludes(11, new String[] {"layout_teams_vertical"},
        new int[] {15},
        new int[] {R.layout.layout_teams_vertical});
    // Views located by resource id rather than by binding tag, each with the slot it lands in; of
    // the 20 slots (0 to 19) these take the last two.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivFavorite, 18);
    sViewsWithIds.put(R.id.indicatorContainer, 19);
  }
  /**
   * Inner layout from slot 10; it is held here because the parent constructor does not take that
   * slot.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Pending-change bits, guarded by synchronized(this). It starts with every bit set, but the
   * constructor's invalidateAll replaces it with 0x800 before any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  public MatchCardBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns 20 entries, indexed by the slot numbers
    // the private constructor casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private MatchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the count of observed local fields. onFieldChange handles slots 0 to 3, which are
    // three child bindings and the match in slot 2.
    super(bindingComponent, root, 4, (TextView) bindings[6]
        , (AppCompatImageButton) bindings[8]
        , (MaterialCardView) bindings[1]
        , (MarketDefaultEmptyBinding) bindings[16]
        , (MarketTypeEmptyCardBinding) bindings[17]
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[13]
        , (LinearLayout) bindings[19]
        , (AppCompatImageButton) bindings[18]
        , (FrameLayout) bindings[0]
        , (MatchItemBinding) bindings[15]
        , (AppCompatImageView) bindings[7]
        , (LinearLayoutCompat) bindings[3]
        , (TextView) bindings[12]
        , (MarketRecyclerView) bindings[14]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageButton) bindings[9]
        , (FrameLayout) bindings[11]
        , (TextView) bindings[5]
        );
    // Binding tags only served to locate each view during mapBindings, so they are cleared once
    // the view is held in a field.
    this.titleText.setTag(null);
    this.favoriteButton.setTag(null);
    this.cardView.setTag(null);
    // Makes this binding the container of the child, so the child's rebind requests go through
    // this binding.
    setContainedBinding(this.teamsInclude);
    setContainedBinding(this.statsInclude);
    this.subtitleText.setTag(null);
    this.logoView.setTag(null);
    this.liveLayout.setTag(null);
    setContainedBinding(this.detailsInclude);
    this.arrowView.setTag(null);
    this.marketContainer.setTag(null);
    this.timeText.setTag(null);
    this.marketList.setTag(null);
    this.flagView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[10];
    this.rootLayout.setTag(null);
    this.closeButton.setTag(null);
    this.alertLayout.setTag(null);
    this.statusText.setTag(null);
    // Associates the root view with this binding; the following invalidateAll schedules the first
    // full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only 0x800 is enough for a full refresh, because every view-update mask in
      // executeBindings includes 0x800. It is also the only bit that makes the theme colors be
      // read again.
      mDirtyFlags = 0x800L;
    }
    // Children are invalidated too, so their views are redrawn in the same pass when
    // executeBindings ends with executeBindingsOn for each of them.
    detailsInclude.invalidateAll();
    teamsInclude.invalidateAll();
    statsInclude.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true if this binding or any of the three children still has unapplied changes. The
   * binding's own flags are checked under the lock, and the children through their own checks.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (detailsInclude.hasPendingBindings()) {
        return true;
    }
    if (teamsInclude.hasPendingBindings()) {
        return true;
    }
    if (statsInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Routes a variable by its numeric id to the matching setter and returns false for any other id.
   * A value of the wrong type fails the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
        if (200 == variableId) {
            setHeaderText((String) variable);
        }
        else if (145 == variableId) {
            setMatch((Match) variable);
        }
        else {
            variableSet = false;
        }
      return variableSet;
  }

  @Override
  public void setHeaderText(String HeaderText) {
    // The field is stored before the bit is set, so any pass that sees 0x10 also sees the new
    // text.
    this.HeaderText = HeaderText;
    synchronized(this) {
      // Only the mask 0x810 tests this bit, so a header change updates nothing but the text handed
      // to the child binding.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(200);
    super.requestRebind();
  }

  @Override
  public void setMatch(Match Match) {
    // Moves the observer in slot 2 from the previous match to this one, so property changes on the
    // new match arrive in onChangeMatch.
    updateRegistration(2, Match);
    this.MatchModel = Match;
    synchronized(this) {
      // 0x4 is part of every match-derived mask, so a new match refreshes all match-dependent
      // views.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(145);
    super.requestRebind();
  }

  /**
   * Called when an observed object in one of the four slots reports a change. Returning true makes
   * the caller schedule a rebind; returning false means the change is ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTeamsInclude((MatchItemBinding) object, fieldId);
      case 1 :
        return onChangeMarketEmptyCardInclude((MarketTypeEmptyCardBinding) object, fieldId);
      case 2 :
        return onChangeMatch((Match) object, fieldId);
      case 3 :
        return onChangeMarketDefaultInclude((MarketDefaultEmptyBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTeamsInclude(MatchItemBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMarketEmptyCardInclude(MarketTypeEmptyCardBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Maps each observed Match property id to its own bit, so executeBindings re-reads only the
   * getter behind that property. For example, id 22 sets 0x400, which only the bet-blocked mask
   * 0xc04 matches. Id 0 signals a whole-object change and sets 0x4. Any other id returns false.
   */
  private boolean onChangeMatch(Match Match, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 136) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 208) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 151) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 89) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 22) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMarketDefaultInclude(MarketDefaultEmptyBinding binding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the pending bits in one locked step. Changes that arrive while this pass
    // runs set fresh bits and lead to another pass, so they are not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read after the snapshot, so a setter that finished before the snapshot is
    // seen here.
    String headerText = this.HeaderText;
    Match match = this.MatchModel;
    // Theme colors are refreshed only on a full invalidation, because no setter or field change
    // sets 0x800.
    long themeDirty = dirtyFlags & 0x800L;
    float fullAlpha = 1.0F;
    // Stays 0 when the bet-blocked bits are clear. It is applied only under the same 0xc04 mask,
    // and there it is always reassigned.
    float matchAlpha = 0.0F;
    float lightModeValue;
    int iconColor;
    int whiteTone10;
    int buttonTint;
    int liveTvColor;
    int errorColor;
    int cardStrokeColor;
    int cardBackground;
    // exits early once the theme colors are known
    themeColors: {
      // When the theme bit is set and a ColorTheme exists, all seven colors are read and the block
      // is left. Otherwise control falls through to the zero defaults below.
      if (themeDirty != 0L) {
        boolean lightMode = ThemeWrapper.isLightMode();
        ColorTheme sportColors = ThemeWrapper.getSportColors();
        if (themeDirty != 0L) {
          dirtyFlags |= lightMode ? 0x2000L : 0x1000L;
        }
        // Later used as the card stroke width: 1.0 in light mode, 0.0 otherwise.
        lightModeValue = lightMode ? 1.0F : 0.0F;
        if (sportColors != null) {
          iconColor = sportColors.getTextColor();
          whiteTone10 = sportColors.getWhiteTone10();
          buttonTint = sportColors.getButtonBase();
          cardStrokeColor = sportColors.getMainBorder();
          cardBackground = sportColors.getPrimaryTone();
          liveTvColor = sportColors.getLiveScores();
          errorColor = sportColors.getError();
          break themeColors;
        }
      } else {
        lightModeValue = 0.0F;
      }
      // Reached when the theme bit is clear or the theme is null. The zeros are applied only in
      // the null-theme case, since the color setters run only under 0x800.
      cardStrokeColor = 0;
      cardBackground = 0;
      iconColor = 0;
      errorColor = 0;
      whiteTone10 = 0;
      buttonTint = 0;
      liveTvColor = 0;
    }
    boolean matchIsHasLiveTv;
    boolean hasAddedTime;
    boolean matchIsLiveNow;
    String matchShortNameHalf;
    String matchTime;
    int liveIconVisibility;
    String addedTimeLabel;
    int tennisSpacing;

    // 0xfe4 is the union of every match-derived mask. None of the getters below runs for a pass
    // caused only by the header text or by a child-binding bit.
    if ((dirtyFlags & 0xfe4L) != 0) {
      // The bet-blocked state is re-read on a full refresh, on a new match, or on property id 22
      // (0x400).
      long betBlockedDirty = dirtyFlags & 0xc04L;
      if (betBlockedDirty != 0) {
        boolean matchIsBetBlocked;
        if (match != null) {
          matchIsBetBlocked = match.isBetBlocked();
        } else {
          matchIsBetBlocked = false;
        }
        if (betBlockedDirty != 0) {
          dirtyFlags |= matchIsBetBlocked ? 0x8000L : 0x4000L;
        }
        // A blocked match is faded to 0.5 alpha, otherwise it gets 1.0. A null match counts as not
        // blocked.
        matchAlpha = matchIsBetBlocked ? 0.5F : fullAlpha;
      }
      // Each getter runs only when its own mask matches and the match is non-null; otherwise null
      // is bound to the view.
      matchShortNameHalf = (dirtyFlags & 0x844L) != 0 && match != null ? match.getShortNameHalf() : null;
      long tennisDirty = dirtyFlags & 0x804L;
      if (tennisDirty != 0) {
        boolean matchCurrentMatchSportIsTennis;
        if (match != null) {
          matchCurrentMatchSportIsTennis = match.isCurrentMatchSportIsTennisOrETennis();
        } else {
          matchCurrentMatchSportIsTennis = false;
        }
        if (tennisDirty != 0) {
          dirtyFlags |= matchCurrentMatchSportIsTennis ? 0x80000L : 0x40000L;
        }
        // Tennis or e-tennis matches give the market container a spacing of 8, and all others get
        // 0.
        if (matchCurrentMatchSportIsTennis) {
          tennisSpacing = 8;
        } else {
          tennisSpacing = 0;
        }
      } else {
        tennisSpacing = 0;
      }
      matchIsHasLiveTv = (dirtyFlags & 0xa04L) != 0 && match != null ? match.isHasLiveTv() : false;
      if ((dirtyFlags & 0x904L) != 0) {
        int matchAddedTime;
        if (match != null) {
          matchAddedTime = match.getAddedTime();
        } else {
          matchAddedTime = 0;
        }
        // Formats the added time as a suffix, so 3 gives " + 3". A value of 0, or a null match,
        // still formats " + 0", but hasAddedTime is then false and that is what the title's
        // visibility flag receives.
        addedTimeLabel = String.format(" + %s", Integer.valueOf(matchAddedTime));
        if (matchAddedTime != 0) {
          hasAddedTime = true;
        } else {
          hasAddedTime = false;
        }
      } else {
        addedTimeLabel = null;
        hasAddedTime = false;
      }
      long liveDirty = dirtyFlags & 0x824L;
      if (liveDirty != 0) {
        if (match != null) {
          matchIsLiveNow = match.isLiveNow();
        } else {
          matchIsLiveNow = false;
        }
        if (liveDirty != 0) {
          dirtyFlags |= matchIsLiveNow ? 0x20000L : 0x10000L;
        }
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the flag view keeps its space when the
        // match is not live.
        liveIconVisibility = matchIsLiveNow ? 0 : 4;
      } else {
        liveIconVisibility = 0;
        matchIsLiveNow = false;
      }
      matchTime = (dirtyFlags & 0x884L) != 0 && match != null ? match.getMatchTimeForALL() : null;
    } else {
      // No match-derived bit is set. These neutral defaults are never applied, because every view
      // update that uses them needs one of the bits in 0xfe4.
      addedTimeLabel = null;
      matchShortNameHalf = null;
      matchTime = null;
      tennisSpacing = 0;
      hasAddedTime = false;
      matchIsHasLiveTv = false;
      matchIsLiveNow = false;
      liveIconVisibility = 0;
    }

    if ((dirtyFlags & 0x904L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, addedTimeLabel);
      ViewBindings.setVisibleFlag(this.titleText, hasAddedTime);
    }
    if ((dirtyFlags & 0x800L) != 0) {
      // Theme colors are applied together here, and the card's stroke width follows
      // lightModeValue.
      ViewBindings.setTextColorRes(this.titleText, whiteTone10, false);
      ViewBindings.setCardStrokeWidth(this.cardView, lightModeValue);
      ViewBindings.setCardStrokeColor(this.cardView, cardStrokeColor);
      this.teamsInclude.getRoot().setBackgroundColor(cardBackground);
      ViewBindings.setImageTint(this.logoView, iconColor);
      ViewBindings.setTextColorRes(this.timeText, whiteTone10, false);
      // setImageTintList exists only from API 21, so older devices keep their default tints.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.favoriteButton.setImageTintList(Converters.convertColorToColorStateList(buttonTint));
        this.arrowView.setImageTintList(Converters.convertColorToColorStateList(liveTvColor));
        this.flagView.setImageTintList(Converters.convertColorToColorStateList(errorColor));
        this.closeButton.setImageTintList(Converters.convertColorToColorStateList(whiteTone10));
      }
    }
    // setAlpha needs API 11. The same alpha goes to the teams include root and to the market list,
    // so both fade together.
    if ((dirtyFlags & 0xc04L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.teamsInclude.getRoot().setAlpha(matchAlpha);
      this.marketList.setAlpha(matchAlpha);
    }
    if ((dirtyFlags & 0x804L) != 0) {
      // The match is handed to two children before they are bound at the end of this method, so
      // they render it in this same pass.
      this.teamsInclude.setMatch(match);
      this.detailsInclude.setMatch(match);
      ClickBindingAdapters.setSpacing(this.marketContainer, tennisSpacing);
    }
    if ((dirtyFlags & 0x844L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, matchShortNameHalf);
    }
    if ((dirtyFlags & 0x824L) != 0) {
      ViewBindings.setVisibleFlag(this.subtitleText, matchIsLiveNow);
      this.flagView.setVisibility(liveIconVisibility);
    }
    if ((dirtyFlags & 0x810L) != 0) {
      // The header string from setHeaderText reaches the child through its setMatchTime.
      this.detailsInclude.setMatchTime(headerText);
    }
    if ((dirtyFlags & 0xa04L) != 0) {
      ViewBindings.setVisibleFlag(this.arrowView, matchIsHasLiveTv);
    }
    if ((dirtyFlags & 0x884L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, matchTime);
    }
    // Children are bound last so they see the values pushed into them above.
    ViewDataBinding.executeBindingsOn(this.detailsInclude);
    ViewDataBinding.executeBindingsOn(this.teamsInclude);
    ViewDataBinding.executeBindingsOn(this.statsInclude);
  }
}
