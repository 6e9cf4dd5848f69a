// Stand-in (stubs/) for the PRDownloader library's download request: really downloads the URL
// to dirPath/fileName on a shared background executor and reports on the Android main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import java.io.*;
import java.net.HttpURLConnection;
import java.net.URL;
import kotlin.Unit;
import kotlin.jvm.functions.*;

public final class DownloadRequest {
    private final String url, dirPath, fileName;
    private Function0<Unit> onStart;
    private Function1<Integer, Unit> onProgress;
    private volatile boolean cancelled;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url; this.dirPath = dirPath; this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(Function0<Unit> listener) { onStart = listener; return this; }
    public DownloadRequest setOnProgressListener(Function1<Integer, Unit> listener) { onProgress = listener; return this; }
    public int start(OnDownloadListener listener) {
        // Ids come from a counter, so repeated requests get new ids, whereas PRDownloader derives
        // the id from url, dirPath and fileName.
        int id = PRDownloader.IDS.incrementAndGet();
        PRDownloader.RUNNING.put(id, this);
        PRDownloader.EXECUTOR.execute(() -> run(id, listener));
        return id;
    }

    void cancel() { cancelled = true; }

    private void run(int id, OnDownloadListener listener) {
        if (cancelled) return;
        Handler main = new Handler(Looper.getMainLooper());
        Function0<Unit> start = onStart;
        if (start != null) post(main, start::invoke);
        File out = new File(dirPath, fileName);
        HttpURLConnection conn = null;
        boolean writing = false;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                String msg = "HTTP " + code + " " + conn.getResponseMessage();
                post(main, () -> listener.onError(new Error(code, msg)));
                return;
            }
            new File(dirPath).mkdirs();
            long total = conn.getContentLengthLong();
            long done = 0; int lastPercent = -1;
            byte[] buf = new byte[8192];
            writing = true;
            try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    if (cancelled) throw new IOException("cancelled");
                    os.write(buf, 0, n);
                    done += n;
                    Function1<Integer, Unit> progress = onProgress;
                    int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : -1;
                    if (progress != null && percent >= 0 && percent != lastPercent) {
                        lastPercent = percent;
                        post(main, () -> progress.invoke(percent));
                    }
                }
            }
            post(main, listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            // The partial file is deleted here and nothing is kept for a later resume, whereas
            // PRDownloader can resume from partial data.
            if (writing) out.delete(); // drop the partial file
            post(main, () -> listener.onError(new Error(0, e.toString())));
        } finally {
            if (conn != null) conn.disconnect();
            PRDownloader.RUNNING.remove(id, this);
        }
    }

    /** Runs the callback on the main thread unless the download was cancelled by then. */
    private void post(Handler main, Runnable callback) {
        if (!cancelled) main.post(() -> {
            if (!cancelled) callback.run();
        });
    }
}
