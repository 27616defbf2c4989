/* Stand-in for the Roku ECP client library (not served here): GET <url>/query/device-info, read into a Device. */
package com.wseemann.ecp.request;

import com.wseemann.ecp.model.Device;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QueryDeviceInfoRequest extends EcpRequest<Device> {
    public QueryDeviceInfoRequest(String url) {
        super(url + "/query/device-info", "GET");
    }

    @Override
    Device parse(String body) {
        return new Device(element(body, "friendly-device-name"), element(body, "model-name"), element(body, "power-mode"));
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
