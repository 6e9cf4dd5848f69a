// Stand-in for the AdColony SDK's internal ad session (stubs/): only the members that ads/OmidSessionTask.java and ads/SessionStartTask.java uses.
package com.adcolony.sdk;

public class AdColonySession {
    public AdColonyOmidManager omidManager;
}
