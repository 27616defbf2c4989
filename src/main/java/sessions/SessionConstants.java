/*
 * Holds one static Logger tagged "Session", shared by all subclasses.
 */
package sessions;

import logging.Logger;

public abstract class SessionConstants {
    public static final Logger session = new Logger("Session", null);
}
