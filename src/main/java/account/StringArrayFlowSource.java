package account;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/** Two [Flow] sources plus a suspend call taking a string array. */
public interface StringArrayFlowSource {
    Flow readInput();
    Flow observeInput();
    /**
     * This readInput overload takes the inputs and suspends instead of returning a Flow.
     */
    Object readInput(String[] inputs, Continuation cont);
}
