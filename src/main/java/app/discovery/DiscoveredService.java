/*
 * Captures a discovered network service from an NsdServiceInfo as an immutable value that can be
 * passed through a Parcel. Equality and hashing use the name, type, host address text, host name
 * and port. The raw InetAddress travels along only as payload. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package app.discovery;

import android.net.nsd.NsdServiceInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.InetAddress;

import parcel.ParcelableCreator;

/**
 * Holds the relevant information about a discovered service.
 */
public final class DiscoveredService implements Parcelable {

    public final String serviceName;
    public final String serviceType;
    public final String hostName;
    public final String hostIp;
    public final int port;
    public final InetAddress host;

    public static final Parcelable.Creator<DiscoveredService> CREATOR = new ParcelableCreator(16);

    /**
     * A null host gives null hostIp, hostName and host, so callers must expect nulls for
     * unresolved services; InetAddress.getHostName may perform a reverse lookup here.
     */
    public DiscoveredService(final NsdServiceInfo info) {
        serviceName = info.getServiceName();
        serviceType = info.getServiceType();
        hostIp = info.getHost() == null ? null : info.getHost().getHostAddress();
        hostName = info.getHost() != null ? info.getHost().getHostName() : null;
        port = info.getPort();
        host = info.getHost();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two instances are equal when the port and the four string fields match, with null equal only
     * to null; the host object itself is not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DiscoveredService.class != o.getClass()) {
            return false;
        }
        final DiscoveredService that = (DiscoveredService) o;
        if (port != that.port) {
            return false;
        }
        if (serviceName != null ? !serviceName.equals(that.serviceName) : that.serviceName != null) {
            return false;
        }
        if (serviceType != null ? !serviceType.equals(that.serviceType) : that.serviceType != null) {
            return false;
        }
        if (hostIp != null ? !hostIp.equals(that.hostIp) : that.hostIp != null) {
            return false;
        }
        return hostName != null ? hostName.equals(that.hostName) : that.hostName == null;
    }

    /**
     * Hashes the same five fields as equals with the usual 31-multiplier chain, null strings
     * counting as 0, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        int result = serviceName != null ? serviceName.hashCode() : 0;
        result = 31 * result + (serviceType != null ? serviceType.hashCode() : 0);
        result = 31 * result + (hostIp != null ? hostIp.hashCode() : 0);
        result = 31 * result + (hostName != null ? hostName.hashCode() : 0);
        result = 31 * result + port;
        return result;
    }

    @Override
    public String toString() {
        return "name='" + serviceName + "', type='" + serviceType + "', hostIp='" + hostIp + "', hostName='" + hostName + "', port=" + port;
    }

    /**
     * Writes four strings, the port, then the InetAddress through Java serialization; the Parcel
     * constructor reads them back in exactly this order, so any reordering or new field must be
     * mirrored there.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(serviceName);
        dest.writeString(serviceType);
        dest.writeString(hostIp);
        dest.writeString(hostName);
        dest.writeInt(port);
        dest.writeSerializable(host);
    }

    public DiscoveredService(final Parcel in) {
        serviceName = in.readString();
        serviceType = in.readString();
        hostIp = in.readString();
        hostName = in.readString();
        port = in.readInt();
        host = (InetAddress) in.readSerializable();
    }
}
