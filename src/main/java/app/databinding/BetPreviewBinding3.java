/*
 * Styles a match preview card from the sport translations and sport theme colors, and drives an
 * included share-promotion layout. Construction maps 21 slots, one of them filled by the included
 * binding and four by view id, and wires that binding in as a child. It then calls invalidateAll,
 * which marks bit 2 and invalidates the child. executeBindings sets texts, text colors,
 * backgrounds and image tints when bit 2 is set, and always runs the child's bindings afterwards;
 * hasPendingBindings answers for both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class BetPreviewBinding3 extends MatchItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1, the root ConstraintLayout, holds the include; its binding lands in slot 16,
        // which becomes pairCard.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(1, new String[]{"item_share_promotion_group"}, new int[]{16}, new int[]{R.layout.item_share_promotion_group});
        // These four views are found by id into slots 17 to 20 rather than by layout tag.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bet_preview_sport_img, 17);
        VIEW_IDS.put(R.id.time_info, 18);
        VIEW_IDS.put(R.id.bet_preview_market_name, 19);
        VIEW_IDS.put(R.id.boostedIcon, 20);
    }

    private final FrameLayout frameLayout;
    /**
     * The four sport images, slots 12 to 15, are held here rather than passed to the base class,
     * and are tinted in executeBindings.
     */
    private final AppCompatImageView sportImageFour;

    private final AppCompatImageView sportImageOne;

    private final AppCompatImageView sportImageThree;
    private final AppCompatImageView sportImageTwo;

    // Bit 1: share group include changed, bit 2: all bindings.
    private long mDirtyFlags = -1L;

    public BetPreviewBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                21,
                INCLUDES,
                VIEW_IDS));
    }

    private BetPreviewBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is the number of observed local fields: the included pairCard, handled as local
        // field 0 in onFieldChange.
        super(
                component,
                view,
                1,
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[19],
                (TextView) bindings[11],
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[20],
                (TextView) bindings[5],
                (MaterialCardView) bindings[3],
                (CardPairBinding) bindings[16],
                (TextView) bindings[6],
                (LinearLayout) bindings[18],
                (View) bindings[4]);
        homeNameText.setTag(null);
        awayNameText.setTag(null);
        leagueText.setTag(null);
        dateText.setTag(null);
        root.setTag(null);
        marketText.setTag(null);
        scoreText.setTag(null);
        liveText.setTag(null);
        card.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.sportImageOne = (AppCompatImageView) bindings[12];
        this.sportImageOne.setTag(null);
        this.sportImageTwo = (AppCompatImageView) bindings[13];
        this.sportImageTwo.setTag(null);
        this.sportImageThree = (AppCompatImageView) bindings[14];
        this.sportImageThree.setTag(null);
        this.sportImageFour = (AppCompatImageView) bindings[15];
        this.sportImageFour.setTag(null);
        // Makes pairCard send its rebind requests through this binding, so a change inside the
        // include schedules this parent's pass.
        setContainedBinding(pairCard);
        timeText.setTag(null);
        divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, the one executeBindings tests; bit 1 is left for change notices
            // from the include.
            this.mDirtyFlags = 0B000000010L;
        }
        // The child is invalidated as well, because this binding's flags do not cover the
        // include's own views.
        this.pairCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeShareVm((CardPairBinding) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onChangeShareVm(CardPairBinding shareVm, int fieldId) {
        // Field id 0 is the whole-object change. It sets bit 1, which makes hasPendingBindings
        // true and schedules a pass but restyles none of this binding's views.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0B000000001L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String toolbarEventType = null;
        int textColor = 0;
        int drawableTintColor = 0;
        int accentColor = 0;
        int sportTone3Alt = 0;
        int error = 0;
        int greyTone = 0;
        int mainTextColor = 0;
        // Worked case: flags 0b01 (include change only) skip both theme blocks and reach only
        // executeBindingsOn(pairCard); flags 0b10 restyle every view.
        if ((dirtyFlags & 0B000000010L) != 0L) {
            SportTranslationsData data = TranslationsPrefService.getSportTranslations();
            ColorTheme item = ThemeWrapper.getSportColors();
            // Missing translations leave liveText set to null, and a missing theme leaves every
            // color at 0, which is still applied.
            if (data != null) {
                toolbarEventType = data.getIndicatorLive();


            }
            if (item != null) {
                textColor = item.getButtonBase();
                drawableTintColor = item.getMainBase();
                accentColor = item.getAccentColor();
                sportTone3Alt = item.getSportTone3();
                error = item.getError();
                greyTone = item.getGreyTone();
                mainTextColor = item.getWhiteTone10();


            }
        }
        if ((dirtyFlags & 0B000000010L) != 0L) {
            ViewBindings.setTextColorRes(this.homeNameText, textColor, false);
            ViewBindings.setTextColorRes(this.awayNameText, accentColor, false);
            ViewBindings.setTextColorRes(this.leagueText, textColor, false);
            ViewBindings.setTextColorRes(this.dateText, accentColor, false);
            ViewBindings.setBackgroundColorValue( this.root,greyTone);
            ViewBindings.setTextColorRes(this.marketText, mainTextColor, false);
            ViewBindings.setTextColorRes(this.scoreText, textColor, false);
            TextViewBindingAdapter.setText(this.liveText, toolbarEventType);
           ViewBindings.setTextColorRes(this.liveText, textColor, false);
            this.card.setCardBackgroundColor(sportTone3Alt);
           ViewBindings.setTextColorRes(this.timeText, mainTextColor, false);
            ViewBindings.setBackgroundTintColor(this.divider, error);
            // setImageTintList exists on ImageView only from API 21, so builds below that keep the
            // untinted images.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.sportImageOne.setImageTintList(Converters.convertColorToColorStateList(drawableTintColor));
                this.sportImageTwo.setImageTintList(Converters.convertColorToColorStateList(drawableTintColor));
                this.sportImageThree.setImageTintList(Converters.convertColorToColorStateList(drawableTintColor));
                this.sportImageFour.setImageTintList(Converters.convertColorToColorStateList(drawableTintColor));
            }
        }
        // Runs on every pass, whatever the flags, so the include is bound after this layout's own
        // views.
        ViewDataBinding.executeBindingsOn(this.pairCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here; it is checked after the locked check
        // of this binding's own flags.
        if (this.pairCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
