/* Stand-in for the AppLovin MAX ad listener type (not served here), as app.util.Utils names it. */
package com.applovin.mediation;

public interface MaxAdListener {
}
