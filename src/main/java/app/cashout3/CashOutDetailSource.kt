package app.cashout3

import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailRequest
import kotlinx.coroutines.flow.Flow

/** Tells whether an order's cash-out settings can be opened. */
interface CashOutDetailSource {
    fun observeAutoCashOut(request: CashOutDetailRequest): Flow<Boolean>
}
