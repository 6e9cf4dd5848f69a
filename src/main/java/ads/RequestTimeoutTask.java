/*
 * Runs when an ad view request times out. It removes the session id from both the pending and the
 * ad-view request maps. If an ad view was still registered, it reports the zone as not filled,
 * sends an AdSession.on_request_failure message of type 1 with reason 26, and logs the configured
 * and allowed timeouts.
 */
package ads;

import com.adcolony.sdk.AdColonyJson;
import com.adcolony.sdk.AdColonyZone;

public class RequestTimeoutTask implements Runnable {
	public final AdSessionManager owner;
	public final String adSessionId;
	public final String zoneId;
	public final long timeoutMillis;

	public RequestTimeoutTask(final AdSessionManager owner, final String adSessionId, final String zoneId,
			final long timeoutMillis) {
		this.owner = owner;
		this.adSessionId = adSessionId;
		this.zoneId = zoneId;
		this.timeoutMillis = timeoutMillis;
	}

	@Override
	public void run() {
		owner.pendingRequests.remove(adSessionId);
		final AdView2 adView = owner.adViewRequests.remove(adSessionId);
		// No view under this id means nothing is waiting, so no failure is reported or logged.
		if(adView != null) {
			adView.onRequestNotFilled(AdColonyZone.forId(zoneId));
			final AdColonyJson jsonObj = new AdColonyJson();
			JsonUtils.putString(jsonObj, "id", adSessionId);
			JsonUtils.putString(jsonObj, "zone_id", zoneId);
			JsonUtils.putInt(jsonObj, "type", 1);
			JsonUtils.putInt(jsonObj, "request_fail_reason", 26);
			new AdMessage("AdSession.on_request_failure", 1, jsonObj).send();
			final String message = "Timeout set to: " + AdColonyController.get().adViewTimeout + " ms. "
					+ "AdView request time allowed: " + timeoutMillis + " ms. "
					+ "AdView with adSessionId(" + adSessionId + ") - request failed.";

			AdLogger.log(0,0,"RequestNotFilled called due to a native timeout. " + message, true);
		}
	}
}
