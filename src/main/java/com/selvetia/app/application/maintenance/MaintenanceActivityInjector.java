/*
 * Lets a dependency component fill the injected members of a MaintenanceActivity.
 */
package com.selvetia.app.application.maintenance;

public interface MaintenanceActivityInjector {
  void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity);
}
