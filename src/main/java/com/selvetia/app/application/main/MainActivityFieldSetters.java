package com.selvetia.app.application.main;

import androidx.lifecycle.j0_2;

import com.selvetia.data.delegate.EventDelegate;

/**
 * Static setters that write straight onto MainActivity fields, overwriting any earlier value. They
 * need those fields visible within this package.
 */
public abstract class MainActivityFieldSetters {
  public static void setFirstStore(MainActivity instance, j0_2 firstStore) {
    instance.firstStore = firstStore;
  }

  public static void setEventDelegate(MainActivity instance, EventDelegate eventDelegate) {
    instance.eventDelegate = eventDelegate;
  }

  public static void setEarlierStore(MainActivity instance, j0_2 earlierStore) {
    instance.earlierStore = earlierStore;
  }

  public static void setGatedStore(MainActivity instance, j0_2 gatedStore) {
    instance.gatedStore = gatedStore;
  }
}
