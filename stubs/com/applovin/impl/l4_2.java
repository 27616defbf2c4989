/* Stand-in for the AppLovin SDK's named timeout value under its shrunk name (not served here), as app.util.Utils
   calls it: a(name, millis). */
package com.applovin.impl;

public class l4_2 {
    public final String name;
    public final long millis;

    public l4_2(String name, long millis) {
        this.name = name;
        this.millis = millis;
    }

    public static l4_2 a(String name, long millis) {
        return new l4_2(name, millis);
    }
}
