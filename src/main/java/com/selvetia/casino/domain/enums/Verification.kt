/*
 * Declares an empty marker interface with no members, used to tag verification types.
 */
package com.selvetia.casino.domain.enums

interface Verification
