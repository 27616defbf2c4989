/* Stand-in for UMP (not served here): a consent form; with consent obtained none is ever shown. */
package com.google.android.ump;

public interface ConsentForm {
}
