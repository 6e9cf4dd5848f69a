// Stand-in for the AdColony SDK's internal zone (stubs/): only the members that ads/RequestTimeoutTask.java uses.
package com.adcolony.sdk;

public class a_2 {
    public static a_2 a(String zoneId) {
        return new a_2();
    }
}
