package com.selvetia.data.configs

/**
 * Credentials used in debug mode
 */
fun getDemoLoginData(): Pair<String, String> {
    // Returns a new Pair on each call and reads no configuration.
    return "" to ""
}
