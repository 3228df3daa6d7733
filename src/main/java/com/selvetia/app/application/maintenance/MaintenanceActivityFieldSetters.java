/*
 * Static setters that assign a socket client and a Boolean state flow directly to
 * MaintenanceActivity fields. Those fields must be visible within this package, and each call
 * overwrites the earlier value.
 */
package com.selvetia.app.application.maintenance;

import kotlinx.coroutines.flow.MutableStateFlow;

import socket.client.SocketClient;

public abstract class MaintenanceActivityFieldSetters {
  public static void setDataStore(MaintenanceActivity instance, SocketClient cuSocketClient) {
    instance.cuSocketClient = cuSocketClient;
  }

  public static void setStateStore(MaintenanceActivity instance, MutableStateFlow<Boolean> maintenanceFlow) {
    instance.maintenanceFlow = maintenanceFlow;
  }
}
