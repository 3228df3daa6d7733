package app.uniqueid;

import app.material.MaterialType;
import com.selvetia.jackpot.domain.entity.JackpotEntity;
import com.telbelia.sportapi.data.response.sport.UserJackpotsWinnings;
import java.util.List;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Creates sessions by material type, either directly or through a suspending call.
 */
public interface SessionFactory {

    SharedFlow<Result<List<JackpotEntity.Sport>>> createSession(MaterialType materialType, boolean enabled, String tag);

    /**
     * Kotlin suspend signature: returns the result or a suspension marker and resumes continuation
     * later. The result is the flow of the player's jackpot winnings in the given language.
     */
    Object resolve(int languageId, Continuation<? super Flow<? extends List<UserJackpotsWinnings>>> continuation);
}
