package com.selvetia.app.application.maintenance;

import maintenance.MaintenanceFlow;

import socket.client.SocketClient;

public abstract class MaintenanceActivityFieldSetters {
  /**
   * Setter names differ from the fields they write: setDataStore sets cuSocketClient,
   * setStateStore sets maintenanceFlow.
   */
  public static void setDataStore(MaintenanceActivity instance, SocketClient cuSocketClient) {
    instance.cuSocketClient = cuSocketClient;
  }

  public static void setStateStore(MaintenanceActivity instance, MaintenanceFlow maintenanceFlow) {
    instance.maintenanceFlow = maintenanceFlow;
  }
}
