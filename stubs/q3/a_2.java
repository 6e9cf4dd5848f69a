// Stand-in (stubs/) for the PRDownloader library's download error (obfuscated name q3.a_2).
package q3;

public class a_2 {
    /** HTTP status code, or 0 for a connection / IO error. */
    public final int responseCode;
    public final String message;

    public a_2(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }
}
