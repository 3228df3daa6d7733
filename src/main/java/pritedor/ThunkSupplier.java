package pritedor;

import java.util.List;

import app.promotions.PromotionData;
import kotlinx.coroutines.flow.Flow;

/**
 * A single-method supplier. Each call to invoke returns a flow of the offers of the day.
 */
abstract public interface ThunkSupplier {
   Flow<List<PromotionData.TalsaVoOfTheDayData>> invoke();
}
