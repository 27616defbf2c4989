/* Stand-in for the WhisperLink SDK's platform singleton under a shrunk name (the WhisperLink SDK is not served here), as mdns.JmdnsExplorer reads its settings. */
package platform;

public class PlatformContext {
    private static final PlatformContext INSTANCE = new PlatformContext();

    public final Object settings = new Object();

    public static PlatformContext getInstance() {
        return INSTANCE;
    }
}
