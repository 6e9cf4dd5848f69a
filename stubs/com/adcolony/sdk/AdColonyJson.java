// Stand-in for the AdColony SDK's internal JSON object (stubs/): only the members that ads/MessageFactory.java and ads/RequestTimeoutTask.java uses.
package com.adcolony.sdk;

import org.json.JSONObject;

public class AdColonyJson extends JSONObject {
}
