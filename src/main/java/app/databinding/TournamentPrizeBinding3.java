/*
 * Binds a tournament prize card whose text, images and two cards are coloured from the sport
 * theme. It also accepts a tournament detail variable, which the setter stores on the inherited
 * field. invalidateAll sets bit 2, which executeBindings consumes under the lock before reading
 * six theme colours. It applies them as text colours, an image tint, a container background, and
 * two card backgrounds and strokes. No field is observed, so only invalidateAll schedules a
 * repaint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class TournamentPrizeBinding3 extends MivoLiaWinnersBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray includedViewIds;
    private final ConstraintLayout rootLayout;
    private final FrameLayout frameContainer;

    private long dirtyFlags = -1L;

    public TournamentPrizeBinding3(DataBindingComponent bindingComponent, View root) {
        // Eleven slots; the prize icon has no binding tag and is id-mapped to slot 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, includedViewIds));
    }

    private TournamentPrizeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Slots 1 to 10, except slot 2, go to the superclass; slot 2 is the
        // frame container kept here.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[6], (MaterialTextView) bindings[9], (AppCompatImageView) bindings[8],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (AppCompatImageView) bindings[10],
                (MaterialTextView) bindings[4], (MaterialCardView) bindings[7], (MaterialCardView) bindings[1]);

        this.amount.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.frameContainer = (FrameLayout) bindings[2];
        this.frameContainer.setTag((Object) null);
        this.place.setTag((Object) null);
        this.placeImage.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.venueText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.leftCard.setTag((Object) null);
        this.rightCard.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit any pass reads.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 57 routes to setTournamentDetail; any other id returns false.
        if (57 == variableId) {
            this.setTournamentDetail((SportTournamentDetail)variable);
            return true;
        } else {
            return false;
        }
    }

    public void setTournamentDetail(SportTournamentDetail tournamentDetail) {
        // Stores the detail only; it sets no dirty bit and schedules no rebind.
        this.tournamentDetail = tournamentDetail;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2 matters; any other bit is cleared without a repaint.
        long dirtyFlagsLocal = dirtyFlags & 2L;
        int buttonBase = 0;
        int surfaceTone = 0;
        int greyTone = 0;
        int accentColor = 0;
        int whiteTone = 0;
        int tertiaryTone = 0;
        if (dirtyFlagsLocal != 0L) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            // A null theme leaves every colour at 0.
            if (colors != null) {
                buttonBase = colors.getButtonBase();
                surfaceTone = colors.getSurfaceTone12();
                greyTone = colors.getGreyTone();
                accentColor = colors.getAccentColor();
                whiteTone = colors.getWhiteTone10();
                tertiaryTone = colors.getTertiaryTone3();
            }
        }

        if (dirtyFlagsLocal != 0L) {
            ViewBindings.setTextColorRes(this.amount, buttonBase, false);
            ViewBindings.setBackgroundColorValue(this.frameContainer, tertiaryTone);
            ViewBindings.setTextColorRes(this.place, buttonBase, false);
            ViewBindings.setImageTint(this.placeImage, surfaceTone);
            ViewBindings.setTextColorRes(this.dateText, whiteTone, false);
            ViewBindings.setTextColorRes(this.venueText, buttonBase, false);
            ViewBindings.setTextColorRes(this.priceText, whiteTone, false);
            // The two cards swap tones: the left card gets a tertiary background with a grey
            // stroke, and the right card a grey background with an accent stroke.
            this.leftCard.setCardBackgroundColor(tertiaryTone);
            ViewBindings.setCardStrokeColor(this.leftCard, greyTone);
            this.rightCard.setCardBackgroundColor(greyTone);
            ViewBindings.setCardStrokeColor(this.rightCard, accentColor);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            return this.dirtyFlags != 0L;
        }
    }

    static {
        includedLayouts = null;
        includedViewIds = new SparseIntArray();
        // Maps the prize icon id to slot 10, which reaches the superclass as an image view.
        includedViewIds.put(R.id.prize_icon, 10);
    }
}
