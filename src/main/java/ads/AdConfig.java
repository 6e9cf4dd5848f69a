/*
 * Carries an ad's data string, the only constructor argument stored.
 */
package ads;

public class AdConfig {
	
	public String adData;
	public AdConfig(String appId, String adData, int width, boolean inline) {
		this.adData = adData;
	}
}
