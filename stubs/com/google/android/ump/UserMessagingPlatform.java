/*
 * Stand-in for Google's User Messaging Platform (UMP consent; not served here): consent counts as
 * obtained and every consent-information update succeeds at once.
 */
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }
}
