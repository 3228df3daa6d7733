/*
 * Supplies new EventDelegate objects through a factory that has no dependencies. create() returns
 * one shared factory held in InstanceHolder, which the JVM initializes once, on first use.
 */
package com.selvetia.data.delegate;

import dagger.internal.Factory;

public final class EventDelegate_Factory implements Factory {
  @Override
  public EventDelegate get() {
    return newInstance();
  }

  public static EventDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventDelegate newInstance() {
    return new EventDelegate();
  }

  private static final class InstanceHolder {
    private static final EventDelegate_Factory INSTANCE = new EventDelegate_Factory();
  }
}
