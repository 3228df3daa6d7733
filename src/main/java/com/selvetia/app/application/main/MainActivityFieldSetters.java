package com.selvetia.app.application.main;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.data.delegate.EventDelegate;

/**
 * Static setters that write straight onto MainActivity fields, overwriting any earlier value. They
 * need those fields visible within this package: firstStore is isChequeRedactMode, earlierStore is
 * balance and gatedStore is userTokenMutableLiveData.
 */
public abstract class MainActivityFieldSetters {
  public static void setFirstStore(MainActivity instance, MutableLiveData firstStore) {
    instance.isChequeRedactMode = firstStore;
  }

  public static void setEventDelegate(MainActivity instance, EventDelegate eventDelegate) {
    instance.eventDelegate = eventDelegate;
  }

  public static void setEarlierStore(MainActivity instance, MutableLiveData earlierStore) {
    instance.balance = earlierStore;
  }

  public static void setGatedStore(MainActivity instance, MutableLiveData gatedStore) {
    instance.userTokenMutableLiveData = gatedStore;
  }
}
