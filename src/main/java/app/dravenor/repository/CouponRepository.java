package app.dravenor.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dravenor.model.DraveNorFilter;
import app.dravenor.model.StatisticsFilter;

import kotlin.coroutines.Continuation;

import java.util.Date;
import java.util.Map;

/**
 * Source of coupon and bet-history data. Each fetch takes a Continuation and returns a nullable
 * Object.
 */
public interface CouponRepository {

    void setPollingInterval(int interval);

    @Nullable
    Object fetchCoupon(long id, @NonNull Continuation continuation);

    /**
     * dateFrom and dateTo bound the history range. sortCriteria is a raw Map, so its key and value
     * types are not checked here.
     */
    @Nullable
    Object fetchHistory(@NonNull Date dateFrom, @NonNull Date dateTo, @NonNull DraveNorFilter draveNorFilter,
                        boolean isFromRightToLeft, boolean isSelectPellaDex, @NonNull Map sortCriteria,
                        @NonNull Continuation continuation);

    @Nullable
    Object fetchStatistics(@NonNull Date dateFrom, @NonNull Date dateTo, @NonNull StatisticsFilter statisticsFilter,
                           @NonNull Continuation continuation);
}
