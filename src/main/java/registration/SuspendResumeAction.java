package registration;

import com.selvetia.casino.domain.enums.FormInputType;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SuspendResumeAction {
    /**
     * Takes the caller's continuation, so Kotlin sees it as a suspend function that gives the
     * one-click registration's form inputs.
     */
    Object resume(Continuation<? super Flow<FormInputType>> continuation);
}
