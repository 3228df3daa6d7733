package password;

import app.network.result.Result2;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ForgotUsernameRepository {
    /**
     * Takes the caller's continuation, so Kotlin sees it as a suspend function that sends the
     * forgot-username fields and tells if the request was taken.
     */
    Object submit(Map<String, ?> map, Continuation<? super Result2<Boolean>> continuation);
}
