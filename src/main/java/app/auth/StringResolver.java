/*
 * Single-method contract mapping one string value to a raw, untyped Flow.
 */
package app.auth;

import kotlinx.coroutines.flow.Flow;

public interface StringResolver {

    Flow resolve(String value);
}
