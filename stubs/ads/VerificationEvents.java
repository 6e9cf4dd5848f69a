// Stand-in for the AdColony SDK's internal OMID verification events (stubs/): only the members that ads/OmidSessionTask.java uses.
package ads;

public class VerificationEvents {
}
