/*
 * Reacts to mDNS service events from remote devices and keeps one record per service name in the
 * service manager's record store. Each callback first drops null names and names that contain the
 * local UUID. An added service is either reported as an already-known device or queued for
 * resolution. A resolved service gets a parsed AvahiRecord if it has none, and each name gets a
 * resolve task at most once. A removed service is dropped from trackedDevices when its record's
 * sid equals the local description's sid.
 */
package mdns;

import app.task.TaskRunnable;
import dnssd.ServiceEventInfo;

import common.SdpSettingsParser;
import common.Telemetry;

import discovery.DeviceRegistry;

import dnssd.ServiceEventListener;

import flows.FlowUtils;

import holders.AdViewHolder;

import host.ExplorerHost;

import java.util.HashMap;
import java.util.Set;

import model.Device;

import runnables.JmdnsTask;

import services.ServiceManager;

import shared.JmdnsManager;

import text.StringFormatter;

public final class JmdnsServiceListener implements ServiceEventListener {
    public ServiceManager serviceManager;
    /**
     * Guards resolvedServices, the set of names that have already had a resolve task submitted.
     */
    public Object lock;
    public Set resolvedServices;

    /**
     * A name counts as remote when it is non-null and does not contain the local UUID as a
     * substring. Any service whose name carries this device's own UUID is therefore skipped.
     */
    public static boolean isRemoteService(String str) {
        if (str == null) {
            SdpSettingsParser.logDebug("JmdnsServiceListener", "Service name is null.", null);
            return false;
        }
        if (str.contains(SdpSettingsParser.getLocalUuid())) {
            SdpSettingsParser.logDebug("JmdnsServiceListener", "Local device found, skip", null);
            return false;
        }
        return true;
    }

    @Override
    public final void serviceResolved(ServiceEventInfo roomHolder) {
        String str = roomHolder.name;
        SdpSettingsParser.logDebug("JmdnsServiceListener", StringFormatter.concatAll("Service Resolved: Service Name: ", str, " Service Type:  ", roomHolder.type), null);
        if (!isRemoteService(str)) {
            return;
        }
        if (((AdViewHolder) this.serviceManager.recordStore).findRecord(str) != null) {
            // The record is fetched a second time; if it disappeared between the two lookups, the
            // event is treated as already resolved.
            AvahiRecord record = ((AdViewHolder) this.serviceManager.recordStore).findRecord(str);
            if (record == null) {
                SdpSettingsParser.logDebug("JmdnsServiceListener", "Service already resolved", null);
                return;
            }
            boolean completed;
            // completed is read under the record's own lock, the same lock that AvahiRecord's
            // synchronized methods use.
            synchronized (record) {
                completed = record.completed;
            }
            if (completed) {
                SdpSettingsParser.logDebug("JmdnsServiceListener", "Service already resolved", null);
                return;
            }
        } else {
            SdpSettingsParser.logDebug("JmdnsServiceListener", "Service record not exists", null);
            ServiceManager serviceManager = this.serviceManager;
            // An unparseable name ends the event here, so no resolve task is submitted for it. New
            // records are then stored with state 3, not the state 1 that parse sets.
            AvahiRecord newRecord = AvahiRecord.parse(str);
            if (newRecord == null) {
                SdpSettingsParser.logError("JmdnsServiceManager", "Could not create a mdns record. Service Name:", null);
                SdpSettingsParser.logDebug("JmdnsServiceListener", "Service cannot be added during resolved", null);
                return;
            }
            newRecord.state = 3;
            AdViewHolder recordStore = (AdViewHolder) serviceManager.recordStore;
            // Locks are taken store first, then record. The map is keyed by the record's full
            // service name, which equals str.
            synchronized (recordStore) {
                HashMap records = (HashMap) recordStore.records;
                String serviceName;
                synchronized (newRecord) {
                    serviceName = newRecord.serviceName;
                }
                records.put(serviceName, newRecord);
            }
            SdpSettingsParser.logDebug("JmdnsServiceManager", "Added new mdns record. Service Name:", null);
        }
        synchronized (this.lock) {
            // The check and the add happen under one lock, so when two resolves for the same name
            // run at once, only the first submits a task.
            if (this.resolvedServices.contains(str)) {
                return;
            }
            this.resolvedServices.add(str);
        }
        Telemetry.submit(StringFormatter.concat("JmDNS_resolve_", str), new JmdnsTask(4, this, roomHolder, str, false));
    }

    @Override
    public final void serviceAdded(ServiceEventInfo roomHolder) {
        String str = roomHolder.name;
        SdpSettingsParser.logDebug("JmdnsServiceListener", "Service Added: Service Name: " + str + " ", null);
        if (isRemoteService(str)) {
            String type = roomHolder.type;
            String description = roomHolder.info.getDescription();
            ServiceManager serviceManager = this.serviceManager;
            try {
                // A device the service manager already knows is reported straight away, and no
                // resolution is scheduled for it.
                Device device = serviceManager.findDevice(str);
                if (device != null) {
                    FlowUtils.onDeviceFound(device, (DeviceRegistry) serviceManager.registry, (ExplorerHost) serviceManager.host, (JmdnsExplorer) serviceManager.explorer, true);
                    return;
                }
                JmdnsManager manager = (JmdnsManager) serviceManager.manager;
                Telemetry.execute("JmdnsManager_resolve", new TaskRunnable(manager, type, str, description, 6));
            } catch (IllegalArgumentException e) {
                SdpSettingsParser.logWarning("JmdnsServiceManager", "Invalid service", e);
            }
        }
    }

    @Override
    public final void serviceRemoved(ServiceEventInfo roomHolder) {
        String str = roomHolder.name;
        SdpSettingsParser.logDebug("JmdnsServiceListener", com.google.android.gms.common.api.internal.f_2.o("Service Removed: Service Name: ", str, " Service Type:  ").append(roomHolder.type).toString(), null);
        if (isRemoteService(str)) {
            ServiceManager serviceManager = this.serviceManager;
            AvahiRecord record = ((AdViewHolder) serviceManager.recordStore).findRecord(str);
            if (record == null) {
                SdpSettingsParser.logWarning("JmdnsServiceManager", "Service already removed, no record found. ServiceName: " + str, null);
                return;
            }
            String uuid = record.getUuid();
            // The device is looked up by the record's UUID; if either the record or the device is
            // missing, the removal only logs a warning.
            Device device = ((DeviceRegistry) serviceManager.registry).getDevice(uuid, true);
            if (device == null) {
                SdpSettingsParser.logWarning("JmdnsServiceManager", "Device not found. Service Name: " + str, null);
                return;
            }
            String serviceId;
            synchronized (record) {
                serviceId = record.serviceId;
            }
            // Only a service whose sid matches the local description's sid is acted on, by
            // removing its device from trackedDevices. A removal with any other sid ends here with
            // no further action.
            if (SdpSettingsParser.getLocalDescription().sid.equals(serviceId)) {
                SdpSettingsParser.logDebug("JmdnsServiceManager", "Not propagating loss of ".concat(String.valueOf(device.uuid)), null);
                ((HashMap) serviceManager.trackedDevices).remove(device.uuid);
            }
        }
    }
}
