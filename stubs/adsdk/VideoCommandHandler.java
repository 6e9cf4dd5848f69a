// Stand-in for the Google mobile ads SDK's internal video command handler (stubs/): only the members that app/billing/DispatchTask.java uses.
package adsdk;

public class VideoCommandHandler {
    public final State state = new State();

    public static class State {
        public MediaCommand command;
    }
}
