/*
 * Exposes one shared ThrowableUtils instance, created as an SdkAwareRandom, through a static
 * field.
 */
package app.exception;

import app.sdk.SdkAwareRandom;

public abstract class Providers {

    public static final ThrowableUtils provider = new SdkAwareRandom();

}
