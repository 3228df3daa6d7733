/*
 * Single-method contract mapping a user name to a raw, untyped Flow.
 */
package app.auth;

import kotlinx.coroutines.flow.Flow;

public interface NameResolver {

    Flow resolve(String userName);
}
