/*
 * Renders one market's stakes as MarketDetailView rows. The adapter keeps the match context it was
 * built with (parent match id, period name, period type, promotion data, socket id and live flag)
 * and copies it into each view holder it creates. Each holder applies that context to a stake,
 * looks up its promotion and then binds the view. New stake lists go through a DiffUtil pass keyed
 * on stake id, and the socket id, live flag and period name can be replaced later for holders
 * created afterwards.
 */
package app.hilt.fragment;

import android.view.ViewGroup;

import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer;
import com.selvetia.app.base.view.witgets.newest.MarketDetailView;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoResponse;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.data.response.telvavia.TelvaVia;

import java.util.List;

import app.binding.views.BindableViewHolder;
import app.binding.views.ReplaceableListAdapter;

/**
 * RecyclerView adapter that shows the stakes of a market in {@link MarketDetailView} rows.
 */
final class MarketDetailsAdapter
        extends ReplaceableListAdapter {

    /**
     * Zero means no parent match, and holders then leave the stake's own parent id alone.
     */
    private final int parentMatchId;
    /**
     * Not final because setPeriodName may replace it; holders already created keep the value they
     * were given.
     */
    private String periodName;
    private final MatchDataTransfer transfer;
    private final int matchPeriodTypeId;
    private final TelvaViaData telvaViaData;
    /**
     * socketId and liveNow change together, and only through updateStakes with a positive id.
     */
    private int socketId;
    private boolean liveNow;

    MarketDetailsAdapter(final List stakes, final int parentMatchId,
                         final String periodName, final MatchDataTransfer transfer,
                         final int matchPeriodTypeId, final TelvaViaData telvaViaData,
                         final int socketId, final boolean liveNow) {
        // The base class keeps this list as items, which updateStakes later diffs against.
        super(stakes);
        this.parentMatchId = parentMatchId;
        this.periodName = periodName;
        this.transfer = transfer;
        this.matchPeriodTypeId = matchPeriodTypeId;
        this.telvaViaData = telvaViaData;
        this.socketId = socketId;
        this.liveNow = liveNow;
    }

    /**
     * viewType is not read, so every row gets the same view; each new holder receives a snapshot
     * of the adapter's current context fields.
     */
    @Override
    public MarketDetailsViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final MarketDetailView view = new MarketDetailView(parent.getContext());
        return new MarketDetailsViewHolder(
                view,
                parentMatchId,
                periodName,
                transfer,
                matchPeriodTypeId,
                telvaViaData,
                socketId,
                liveNow);
    }

    /**
     * Replaces the stakes using {@link StakeDiffCallback}. The socket id and
     * live flag are only taken over when the given id is positive.
     */
    public void updateStakes(final List newStakes, final int socketId,
                             final boolean liveNow) {
        // A zero or negative id keeps the previous socket id and live flag, so updateStakes(list,
        // 0, true) leaves liveNow as it was.
        if (socketId > 0)
        {
            this.socketId = socketId;
            this.liveNow = liveNow;
        }
        // Old and new stakes are paired by id in StakeDiffCallback, so a stake whose id survives
        // keeps its row.
        super.updateItems(new StakeDiffCallback(this.items, newStakes));
    }

    /**
     * Updates the period name used for stake binding.
     */
    public void setPeriodName(final String periodName) {
        this.periodName = periodName;
    }

    /**
     * Static, so it holds no adapter reference; its context values are fixed when the holder is
     * built.
     */
    static class MarketDetailsViewHolder extends BindableViewHolder {
        private final MarketDetailView view;
        private final int parentMatchId;
        private final String periodName;
        private final MatchDataTransfer transfer;
        private final int matchPeriodTypeId;
        private final TelvaViaData telvaViaData;
        private final int socketId;
        private final boolean liveNow;

        MarketDetailsViewHolder(final MarketDetailView view, final int parentMatchId,
                                final String periodName, final MatchDataTransfer transfer,
                                final int matchPeriodTypeId, final TelvaViaData telvaViaData,
                                final int socketId, final boolean liveNow) {
            super(view);
            this.view = view;
            this.parentMatchId = parentMatchId;
            this.periodName = periodName;
            this.transfer = transfer;
            this.matchPeriodTypeId = matchPeriodTypeId;
            this.telvaViaData = telvaViaData;
            this.socketId = socketId;
            this.liveNow = liveNow;
        }

        @Override
        public void bind(final Object item) {
            // Items must be Stake instances; any other type throws ClassCastException here.
            final Stake stake = (Stake) item;
            bindStake(stake);
        }

        /**
         * Sets the parent match and period name on the stake and binds it
         * together with its bore draw promotion, if any.
         */
        public void bindStake(final Stake stake) {
            // Writes into the stake object itself, so the parent id stays set after this row is
            // bound; zero is skipped.
            if (parentMatchId != 0) {
                stake.setParentMatchId(parentMatchId);
            }

            if (periodName != null) {
                stake.setPeriodName(periodName);
            }
            // Yields no bore draw until a promotion response has arrived. telvaViaData itself must
            // be non-null.
            TelvaVia telvaVia = telvaViaData.getPromotionInfoItem().getValue() != null
                    ? ((PromotionInfoResponse) telvaViaData.getPromotionInfoItem().getValue()).isTelvaViaEnabledForPlayers(socketId,
                    Integer.valueOf(matchPeriodTypeId),
                    liveNow,
                    stake.getStakeCode(), null) : null;
            // Runs after the stake fields are set, so the view already sees the parent id and
            // period name.
            view.bindData(stake, true, transfer, matchPeriodTypeId, telvaVia);
        }
    }

}
