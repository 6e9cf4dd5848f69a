// Stand-in for the AdColony SDK's internal inline ad session (stubs/): only the members that ads/OmidSessionTask.java uses.
package com.adcolony.sdk;

public class AdColonyInlineSession {
    public AdColonyOmidManager getOmidManager() {
        return null;
    }
}
