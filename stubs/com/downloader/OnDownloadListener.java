// Stand-in (stubs/) for the PRDownloader library's download listener.
package com.downloader;

public interface OnDownloadListener {
    void onError(Error error);

    void onDownloadComplete();
}
