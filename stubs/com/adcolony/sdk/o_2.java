// Stand-in for the AdColony SDK's internal OMID manager (stubs/): only the members that ads/OmidSessionTask.java uses.
package com.adcolony.sdk;

import ads.TrackerListener;
import ads.VerificationEvents;

public class o_2 {
    public int e;

    public void a(TrackerListener listener) {
    }

    public void b(VerificationEvents events) {
    }
}
