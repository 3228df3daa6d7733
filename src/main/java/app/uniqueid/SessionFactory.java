package app.uniqueid;

import app.material.MaterialType;
import com.selvetia.jackpot.domain.entity.JackpotEntity;
import java.util.List;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Creates sessions by material type, either directly or through a suspending call.
 */
public interface SessionFactory {

    SharedFlow<Result<List<JackpotEntity.Sport>>> createSession(MaterialType materialType, boolean enabled, String tag);

    /**
     * Kotlin suspend signature: returns the result or a suspension marker and resumes continuation
     * later.
     */
    Object generateSession(int value, Continuation continuation);
}
