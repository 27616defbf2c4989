/* Stand-in for the Roku ECP client library (not served here): POST <url>/keypress/<key>. */
package com.wseemann.ecp.request;

public final class KeyPressRequest extends EcpRequest<Void> {
    public KeyPressRequest(String url, String key) {
        super(url + "/keypress/" + key, "POST");
    }

    @Override
    Void parse(String body) {
        return null;
    }
}
