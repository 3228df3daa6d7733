/*
 * Declares six asynchronous operations in the Kotlin suspend-function shape: each takes a
 * Continuation and returns an Object result.
 */
package app.codec;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface Codec {
    Object read(Continuation<? super Object> continuation);

    Object write(Continuation<? super Object> continuation);

    Object skip(Continuation<? super Object> continuation);

    Object peek(Continuation<? super Object> continuation);

    /**
     * The list parameter is a raw List, so element types are not checked at compile time.
     */
    Object encodeAll(List list, Continuation<? super Object> continuation);

    Object decode(Continuation<? super Object> continuation);
}
