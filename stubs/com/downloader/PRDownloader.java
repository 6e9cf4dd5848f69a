// Stand-in (stubs/) for the PRDownloader library's entry point: builds downloads and cancels them.
package com.downloader;

import java.util.Map;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "prdownloader"); t.setDaemon(true); return t;
    });
    static final AtomicInteger IDS = new AtomicInteger();
    static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Cancels every running download; no callback of a cancelled download fires afterwards. */
    public static void cancelAll() {
        for (DownloadRequest r : RUNNING.values()) r.cancel();
        RUNNING.clear();
    }
}
