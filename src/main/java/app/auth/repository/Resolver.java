/*
 * Resolves an id to a result object, taking a Kotlin continuation the way a suspend call does.
 */
package app.auth.repository;

public interface Resolver {
    Object resolve(String id, kotlin.coroutines.Continuation<Object> continuation);
}
