/*
 * Declares no members and, being abstract, cannot be instantiated itself.
 */
package com.selvetia.app.utils;

public abstract class ReservedUtils {
}
