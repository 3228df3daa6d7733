package registration;

import com.selvetia.casino.domain.enums.FormInputType;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SuspendProcessAction {
    /**
     * Takes the caller's continuation, so Kotlin sees it as a suspend function that gives the
     * registration form's pages.
     */
    Object process(Continuation<? super Flow<List<FormInputType>>> continuation);
}
