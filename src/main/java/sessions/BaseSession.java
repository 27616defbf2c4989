/*
 * Abstract base with no members of its own; subclasses inherit the shared session logger.
 */
package sessions;

public abstract class BaseSession extends SessionConstants {
}
