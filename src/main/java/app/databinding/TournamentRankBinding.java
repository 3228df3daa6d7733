/*
 * Binds a group-stage leaderboard header: place and points from a LeaderboardItem, a date line
 * built from a translated label plus the bound title, a heading text from the sport translations,
 * and theme colours for texts, cards, a frame and an icon. Three dirty bits drive it: 0x1 from
 * setItem, 0x2 from setTitle and 0x4 from invalidateAll, which the constructor calls once.
 * executeBindings snapshots and clears them, computes only what the set bits need, and writes each
 * group of views separately, so a title change redraws only the date line and an item change only
 * the place and points.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import groupstage.LeaderboardItem;

public class TournamentRankBinding extends GroupStageLeaderboardHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 10 and 11 are filled by these ids; the other ten slots come from the layout.
        viewIdMap.put(R.id.show_prize_card, 10);
        viewIdMap.put(R.id.show_prize_text, 11);
    }

    /**
     * The frame in slot 1 and the icon in slot 8 are styled here but are not part of the parent
     * binding, so they are held privately.
     */
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final AppCompatImageView mboundView8;
    private long mDirtyFlags = -1L;

    public TournamentRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    private TournamentRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[3]
                , (MaterialCardView) bindings[7]
                , (MaterialTextView) bindings[9]
                , (MaterialCardView) bindings[4]
                , (MaterialCardView) bindings[10]
                , (MaterialTextView) bindings[11]
                , (MaterialCardView) bindings[0]
        );
        this.headerTitle.setTag(null);
        this.headerSubtitle.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.headerStage.setTag(null);
        this.headerDate.setTag(null);
        this.headerCard.setTag(null);
        this.headerIcon.setTag(null);
        this.headerCardFirst.setTag(null);
        this.headerCardThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but it falls inside both masks 0x6 and 0x5, so a full pass also
                // refreshes the date line, place and points.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 132 and 281 match the ids that setItem and setTitle pass to notifyPropertyChanged; any
        // other id changes nothing and returns false.
        if (132 == variableId) {
            setItem((LeaderboardItem) variable);
        }
        else if (281 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LeaderboardItem rankItem) {
        this.item = rankItem;
        synchronized(this) {
            // The OR keeps other pending bits: setting the item and then the title before the next
            // pass leaves 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(281);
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
        java.lang.String headerDateJavaLangStringHowPlayedIdS = null;
        SportTranslationsData sportTranslations = null;
        LeaderboardItem rankItem = this.item;
        java.lang.String titleGroupstageMeTitle = this.title;
        java.lang.String stringValueOfRankItemPlace = null;
        app.theme.ColorTheme colorTheme0 = null;
        java.lang.String pointsTextPointsString = null;
        int rankItemPlace = 0;
        int appColor = 0;
        int appColor2 = 0;
        int appColor3 = 0;
        int appColor4 = 0;
        int appColor5 = 0;
        java.lang.String gsCurrentRankJavaLangStringHowPlayedIdS = null;
        // title changed or full rebind
        long dirtyFlagsAndFACTORY = dirtyFlags & 0x6L;
        if (dirtyFlagsAndFACTORY != 0) {
                sportTranslations = TranslationsPrefService.getSportTranslations();
            // Example: label L and title Group A give "L:  Group A", with two spaces after the
            // colon; a null label or title is formatted as the word null.
            headerDateJavaLangStringHowPlayedIdS = java.lang.String.format("%s:  %s",
                                (sportTranslations != null) ? sportTranslations.getTournamentMe() : null, titleGroupstageMeTitle);
        }
        // rank item changed or full rebind
        long dirtyFlagsAndFACTORY5 = dirtyFlags & 0x5L;
        if (dirtyFlagsAndFACTORY5 != 0) {
                if (rankItem != null) {
                // With no item the place stays 0 and shows as "0", and the points text stays null.
                rankItemPlace = rankItem.getPlace();
                pointsTextPointsString = rankItem.getPointsText();
            }
            stringValueOfRankItemPlace = java.lang.String.valueOf(rankItemPlace);
        }
        // full rebind only
        long dirtyFlagsAndFACTORY3 = dirtyFlags & 0x4L;
        if (dirtyFlagsAndFACTORY3 != 0) {
                                // Without a theme all five colours stay 0 and are applied as 0.
                                colorTheme0 = ThemeWrapper.getSportColors();
            if (colorTheme0 != null) {
                appColor = colorTheme0.getButtonBase();
                appColor2 = colorTheme0.getAccentColor();
                appColor3 = colorTheme0.getGreyTone();
                appColor4 = colorTheme0.getWhiteTone10();
                appColor5 = colorTheme0.getTertiaryTone3();
            }
            // sportTranslations was loaded in the 0x6 block; 0x4 is inside 0x6, so it is always
            // fetched before this point, and a null result leaves the heading text null.
            if (sportTranslations != null) {
                    gsCurrentRankJavaLangStringHowPlayedIdS = sportTranslations.getGsCurrentRank();
            }

            // headerTitle and headerSubtitle share the button base colour; headerSubtitle gets no
            // text in this class.
            app.binding.views.ViewBindings.setTextColorRes(this.headerTitle, appColor, false);
            app.binding.views.ViewBindings.setTextColorRes(this.headerSubtitle, appColor, false);
            TextViewBindingAdapter.setText(this.headerTitle,gsCurrentRankJavaLangStringHowPlayedIdS);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.mboundView1, appColor5);
            app.binding.views.ViewBindings.setImageTint(this.mboundView8, appColor4);
            app.binding.views.ViewBindings.setTextColorRes(this.headerStage, appColor, false);

            app.binding.views.ViewBindings.setTextColorRes(this.headerDate, appColor4, false);
            // Fills are set on the card directly and strokes go through ViewBindings; headerCard
            // and headerCardFirst use the tertiary fill with a grey stroke, while headerCardThird
            // uses a grey fill with an accent stroke.
            this.headerCard.setCardBackgroundColor(appColor5);
            app.binding.views.ViewBindings.setCardStrokeColor(this.headerCard, appColor3);
            app.binding.views.ViewBindings.setTextColorRes(this.headerIcon, appColor, false);

            this.headerCardFirst.setCardBackgroundColor(appColor5);
            app.binding.views.ViewBindings.setCardStrokeColor(this.headerCardFirst, appColor3);

            this.headerCardThird.setCardBackgroundColor(appColor3);
            app.binding.views.ViewBindings.setCardStrokeColor(this.headerCardThird, appColor2);
        }
        if (dirtyFlagsAndFACTORY5 != 0) {
                // Example: setItem with place 3 gives dirty 0x1, so this block writes "3" and the
                // points text, while the colours and the date line stay as they were.
                TextViewBindingAdapter.setText(this.headerStage, stringValueOfRankItemPlace);
            TextViewBindingAdapter.setText(this.headerIcon, pointsTextPointsString);
        }
        if (dirtyFlagsAndFACTORY != 0) {
                // Example: setTitle alone gives dirty 0x2, which makes this the only view write of
                // the pass.
                TextViewBindingAdapter.setText(this.headerDate, headerDateJavaLangStringHowPlayedIdS);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rankItem
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
