/* Stand-in for the WhisperLink SDK's string joiner under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpTransportFactory builds a message. */
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
