package account;

import kotlin.coroutines.Continuation;

/** Lambda type: suspend action. */
public interface SuspendAction { Object run(Continuation cont); }
