// Stand-in for the AdColony SDK's internal zone (stubs/): only the members that ads/RequestTimeoutTask.java uses.
package com.adcolony.sdk;

public class AdColonyZone {
    public static AdColonyZone forId(String zoneId) {
        return new AdColonyZone();
    }
}
