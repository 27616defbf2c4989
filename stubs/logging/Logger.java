/* Stand-in for a library's tagged logger under the name sessions/SessionConstants.java builds. */
package logging;

public class Logger {
    public final String tag;
    public final String prefix;

    public Logger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
