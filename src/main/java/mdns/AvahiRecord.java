/*
 * Parses an mDNS service name of the form sid:uuid:hash:version into a record that then holds
 * per-service state. getUuid and toString synchronize on the record, matching the
 * synchronized(record) blocks that JmdnsServiceListener uses to read and write the public fields.
 */
package mdns;

import common.SdpSettingsParser;

import java.util.Random;

import text.StringFormatter;

import util.RandomSource;

public final class AvahiRecord {
    public boolean completed;
    public String hash;
    public String serviceId;
    public String serviceName;
    public int sequence;
    public int state;
    public String uuid;

    /**
     * Returns null, not an exception, when the name does not have exactly four colon-separated
     * parts, when SdpSettingsParser.isEmpty rejects a part, or when the version falls outside 0 to
     * 999999. For example, "s:u:h:42" gives sequence 42 and state 1. "s:u:h:x" logs a parse error,
     * keeps the version at -1 and returns null.
     */
    public static AvahiRecord parse(String str) {
        if (SdpSettingsParser.isEmpty(str)) {
            throw new IllegalArgumentException(StringFormatter.concat("Invalid avahi service name=", str));
        }
        String[] split = str.split(":");
        if (split != null && split.length == 4) {
            String versionText = split[3];
            int version = -1;
            try {
                version = Integer.parseInt(versionText);
            } catch (NumberFormatException e) {
                SdpSettingsParser.logError("AndroidMdnsRecord", "Fail to parse version str=" + versionText, null);
            }
            String sid = split[0];
            String uuid = split[1];
            String hash = split[2];
            if (!SdpSettingsParser.isEmpty(sid) && !SdpSettingsParser.isEmpty(uuid) && !SdpSettingsParser.isEmpty(hash)) {
                Random random = RandomSource.random;
                if (version < 1000000 && version >= 0) {
                    AvahiRecord avahiRecord = new AvahiRecord();
                    avahiRecord.state = 1;
                    avahiRecord.serviceId = sid;
                    avahiRecord.uuid = uuid;
                    avahiRecord.hash = hash;
                    avahiRecord.sequence = version;
                    avahiRecord.serviceName = str;
                    return avahiRecord;
                }
            }
        }
        return null;
    }

    public final synchronized String getUuid() {
        return this.uuid;
    }

    @Override
    public final synchronized String toString() {
        return "avahi service name=" + this.serviceName + " sid=" + this.serviceId + " uuid=" + this.uuid + " hash=" + this.hash + " sequence=" + this.sequence + " completed=" + this.completed;
    }
}
