/* Stand-in for Bouncy Castle's ASN.1 types (not served here), as app.util.Utils uses them. */
package org.bouncycastle.asn1;

public interface ASN1Encodable {
}
