// Stand-in for the AdColony SDK's internal log text builder (stubs/): only the members that ads/OmidSessionTask.java uses.
package ads;

public final class LogText {
    private LogText() {
    }

    public static String prepare(String text) {
        return text;
    }
}
