package account;

import coroutines.Continuation;

/** Lambda type: suspend action. */
public interface SuspendAction { Object run(Continuation cont); }
