// Stand-in (stubs/) for the PRDownloader library's download error.
package com.downloader;

public class Error {
    /** HTTP status code, or 0 for a connection / IO error. */
    public final int responseCode;
    public final String message;

    public Error(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }
}
