/*
 * Declares a suspending refresh that produces a UserShared through a Kotlin continuation.
 */
package app.account;

import com.selvetia.data.response.user.UserShared;

import kotlin.coroutines.Continuation;

public interface SuspendRefresher {

    Object refresh(Continuation<? super UserShared> continuation);
}
