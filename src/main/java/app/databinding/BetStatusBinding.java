/*
 * Applies sport theme colors and four translated strings to the views held by
 * BottomSheetShareBetBinding. The public constructor maps the inflated tree into a 38-slot array.
 * The private constructor casts those slots into the superclass fields, clears the view tags and
 * calls invalidateAll. That call sets the single dirty bit and requests a rebind, after which
 * executeBindings reads ThemeWrapper.getSportColors() and
 * TranslationsPrefService.getSportTranslations() once and paints the views. No variables or
 * observable fields take part, so bit 0x1 is the only trigger, and mDirtyFlags is read and written
 * under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class BetStatusBinding extends BottomSheetShareBetBinding {

  /**
   * Null because mapBindings has no included layouts to resolve for this layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slots in the bindings array; slots 30 to 37 are filled by id lookup
   * from this table, and the lower slots are found by mapBindings from the views' own tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the index the private constructor casts; for example
    // R.id.status_card lands in slot 33, which is passed on as a MaterialCardView.
    sViewsWithIds.put(R.id.wrapper, 30);
    sViewsWithIds.put(R.id.constraint, 31);
    sViewsWithIds.put(R.id.logo, 32);
    sViewsWithIds.put(R.id.status_card, 33);
    sViewsWithIds.put(R.id.tv_bet_status, 34);
    sViewsWithIds.put(R.id.bet_share_recycle, 35);
    sViewsWithIds.put(R.id.accumulator_group, 36);
    sViewsWithIds.put(R.id.snackbar_container, 37);
  }
  /**
   * Root card from slot 0; it is not passed to the superclass constructor, so executeBindings
   * reaches it only through this field.
   */
  private final MaterialCardView mboundView0;

  /**
   * Bit 0x1 is the only dirty bit used; starting at -1, with all bits set, makes
   * hasPendingBindings report true even before invalidateAll replaces the value with 1.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root and fills an Object array of 38 slots, indexes 0 to 37, which the
   * private constructor then unpacks.
   */
  public BetStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));

  }

  /**
   * Casts each slot to the type the superclass expects, in that constructor's parameter order; the
   * slot numbers are not sequential, so reordering either list would put views in the wrong fields
   * or throw ClassCastException.
   */
  private BetStatusBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[36]
        , (com.google.android.material.textview.MaterialTextView) bindings[22]
        , (com.google.android.material.textview.MaterialTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[35]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[15]
        , (com.google.android.material.textview.MaterialTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
        , (com.google.android.material.textview.MaterialTextView) bindings[20]
        , (com.google.android.material.textview.MaterialTextView) bindings[25]
        , (com.google.android.material.textview.MaterialTextView) bindings[26]
        , (com.google.android.material.button.MaterialButton) bindings[29]
        , (com.google.android.material.textview.MaterialTextView) bindings[27]
        , (com.google.android.material.button.MaterialButton) bindings[28]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[37]
        , (com.google.android.material.card.MaterialCardView) bindings[33]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[18]
        , (com.google.android.material.textview.MaterialTextView) bindings[21]
        , (android.widget.TextView) bindings[34]
        , (com.google.android.material.textview.MaterialTextView) bindings[17]
        , (com.google.android.material.textview.MaterialTextView) bindings[16]
        , (com.google.android.material.card.MaterialCardView) bindings[30]
        );
    // Clears the tag each bound view carried for mapBindings, now that the view is held in a
    // field.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.shareIcon.setTag(null);
    this.previewText.setTag(null);
    this.closeIcon.setTag(null);
    this.oddsText.setTag(null);
    this.stakeText.setTag(null);
    this.betCard.setTag(null);
    this.totalText.setTag(null);
    this.footerCard.setTag(null);
    this.copyIcon.setTag(null);
    this.dragHandle.setTag(null);
    this.codeText.setTag(null);
    this.dateText.setTag(null);
    this.qrIcon.setTag(null);
    this.eventText.setTag(null);
    this.marketText.setTag(null);
    // Slot 0 is the layout root; it is stored locally and its tag is cleared like the others.
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.selectionText.setTag(null);
    this.oddsValueText.setTag(null);
    this.statusText.setTag(null);
    this.primaryButton.setTag(null);
    this.cancelText.setTag(null);
    this.secondaryButton.setTag(null);
    this.confirmText.setTag(null);
    this.headerText.setTag(null);
    this.bodyText.setTag(null);
    this.footerText.setTag(null);
    this.hintText.setTag(null);
    this.noteText.setTag(null);
    // Tags the root view with this binding so the binding can be retrieved from the view later.
    setRootTag(root);
    // Must run last, after every field is assigned, because the rebind it requests reads those
    // fields in executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Written under the same lock that executeBindings and hasPendingBindings use, so a concurrent
    // executeBindings cannot lose this invalidation between reading and resetting the flags.
    synchronized (this) {
      mDirtyFlags = 1;
    }
    // Called outside the lock; it schedules executeBindings instead of running it inline.
    requestRebind();
  }

  /**
   * No observable fields are registered, so no field change ever marks the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable,
                      int bindingComponentLayoutId) {
    return false;
  }

  /**
   * Neither argument is read; executeBindings uses no variables, so nothing passed here changes
   * what is bound.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Reads and clears the dirty bits under the lock, then fetches colors and strings once and
   * pushes them into the views, but only if bit 0x1 was set. Example: after invalidateAll,
   * dirtyFlags is 1 and 1 & 0x1 is 1, so everything is rebound; a second call with no new
   * invalidation sees 0 and touches nothing.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Defaults used when a source returns null: the strings stay null, and every color stays 0,
    // the fully transparent ARGB value.
    java.lang.String bettingAmountUpperCase = null;
    java.lang.String jalvedorPossWinmingUpperCase = null;
    java.lang.String betSharePreviewUpperCase = null;
    com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData spotrTransData = null;
    app.theme.ColorTheme colorTheme = null;
    java.lang.String betShareUpperCase = null;
    int buttonBase = 0;
    int textSecondary = 0;
    int mainBase = 0;
    int conditionalStateColorsContentPrimary = 0;
    int textPrimary = 0;
    int strokeSecondary = 0;

    // This first block only reads the sources; the second block applies them, and both are keyed
    // on the same bit.
    if ((dirtyFlags & 0x1L) != 0) {



        // read app.theme.ThemeWrapper.getSportColors()
        colorTheme = app.theme.ThemeWrapper.getSportColors();
        // read com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations()
        spotrTransData = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();


        // A null theme leaves all six colors at 0. textPrimary and
        // conditionalStateColorsContentPrimary both come from getTextColor, and textSecondary from
        // getTextShade, whatever the local names suggest.
        if (colorTheme != null) {
          // read app.theme.ColorTheme.getButtonBase()
          buttonBase = colorTheme.getButtonBase();
          // read app.theme.ColorTheme.getTextShade()
          textSecondary = colorTheme.getTextShade();
          // read app.theme.ColorTheme.getMainBase()
          mainBase = colorTheme.getMainBase();
          // read app.theme.ColorTheme.getTextColor()
          conditionalStateColorsContentPrimary = colorTheme.getTextColor();
          // read app.theme.ColorTheme.getTextColor()
          textPrimary = colorTheme.getTextColor();
          // read app.theme.ColorTheme.getMainBorder()
          strokeSecondary = colorTheme.getMainBorder();
        }


        // A null translation object leaves all four strings null, and they are then set on their
        // views as null text.
        if (spotrTransData != null) {
          // read com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData.getBetSharePreview()
          betSharePreviewUpperCase = spotrTransData.getBetSharePreview();
          // read com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData.getBetShare()
          betShareUpperCase = spotrTransData.getBetShare();
          // read com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData.getJalvedorPossWinning()
          jalvedorPossWinmingUpperCase = spotrTransData.getJalvedorPossWinning();
          // read com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData.getJalvedorBetAmount()
          bettingAmountUpperCase = spotrTransData.getJalvedorBetAmount();
        }
    }
    if ((dirtyFlags & 0x1L) != 0) {

      // titleText shows the getJalvedorBetAmount() value held in bettingAmountUpperCase and is
      // colored with the getTextColor() value.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bettingAmountUpperCase);
      app.binding.views.ViewBindings.setTextColorRes(this.titleText, textPrimary, false);
      app.binding.views.ViewBindings.setTextColorRes(this.subtitleText, buttonBase, false);
      app.binding.views.ViewBindings.setTextColorRes(this.previewText, buttonBase, false);
      app.binding.views.ViewBindings.setImageTint(this.closeIcon, textPrimary);
      app.binding.views.ViewBindings.setTextColorRes(this.oddsText, buttonBase, false);
      app.binding.views.ViewBindings.setTextColorRes(this.stakeText, textPrimary, false);
      // betCard takes both its fill and its stroke from the theme: mainBase from getMainBase() and
      // strokeSecondary from getMainBorder().
      app.binding.views.ViewBindings.setBackgroundColorValue(this.betCard, mainBase);
      app.binding.views.ViewBindings.setCardStrokeColor(this.betCard, strokeSecondary);
      app.binding.views.ViewBindings.setTextColorRes(this.totalText, textPrimary, false);
      // footerCard and the root card further down are colored directly with setCardBackgroundColor
      // rather than through ViewBindings.
      this.footerCard.setCardBackgroundColor(mainBase);
      app.binding.views.ViewBindings.setImageTint(this.copyIcon, textPrimary);
      // dragHandle is tinted with the getTextColor() value under its other local name.
      app.binding.views.ViewBindings.setImageTint(this.dragHandle, conditionalStateColorsContentPrimary);
      app.binding.views.ViewBindings.setTextColorRes(this.codeText, buttonBase, false);
      app.binding.views.ViewBindings.setTextColorRes(this.dateText, textPrimary, false);
      app.binding.views.ViewBindings.setImageTint(this.qrIcon, buttonBase);
      app.binding.views.ViewBindings.setTextColorRes(this.eventText, textPrimary, false);
      app.binding.views.ViewBindings.setTextColorRes(this.marketText, buttonBase, false);
      this.mboundView0.setCardBackgroundColor(mainBase);
      app.binding.views.ViewBindings.setTextColorRes(this.selectionText, textPrimary, false);
      // oddsValueText shows the getJalvedorPossWinning() value and the primary text color.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oddsValueText, jalvedorPossWinmingUpperCase);
      app.binding.views.ViewBindings.setTextColorRes(this.oddsValueText, textPrimary, false);
      app.binding.views.ViewBindings.setTextColorRes(this.statusText, buttonBase, false);
      // primaryButton only gets its text here; this method applies no color to it.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, betShareUpperCase);
      app.binding.views.ViewBindings.setTextColorRes(this.cancelText, textPrimary, false);
      // secondaryButton is a button, so its icon tint has to be a ColorStateList built from
      // textSecondary.
      this.secondaryButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(textSecondary));
      app.binding.views.ViewBindings.setTextColorRes(this.confirmText, textPrimary, false);
      // headerText receives the getBetSharePreview() string and the buttonBase color.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, betSharePreviewUpperCase);
      app.binding.views.ViewBindings.setTextColorRes(this.headerText, buttonBase, false);
      app.binding.views.ViewBindings.setTextColorRes(this.bodyText, textPrimary, false);
      app.binding.views.ViewBindings.setTextColorRes(this.footerText, buttonBase, false);
      app.binding.views.ViewBindings.setTextColorRes(this.hintText, buttonBase, false);
      app.binding.views.ViewBindings.setTextColorRes(this.noteText, textPrimary, false);
      // ImageView.setImageTintList exists only from API 21, so on a lower API level the running
      // device reports, shareIcon is left untinted.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.shareIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textPrimary));
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true while any dirty bit is set, that is from construction until an
      // executeBindings run clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
