// Stand-in for the AdColony SDK's internal OMID tracker listener (stubs/): only the members that ads/OmidSessionTask.java uses.
package ads;

public class TrackerListener {
}
