/*
 * Empty abstract class with no members; it declares no bindings.
 */
package com.selvetia.app.application.profile;

public abstract class ProfileModule {
}
