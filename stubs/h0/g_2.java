/* Stand-in for emoji2's EmojiCompat.InitCallback under its shrunk name (emoji2 is not served here), as app.dispatch.DispatchRunnable kind 5 calls it: a() failed, b() initialized. */
package h0;

public abstract class g_2 {
    public void a() {
    }

    public void b() {
    }
}
