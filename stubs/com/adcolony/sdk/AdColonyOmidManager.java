// Stand-in for the AdColony SDK's internal OMID manager (stubs/): only the members that ads/OmidSessionTask.java uses.
package com.adcolony.sdk;

import ads.TrackerListener;
import ads.VerificationEvents;

public class AdColonyOmidManager {
    public int state;

    public void attachTrackerListener(TrackerListener listener) {
    }

    public void attachVerificationEvents(VerificationEvents events) {
    }
}
