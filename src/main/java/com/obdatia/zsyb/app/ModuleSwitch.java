/*
 * Callback for switching from one module id to another.
 */
package com.obdatia.zsyb.app;

public interface ModuleSwitch {
    public void switchModule(int currentModuleId, int switchModuleId);
}
