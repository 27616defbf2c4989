/* Stand-in for datatransport's Priority under its shrunk package (not served here), as app.dispatch.DispatchTask's last branch picks HIGHEST. */
package a4;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
