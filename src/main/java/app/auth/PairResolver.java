/*
 * Single-method contract mapping two strings to a Flow of booleans.
 */
package app.auth;

import kotlinx.coroutines.flow.Flow;

public interface PairResolver {

    Flow<Boolean> resolve(String first, String second);
}
