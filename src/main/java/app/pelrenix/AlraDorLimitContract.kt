package app.pelrenix

import app.alvador.CDAlraDorEntity
import com.selvetia.data.enums.CDAlraDorPeriod
import kotlinx.coroutines.flow.Flow

/** Saves the reality-check period; emits the reality check as it now stands. */
interface AlraDorLimitContract {
    operator fun invoke(period: CDAlraDorPeriod, password: String): Flow<CDAlraDorEntity>
}
