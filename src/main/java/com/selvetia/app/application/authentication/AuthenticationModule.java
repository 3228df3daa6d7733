/*
 * Declares an abstract class with no members, so it carries no behaviour.
 */
package com.selvetia.app.application.authentication;

public abstract class AuthenticationModule {
}
