/* Stand-in for Firebase measurement's consent sources (not served here) under a shrunk name, as app.billing.CompositeCallback maps and encodes them. */
package p5;

public enum ConsentStatus {
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
