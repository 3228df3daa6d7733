/*
 * Binds a scrolling details screen to stored sport translations and sport theme colors. The screen
 * has five included title items plus several cards and text views. The static tables tell
 * mapBindings which slots hold included layouts and which views are found by id, and the
 * constructor takes its views from the array that mapBindings fills. A single long of dirty bits,
 * guarded by the instance lock, drives every update: invalidateAll and the item change callbacks
 * set bits, and requestRebind schedules executeBindings. executeBindings clears the bits, applies
 * texts and colors, then runs each included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.application.mivolia.MivoLiaPrizeView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class MivoLiaDetailsBinding2 extends MivoLiaConditionsFragmentBinding {
  /**
   * Describes the five included item layouts inside the view at slot 9, which go into slots 11
   * through 15 of the 20-slot bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 16 to 19 so mapBindings can find those views by id rather than by
   * binding tag.
   */
  private static final SparseIntArray sViewsWithIds;

  private final NestedScrollView mboundView0;

  private final MaterialCardView mboundView2;

  private final MaterialCardView mboundView6;

  private final LinearLayout mboundView9;

  /**
   * Starts as -1 so every bit counts as dirty before the constructor calls invalidateAll. Apart
   * from this initializer, every read and write of this field happens under the instance lock.
   */
  private long mDirtyFlags = -1L;

  static {
    final ViewDataBinding.IncludedLayouts includedLayouts;
    includedLayouts = new ViewDataBinding.IncludedLayouts(20);
    includedLayouts.setIncludes(9, new String[] {"bet_race_details_item", "bet_race_details_item", "bet_race_details_item", "bet_race_details_item", "bet_race_details_item"}, new int[] {11, 12, 13, 14, 15}, new int[] {com.selvetia.melbetgh.R.layout.bet_race_details_item, com.selvetia.melbetgh.R.layout.bet_race_details_item, com.selvetia.melbetgh.R.layout.bet_race_details_item, com.selvetia.melbetgh.R.layout.bet_race_details_item, com.selvetia.melbetgh.R.layout.bet_race_details_item});
    sIncludes = includedLayouts;
    final SparseIntArray viewsWithIds;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.selvetia.melbetgh.R.id.daily_prizes, 16);
    viewsWithIds.put(com.selvetia.melbetgh.R.id.monthly_prizes, 17);
    viewsWithIds.put(com.selvetia.melbetgh.R.id.sports_recycle, 18);
    viewsWithIds.put(com.selvetia.melbetgh.R.id.leagues_recycle, 19);
    sViewsWithIds = viewsWithIds;
  }

  /**
   * Scans root once to fill a 20-entry array whose indices match the two static tables, then hands
   * that array to the private constructor.
   */
  public MivoLiaDetailsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private MivoLiaDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of locally observed fields, one per included item binding, matching the
    // local ids 0 to 4 that onFieldChange handles.
    super(bindingComponent, root, 5
        , (TitleSubtitleBinding2) bindings[15], (TitleSubtitleBinding2) bindings[12]
        , (MaterialCardView) bindings[1], (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[3], (MivoLiaPrizeView) bindings[16]
        , (RecyclerView) bindings[19], (MaterialTextView) bindings[10]
        , (TitleSubtitleBinding2) bindings[14], (TitleSubtitleBinding2) bindings[13]
        , (MaterialCardView) bindings[5], (MaterialTextView) bindings[8]
        , (MaterialTextView) bindings[7], (MivoLiaPrizeView) bindings[17]
        , (TitleSubtitleBinding2) bindings[11], (RecyclerView) bindings[18]
        );
    // Registering an included binding as contained lets its changes reach onFieldChange.
    setContainedBinding(this.prizeFirst);
    setContainedBinding(this.prizeSecond);
    // Clears the tags that mapBindings used to locate these views.
    this.cardView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (MaterialCardView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (MaterialCardView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView9 = (LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    setContainedBinding(this.prizeThird);
    setContainedBinding(this.prizeFourth);
    this.secondaryCard.setTag(null);
    this.valueText.setTag(null);
    this.labelText.setTag(null);
    setContainedBinding(this.prizeFifth);
    // Tags root with this binding so binding lookups on the view find it, then forces a first full
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets only the full-rebind bit, which replaces any pending item bits, and then invalidates each
   * included binding so it rebinds too. requestRebind schedules executeBindings; it does not run
   * it at once.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 marks a full rebind; the lower bits track the included item bindings
        mDirtyFlags = 0x20L;
    }
    prizeFifth.invalidateAll();
    prizeSecond.invalidateAll();
    prizeFourth.invalidateAll();
    prizeThird.invalidateAll();
    prizeFirst.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has any dirty bit, or if any of the five included
   * bindings still needs to bind. The lock is released before the children are asked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (prizeFifth.hasPendingBindings()) {
        return true;
    }
    if (prizeSecond.hasPendingBindings()) {
        return true;
    }
    if (prizeFourth.hasPendingBindings()) {
        return true;
    }
    if (prizeThird.hasPendingBindings()) {
        return true;
    }
    if (prizeFirst.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * Each item change handler owns one bit: local field 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets
   * 0x8 and 4 sets 0x10. Only field id 0 counts as a change; any other id returns false.
   */
  private boolean onChangeItem1(TitleSubtitleBinding2 item, int fieldId) {
    // field id 0 means every property of the item changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Dispatches on the local field id registered with the base class. An id outside 0 to 4 returns
   * false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem5((TitleSubtitleBinding2) object, fieldId);
      case 1 :
        return onChangeItem1((TitleSubtitleBinding2) object, fieldId);
      case 2 :
        return onChangeItem3((TitleSubtitleBinding2) object, fieldId);
      case 3 :
        return onChangeItem4((TitleSubtitleBinding2) object, fieldId);
      case 4 :
        return onChangeItem2((TitleSubtitleBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem5(TitleSubtitleBinding2 item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem3(TitleSubtitleBinding2 item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem4(TitleSubtitleBinding2 item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem2(TitleSubtitleBinding2 item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Takes a snapshot of the flags and clears them under the lock, so changes that arrive during
   * binding set fresh bits for the next pass and are not lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mivoLiaBetTypeTitle = null;
    java.lang.String betAmountForPointTitle = null;
    java.lang.String minOddTitle = null;
    java.lang.String sportsPageTitle = null;
    java.lang.String pointsFromTitle = null;
    java.lang.String minBetAmountTitle = null;
    int greyTone = 0;
    int accentColor = 0;
    int whiteTone10 = 0;

    // Only the 0x20 bit triggers reading translations and colors. For example, after onChangeItem3
    // alone dirtyFlags is 0x4, so this block and the next are skipped and only the included
    // bindings below run.
    if ((dirtyFlags & 0x20L) != 0) {
        SportTranslationsData translationSportTranslations = TranslationsPrefService.getSportTranslations();
        ColorTheme colorsSportColors = ThemeWrapper.getSportColors();

        // A null translations object leaves every title null, so the included items get null
        // titles. A null theme leaves the three colors at 0, which as an ARGB color is fully
        // transparent.
        if (translationSportTranslations != null) {
            mivoLiaBetTypeTitle = translationSportTranslations.getMivoLiaBetType();
            betAmountForPointTitle = translationSportTranslations.getMivoliaBetAmountForPoint();
            minOddTitle = translationSportTranslations.getMivoliaMinOdd();
            sportsPageTitle = translationSportTranslations.getSportsPageTitle();
            pointsFromTitle = translationSportTranslations.getMivoliaPointsFrom();
            minBetAmountTitle = translationSportTranslations.getMivoliaMinBetAmount();
        }
        if (colorsSportColors != null) {
            greyTone = colorsSportColors.getGreyTone();
            accentColor = colorsSportColors.getAccentColor();
            whiteTone10 = colorsSportColors.getWhiteTone10();
        }
    }
    // greyTone serves both as a card background and as the text color of titleText and valueText.
    // whiteTone10 colors the subtitle, footer and label text.
    if ((dirtyFlags & 0x20L) != 0) {
        this.prizeFirst.setTitle(betAmountForPointTitle);
        this.prizeSecond.setTitle(mivoLiaBetTypeTitle);
        this.cardView.setCardBackgroundColor(greyTone);
        ViewBindings.setTextColorRes(this.titleText, greyTone, false);
        ViewBindings.setTextColorRes(this.subtitleText, whiteTone10, false);
        TextViewBindingAdapter.setText(this.footerText, sportsPageTitle);
        ViewBindings.setTextColorRes(this.footerText, whiteTone10, false);
        this.mboundView2.setCardBackgroundColor(accentColor);
        this.mboundView6.setCardBackgroundColor(accentColor);
        this.prizeThird.setTitle(minBetAmountTitle);
        this.prizeFourth.setTitle(minOddTitle);
        this.secondaryCard.setCardBackgroundColor(greyTone);
        ViewBindings.setTextColorRes(this.valueText, greyTone, false);
        ViewBindings.setTextColorRes(this.labelText, whiteTone10, false);
        this.prizeFifth.setTitle(pointsFromTitle);
    }
    // The included bindings run on every pass, even when only their own bit was set, so a change
    // in one item is applied here without touching this layout's views.
    executeBindingsOn(this.prizeFifth);
    executeBindingsOn(this.prizeSecond);
    executeBindingsOn(this.prizeFourth);
    executeBindingsOn(this.prizeThird);
    executeBindingsOn(this.prizeFirst);
  }
}
