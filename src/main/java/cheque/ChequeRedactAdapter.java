/*
 * Feeds a RecyclerView with one row per cheque stake followed by a single trailing footer row.
 * getItemViewType marks the last position as type 1, which onCreateViewHolder turns into the
 * footer; every other type gets a stake row. Stake rows resolve the sport icon and tournament name
 * from SocketDataManager when they bind. Clicks go to the shared ChequeRedactCallback, which may
 * be null, in which case no click handlers are set on either row type.
 */
package cheque;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.views.BindableViewHolder;
import app.binding.views.ReplaceableListAdapter;
import app.cheque.ChequeRedactCallback;
import app.databinding.ChequeRedactAddBinding;
import app.databinding.ChequeRedactMatchBinding;

import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.data.configs.Config;
import com.selvetia.melbetgh.R;

import java.util.List;

import app.theme.ThemeWrapper;

public final class ChequeRedactAdapter extends ReplaceableListAdapter {
    /**
     * Passed to every holder; when null, neither the footer nor the stake rows install click
     * handlers.
     */
    private final ChequeRedactCallback listener;

    /**
     * Footer row; a click on it calls onRedactStarted.
     */
    private static final class FooterViewHolder extends BindableViewHolder {
        FooterViewHolder(ChequeRedactAddBinding chequeRedactAddBinding, ChequeRedactCallback chequeRedactCallback) {
            super(chequeRedactAddBinding.getRoot());
            if (chequeRedactCallback != null) {
                chequeRedactAddBinding.setClickListener(view -> chequeRedactCallback.onRedactStarted());
            }
        }

        // The footer shows no item data.
        @Override
        public void bind(Object item) {
        }
    }

    /**
     * Stake row that renders one ChequeRedactStakeItem and forwards clicks depending on the item's
     * added or replaced state.
     */
    private static final class StakeViewHolder extends BindableViewHolder {
        private final ChequeRedactMatchBinding binding;
        private final ChequeRedactCallback listener;

        StakeViewHolder(ChequeRedactMatchBinding chequeRedactMatchBinding, ChequeRedactCallback chequeRedactCallback) {
            super(chequeRedactMatchBinding.getRoot());
            this.binding = chequeRedactMatchBinding;
            this.listener = chequeRedactCallback;
        }

        /**
         * Stakes that are neither added nor replaced are reported through onStakeRedacted. Added
         * or replaced stakes go to onStakeChanged together with the row's current adapter
         * position.
         */
        private final void onItemClick(ChequeRedactStakeItem stakeViewItem, View view) {
            if (!stakeViewItem.isAdded() && !stakeViewItem.isReplaced()) {
                this.listener.onStakeRedacted(stakeViewItem);
                return;
            }
            this.listener.onStakeChanged(stakeViewItem, getBindingAdapterPosition());
        }

        @Override
        public void bind(Object object) {
            ChequeRedactStakeItem item = (ChequeRedactStakeItem) object;
            // A stake with a replacement displays the replacement's data; otherwise it displays
            // its own.
            ChequeRedactStakeItem replacedStakeItem = item.getReplacedStakeItem() != null ? item.getReplacedStakeItem() : item;
            this.binding.setStakeItem(replacedStakeItem);
            this.binding.subtitleText.setText(replacedStakeItem.getStakeType());
            ChequeRedactMatchBinding chequeRedactMatchBinding = this.binding;
            // Looks up the sport by match id first, then by parent event id. The icons are only
            // set when one of the lookups finds a sport.
            BaseData sportByItemId = SocketDataManager.getInstance().getSportByItemId(replacedStakeItem.getMatchId());
            if (sportByItemId == null) {
                sportByItemId = SocketDataManager.getInstance().getSportByItemId(replacedStakeItem.getParentEventId());
            }
            if (sportByItemId != null) {
                chequeRedactMatchBinding.arrowIcon.setImageResource(SportIcons.getSportIcon(sportByItemId.getId()));
                chequeRedactMatchBinding.sportIcon.setImageResource(SportIcons.getSportIcon(sportByItemId.getId()));
            }
            // 0 and 8 are View.VISIBLE and View.GONE. When the config flag is on, the league group
            // is shown and the arrow and separator are hidden; when it is off, the reverse
            // applies.
            chequeRedactMatchBinding.groupContainer.setVisibility(Config.getShowLeagueNameOnStakeCard() ? 0 : 8);
            chequeRedactMatchBinding.arrowIcon.setVisibility(Config.getShowLeagueNameOnStakeCard() ? 8 : 0);
            chequeRedactMatchBinding.separatorView.setVisibility(Config.getShowLeagueNameOnStakeCard() ? 8 : 0);
            ChequeRedactMatchBinding chequeRedactMatchBinding2 = this.binding;
            BaseData tournamentByItemId = SocketDataManager.getInstance().getTournamentByItemId(replacedStakeItem.getMatchId());
            // The item's own tournament name is used for stakes that are neither added nor
            // replaced, or when the socket lookup has no name. Otherwise the live tournament name
            // from the socket data is shown.
            if ((!replacedStakeItem.isAdded() && !replacedStakeItem.isReplaced()) || tournamentByItemId == null || tournamentByItemId.getName() == null) {
                chequeRedactMatchBinding2.oddText.setText(replacedStakeItem.getTournamentName());
            } else {
                chequeRedactMatchBinding2.oddText.setText(tournamentByItemId.getName());
            }
            // A live stake shows ":" in the live colour at full opacity. A stake with an away team
            // shows the "vs" string at 0.7 alpha, and any other stake hides the badge text.
            if (replacedStakeItem.isLiveNow()) {
                this.binding.promotionBadge.footerText.setVisibility(0);
                this.binding.promotionBadge.footerText.setText(":");
                this.binding.promotionBadge.footerText.setTextColor(ThemeWrapper.getSportColors().getLiveScores());
                this.binding.promotionBadge.footerText.setAlpha(1.0f);
            } else if (!TextUtils.isEmpty(replacedStakeItem.getAwayTeamName())) {
                this.binding.promotionBadge.footerText.setVisibility(0);
                this.binding.promotionBadge.footerText.setText(this.binding.getRoot().getContext().getString(R.string.vs));
                this.binding.promotionBadge.footerText.setTextColor(ThemeWrapper.getSportColors().getTextColor());
                this.binding.promotionBadge.footerText.setAlpha(0.7f);
            } else {
                this.binding.promotionBadge.footerText.setVisibility(8);
            }
            if (this.listener != null) {
                // Passes the original item, not the displayed replacement, so onItemClick tests
                // the original's added and replaced flags.
                this.binding.setClickHandler(view -> onItemClick(item, view));
            }
            // Applies the binding changes immediately so that the row has its content before it is
            // laid out.
            this.binding.executePendingBindings();
        }
    }

    /**
     * The list goes to ReplaceableListAdapter as the initial items; the callback may be null.
     */
    public ChequeRedactAdapter(List<? extends ChequeRedactStakeItem> list, ChequeRedactCallback chequeRedactCallback) {
        super(list);
        this.listener = chequeRedactCallback;
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Any type other than 1 becomes a stake row; type 1 becomes the footer.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (i != 1) {
            ChequeRedactMatchBinding chequeRedactMatchBinding = ChequeRedactMatchBinding.inflate(from, parent, false);
            return new StakeViewHolder(chequeRedactMatchBinding, this.listener);
        }
        ChequeRedactAddBinding chequeRedactAddBinding = ChequeRedactAddBinding.inflate(from, parent, false);
        return new FooterViewHolder(chequeRedactAddBinding, this.listener);
    }

    // One extra row for the footer.
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    // View type 1 is the footer; stake rows use their redact status.
    @Override
    public int getItemViewType(int i) {
        // With 3 stakes the count is 4, so position 3 is the footer and positions 0 to 2 read from
        // items.
        if (i == getItemCount() - 1) {
            return 1;
        }
        return ((ChequeRedactStakeItem) this.items.get(i)).getChequeRedactStatus();
    }

    /**
     * Replaces the whole list and rebinds every row, footer included, with no diffing.
     */
    public final void setItems(List<? extends ChequeRedactStakeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
