/* Stand-in for the WhisperLink SDK's named worker task under a shrunk name (the WhisperLink SDK is not served here), as app.udp.UdpReader extends it. */
package util;

public abstract class Task implements Runnable {
    public String name;

    public abstract void execute();

    public void cancel() {
    }

    @Override
    public void run() {
        execute();
    }
}
