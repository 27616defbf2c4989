/* Stand-in for Bouncy Castle's DERSequence (not served here), as app.util.Utils uses it. */
package org.bouncycastle.asn1;

import java.util.ArrayList;
import java.util.List;

public class DERSequence implements ASN1Encodable {
    private final List<ASN1Encodable> elements = new ArrayList<>();

    public DERSequence(ASN1EncodableVector vector) {
        for (int i = 0; i < vector.size(); i++) {
            elements.add(vector.get(i));
        }
    }

    public int size() {
        return elements.size();
    }
}
