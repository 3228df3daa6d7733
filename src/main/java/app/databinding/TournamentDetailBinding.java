/*
 * Colors the texts, cards and rank image of a tournament leaderboard entry from the global color
 * theme. executeBindings is driven by bit 0x2, which only invalidateAll sets, and on that bit it
 * reads the theme once and applies every color. The tournament detail goes in through setVariable
 * or its setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import app.binding.views.ViewBindings;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class TournamentDetailBinding extends MivoLiaLeaderboardWinnersUpcomingBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = new SparseIntArray();
		// Slot 6, the prize icon, is found by id; slots 0 to 5 are tagged views, seven slots in
		// all.
		VIEW_IDS.put(com.selvetia.melbetgh.R.id.prize_icon, 6);
	}

	private long dirtyFlags = -1;

	public TournamentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
	}

	private TournamentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (MaterialTextView) bindings[2]
				, (MaterialTextView) bindings[5]
				, (AppCompatImageView) bindings[6]
				, (MaterialTextView) bindings[1]
				, (MaterialCardView) bindings[3]
				, (AppCompatImageView) bindings[4]
				, (MaterialCardView) bindings[0]
				);
		this.firstCard.setTag(null);
		this.rankImage.setTag(null);
		this.typeText.setTag(null);
		this.place.setTag(null);
		this.amount.setTag(null);
		this.secondCard.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
        // Id 57 routes to setTournamentDetail; any other id returns false.
        if (57 == variableId) {
			setTournamentDetail((SportTournamentDetail) variable);
        }
        else {
            variableSet = false;
        }
		return variableSet;
	}

	public void setTournamentDetail(SportTournamentDetail TournamentDetail) {
		// Stores the detail without setting a dirty bit or requesting a rebind, so this call alone
		// starts no binding pass.
		this.tournamentDetail = TournamentDetail;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
			int bindImageTint = 0;
			int cardView5 = 0;
			int bindCardStrokeColor = 0;
			int bindCardStrokeColor3 = 0;
			int rankTextView = 0;
			ColorTheme sportColors = null;

		long dirtyFlagsOrNull = dirtyFlags & 2;
		if (dirtyFlagsOrNull != 0) {
				// A null theme leaves every color at 0, and these zeros are still applied below.
				sportColors = ThemeWrapper.getSportColors();
				if(sportColors != null) {
					// buttonBase colors both the type and place texts, and greyTone serves as both
					// the first card's stroke and the second card's background.
					rankTextView = sportColors.getButtonBase();
					cardView5 = sportColors.getTertiaryTone3();
					bindCardStrokeColor = sportColors.getGreyTone();
					bindImageTint = sportColors.getSurfaceTone12();
					bindCardStrokeColor3 = sportColors.getWhiteTone10();
				}
		}
		if (dirtyFlagsOrNull != 0) {
			ViewBindings.setTextColorRes(this.typeText, rankTextView, false);
			ViewBindings.setTextColorRes(this.place, rankTextView, false);
			ViewBindings.setTextColorRes(this.amount, bindCardStrokeColor3, false);
			this.firstCard.setCardBackgroundColor(cardView5);
			ViewBindings.setCardStrokeColor(this.firstCard, bindCardStrokeColor);
			ViewBindings.setImageTint(this.rankImage, bindImageTint);
			this.secondCard.setCardBackgroundColor(bindCardStrokeColor);
		}
	}
}
