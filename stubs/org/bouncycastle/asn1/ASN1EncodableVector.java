/* Stand-in for Bouncy Castle's ASN1EncodableVector (not served here), as app.util.Utils uses it. */
package org.bouncycastle.asn1;

import java.util.ArrayList;
import java.util.List;

public class ASN1EncodableVector {
    private final List<ASN1Encodable> elements = new ArrayList<>();

    public void add(ASN1Encodable element) {
        elements.add(element);
    }

    public int size() {
        return elements.size();
    }

    public ASN1Encodable get(int index) {
        return elements.get(index);
    }
}
