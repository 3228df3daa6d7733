package account;

import kotlin.coroutines.Continuation;

/** Lambda type: suspend call taking a [Boolean]. */
public interface BooleanSuspendSource { Object update(boolean isOn, Continuation cont); }
