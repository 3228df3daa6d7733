/*
 * Java-side shape of a suspending call: run receives a continuation and returns an Object.
 */
package app.bonus3;

import kotlin.coroutines.Continuation;

public interface SuspendTask {

    Object run(Continuation<? super Object> cont);
}
