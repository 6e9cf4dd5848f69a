/*
 * Bundles one deferred action into a Runnable. Each constructor fixes type and stores two objects.
 * run() switches on type, casts payload and arg back to what that constructor took, and then
 * performs the step. Constructors do not agree on which field holds the target and which holds the
 * value, so a new case must cast exactly as its constructor assigned. Several cases take a monitor
 * owned by the object they write to. Others pass the work on to an executor, a queue or a task
 * instead of finishing it here.
 */
package app.billing;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.o_2;
import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.av;
import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.bx;
import com.google.android.gms.internal.ads.ca;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.nv;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.qw;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.tl;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.we;
import com.google.android.gms.internal.ads.wk;
import com.google.android.gms.internal.ads.ya;
import com.google.android.gms.internal.ads.ye;
import com.google.android.gms.internal.ads.yr;
import com.google.android.gms.internal.ads.ze;
import com.google.android.gms.internal.ads.zg;

import adsdk.AdConfig;
import adsdk.AdExecutors;
import adsdk.AdFlags;
import adsdk.AdWebView;
import adsdk.AdapterProvider;
import adsdk.ByteStringOutputStream;
import adsdk.CallbackPoster;
import adsdk.ErrorConverter;
import adsdk.EventPayload;
import adsdk.EventRelay;
import adsdk.ExecutorWrapper;
import adsdk.ListeningExecutor;
import adsdk.LoadResult;
import adsdk.MediaCommand;
import adsdk.MediaPlayerView;
import adsdk.MessageReceiver;
import adsdk.MessageRelay;
import adsdk.PendingFuture;
import adsdk.PlayerCallback;
import adsdk.PlayerEventSource;
import adsdk.RenderState;
import adsdk.Renderer;
import adsdk.SettingsLoader;
import adsdk.Signal;
import adsdk.VideoCommandHandler;
import adsdk.VideoFormat;
import adsdk.ViewBinder;
import adsdk.WebViewHolder;

import aderror.AdErrorInfo;
import adlog.AdLogger;
import adsignals.SignalStore;
import adtasks.BackgroundTaskRunnable;
import adtasks.TrackedTask;
import adtasks.TrackedTaskRunnable;
import tasks.ContinuationException;
import tasks.ContinuationRunner;
import tasks.TaskImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONObject;

// Runs one of several deferred actions; the constructor used selects the action through type.
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run() and is set only by the constructors. Values 0 through 27 have
     * case labels, and there is no default branch.
     */
    public final int type;
    /**
     * Declared as Object so one class can carry every case. run() casts it per case, so a
     * constructor and case that disagree fail with ClassCastException.
     */
    public final Object payload;
    public final Object arg;

    @Override
    public final void run() {
        // Case 27 is listed before 26, and label order has no effect here because every case ends
        // in break or return.
        switch (type) {
            case 0:
                // Acts as a timeout for a Future. If the future has not finished, it is cancelled
                // with interruption allowed, a warning is logged and the optional callback runs. A
                // finished or already cancelled future leaves everything untouched.
                Future future = (Future) arg;
                Runnable callback = (Runnable) payload;
                if (future.isDone() || future.isCancelled()) {
                    break;
                }
                future.cancel(true);
                logging.BillingLogger.warn("BillingClient", "Async task is taking too long, cancel it!");
                // The callback may be null, in which case the timeout is only logged and the
                // future cancelled.
                if (callback != null) {
                    callback.run();
                }
                break;
            case 1:
                TrackedTask task = (TrackedTask) arg;
                ListeningExecutor queue = (ListeningExecutor) payload;
                // Throws NullPointerException on a null task before the tracker reads its fields.
                Objects.requireNonNull(task);
                adruntime.AdRuntime adDisplayer = adruntime.AdRuntime.INSTANCE;
                // The task reaches the queue only when the tracker already knows its owner, label
                // and extra. The first time they are seen they are only registered, and nothing is
                // executed.
                if (!adDisplayer.tracker.isTracked(task.owner, task.label, task.extra)) {
                    adDisplayer.tracker.track(task.owner, task.label, task.extra);
                    break;
                }
                queue.execute(new TrackedTaskRunnable(task, 2));
                break;
            case 2:
                // The whole case runs under the monitor of settings.d, which notifyAll requires.
                // Threads waiting on d therefore wake only after e has been written.
                synchronized (((o_2) payload).d) {
                    o_2 settings = (o_2) payload;
                    Context context = (Context) arg;
                    String userAgentString;
                    try {
                        // Any Throwable from building the WebView or reading its settings is
                        // caught, and the value of o_2.K() is stored instead.
                        userAgentString = new WebView(context).getSettings().getUserAgentString();
                    } catch (Throwable webViewError) {
                        userAgentString = o_2.K();
                    }
                    settings.e = userAgentString;
                    settings.d.notifyAll();
                }
                break;
            case 3:
                SignalStore storage = (SignalStore) arg;
                Signal[] partitions = (Signal[]) payload;
                // Checks the store even when the first signal is null and the store would
                // otherwise not be touched.
                Objects.requireNonNull(storage);
                // Only the first element is read. A null first element skips the insert, and an
                // empty array throws ArrayIndexOutOfBoundsException.
                Signal first = partitions[0];
                if (first != null) {
                    hl pendingSignals = storage.pending;
                    PendingFuture signalFuture = yr.b(first);
                    // The future is inserted at the head with addFirst rather than at the tail,
                    // while holding the monitor of storage.pending.
                    synchronized (pendingSignals) {
                        pendingSignals.a.addFirst(signalFuture);
                    }
                }
                break;
            case 4:
                break;
            case 5:
                VideoFormat videoFormat = (VideoFormat) arg;
                ff playerFactory = (ff) ((PlayerEventSource) payload).host;
                AdWebView webView = (AdWebView) playerFactory.l.get();
                // Metadata is sent only when the VIDEO_METADATA flag is on, the web view from
                // playerFactory.l is present and a format was given. Otherwise the case does
                // nothing.
                if (AdConfig.INSTANCE.flags.get(AdFlags.VIDEO_METADATA).booleanValue() && webView != null && videoFormat != null) {
                    HashMap metadata = new HashMap();
                    metadata.put("bitRate", String.valueOf(videoFormat.bitrate));
                    metadata.put("frameRate", String.valueOf(videoFormat.frameRate));
                    int width = videoFormat.width;
                    int height = videoFormat.height;
                    // Capacity 23 only presizes the builder. For example, width 1920 and height
                    // 1080 give 1920x1080.
                    StringBuilder sb = new StringBuilder(23);
                    sb.append(width);
                    sb.append("x");
                    sb.append(height);
                    metadata.put("resolution", sb.toString());
                    // The mime and codec entries are put even when their values are null.
                    metadata.put("videoMime", videoFormat.containerMimeType);
                    metadata.put("videoSampleMime", videoFormat.sampleMimeType);
                    metadata.put("videoCodec", videoFormat.codecs);
                    webView.dispatchEvent("onMetadataEvent", metadata);
                    break;
                }
                break;
            case 6:
                // Propagates cancellation in one direction only. A cancelled result cancels the
                // linked Future with interruption, while any other state of the result leaves the
                // future alone.
                we pendingResult = (we) payload;
                Future pendingFuture = (Future) arg;
                if (pendingResult.isCancelled()) {
                    pendingFuture.cancel(true);
                }
                break;
            case 7:
                ca loader = (ca) arg;
                // Loads the HTML string into loader.a with MIME type text/html and UTF-8 encoding.
                loader.a.loadData((String) payload, "text/html", "UTF-8");
                break;
            case 8:
                // The error is converted before the remote call. A RemoteException from J is
                // logged and swallowed, so run returns normally, while other exceptions propagate.
                try {
                    ((ya) ((ag) payload).b).J(ErrorConverter.convert((AdErrorInfo) arg));
                } catch (RemoteException remoteException) {
                    AdLogger.error("#007 Could not call remote method.", remoteException);
                }
                break;
            case 9:
                ((MessageReceiver) arg).receive((String) payload);
                break;
            case 10:
                be request = (be) arg;
                Bitmap bitmap = (Bitmap) payload;
                Objects.requireNonNull(request);
                // Compression happens before the lock is taken. The quality argument 0 has no
                // effect because PNG output is lossless.
                av emptyBytes = av.b;
                ByteStringOutputStream output = new ByteStringOutputStream(128);
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // The calls on imageBuilder and the final H on request.a happen as one step with
                // respect to other code synchronized on request.h.
                synchronized (request.h) {
                    nv builder = request.a;
                    nv imageBuilder = qw.w();
                    av bytes = output.toByteString();
                    // Before each change to a builder's message the same check runs: while c is
                    // set, g() is called and c is cleared. The calls z, y and A then i() produce
                    // the image that H attaches.
                    if (imageBuilder.c) {
                        imageBuilder.g();
                        imageBuilder.c = false;
                    }
                    qw.z((qw) imageBuilder.b, bytes);
                    if (imageBuilder.c) {
                        imageBuilder.g();
                        imageBuilder.c = false;
                    }
                    qw.y((qw) imageBuilder.b);
                    if (imageBuilder.c) {
                        imageBuilder.g();
                        imageBuilder.c = false;
                    }
                    qw.A((qw) imageBuilder.b);
                    qw image = (qw) imageBuilder.i();
                    if (builder.c) {
                        builder.g();
                        builder.c = false;
                    }
                    tw.H((tw) builder.b, image);
                }
                break;
            case 11:
                MediaPlayerView playerView = (MediaPlayerView) payload;
                MediaPlayer mediaPlayer = (MediaPlayer) arg;
                // Metadata is collected only when VIDEO_METADATA is on and the view has an event
                // sink. The listener call further down runs either way.
                if (AdConfig.INSTANCE.flags.get(AdFlags.VIDEO_METADATA).booleanValue() && playerView.eventSink != null) {
                    if (mediaPlayer != null) {
                        MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                        // getTrackInfo may return null, and then no metadata event is sent.
                        if (trackInfo != null) {
                            HashMap trackMetadata = new HashMap();
                            // All tracks fill one map, so with several video or audio tracks a
                            // later one overwrites the keys an earlier one set.
                            for (MediaPlayer.TrackInfo track : trackInfo) {
                                if (track != null) {
                                    int trackType = track.getTrackType();
                                    // Video and audio tracks are read; every other type, and
                                    // every null format, is skipped.
                                    if (trackType != MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                                        if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                                            MediaFormat audioFormat = track.getFormat();
                                            if (audioFormat != null) {
                                                if (audioFormat.containsKey("mime")) {
                                                    trackMetadata.put("audioMime", audioFormat.getString("mime"));
                                                }
                                                // codecs-string is read only on API level 30
                                                // (Android 11) and above.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && audioFormat.containsKey("codecs-string")) {
                                                    trackMetadata.put("audioCodec", audioFormat.getString("codecs-string"));
                                                }
                                            } else {
                                                continue;
                                            }
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        MediaFormat videoTrackFormat = track.getFormat();
                                        if (videoTrackFormat != null) {
                                            if (videoTrackFormat.containsKey("frame-rate")) {
                                                try {
                                                    // frame-rate may be stored as a float or as an
                                                    // integer. getFloat throws ClassCastException for an
                                                    // integer entry, so getInteger is tried next. For
                                                    // example, an integer 30 becomes 30 and a float
                                                    // 29.97 becomes 29.97.
                                                    trackMetadata.put("frameRate", String.valueOf(videoTrackFormat.getFloat("frame-rate")));
                                                } catch (ClassCastException ignored) {
                                                    trackMetadata.put("frameRate", String.valueOf(videoTrackFormat.getInteger("frame-rate")));
                                                }
                                            }
                                            if (videoTrackFormat.containsKey("bitrate")) {
                                                // The bitrate is also kept on the view, replacing
                                                // any earlier value, besides being sent as text.
                                                playerView.bitrate = Integer.valueOf(videoTrackFormat.getInteger("bitrate"));
                                                trackMetadata.put("bitRate", String.valueOf(playerView.bitrate));
                                            }
                                            if (videoTrackFormat.containsKey("width") && videoTrackFormat.containsKey("height")) {
                                                int trackWidth = videoTrackFormat.getInteger("width");
                                                int trackHeight = videoTrackFormat.getInteger("height");
                                                StringBuilder resolution = new StringBuilder(23);
                                                resolution.append(trackWidth);
                                                resolution.append("x");
                                                resolution.append(trackHeight);
                                                trackMetadata.put("resolution", resolution.toString());
                                            }
                                            if (videoTrackFormat.containsKey("mime")) {
                                                trackMetadata.put("videoMime", videoTrackFormat.getString("mime"));
                                            }
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && videoTrackFormat.containsKey("codecs-string")) {
                                                trackMetadata.put("videoCodec", videoTrackFormat.getString("codecs-string"));
                                            }
                                        } else {
                                            continue;
                                        }
                                    }
                                }
                            }
                            // An event is dispatched only when at least one key was found.
                            if (!trackMetadata.isEmpty()) {
                                playerView.eventSink.dispatchEvent("onMetadataEvent", trackMetadata);
                            }
                        }
                    }
                }
                // e() runs after any metadata dispatch, whether or not metadata was collected or
                // the flag was on.
                ye listener = playerView.listener;
                if (listener != null) {
                    ((ze) listener).e();
                }
                break;
            case 12:
                tf controller = (tf) arg;
                // Sends the params map to controller.a under the name pubVideoCmd.
                controller.a.C("pubVideoCmd", (Map) payload);
                break;
            case 13:
                bg backgroundTask = (bg) arg;
                Runnable runnable = (Runnable) payload;
                ((ExecutorWrapper) AdExecutors.BACKGROUND).delegate.execute(new BackgroundTaskRunnable(backgroundTask, runnable));
                break;
            case 14:
                ((pf) arg).P("AFMA_updateActiveView", (JSONObject) payload);
                break;
            case 15:
                ((Renderer) arg).render((RenderState) payload);
                break;
            case 16:
                ViewBinder binder = (ViewBinder) arg;
                // hasContainer is true for any non-null container.
                boolean hasContainer = payload != null;
                // Nothing is recorded when the ad has no view. Formats 1 and 2 record their own
                // number, format 6 records 2 and then 1, and any other format records nothing. For
                // example, format 1 records the single key 1.
                if (binder.adInfo.getView() != null) {
                    if (binder.adInfo.getFormat() != 2 && binder.adInfo.getFormat() != 1) {
                        if (binder.adInfo.getFormat() == 6) {
                            binder.reporter.record(binder.settings.key, "2", hasContainer);
                            binder.reporter.record(binder.settings.key, "1", hasContainer);
                            break;
                        }
                    } else {
                        binder.reporter.record(binder.settings.key, String.valueOf(binder.adInfo.getFormat()), hasContainer);
                        break;
                    }
                }
                break;
            case 17:
                we userAgentResult = (we) payload;
                // TextUtils.isEmpty treats null and the empty string alike. In both cases c
                // receives a new Exception with no message, and any other value goes to b.
                String cachedValue = ((com.google.android.gms.ads.internal.util.n_2) adruntime.AdRuntime.INSTANCE.settings.get()).i0().e;
                if (!TextUtils.isEmpty(cachedValue)) {
                    userAgentResult.b(cachedValue);
                    break;
                } else {
                    userAgentResult.c(new Exception());
                    break;
                }
            case 18:
                VideoCommandHandler handler = (VideoCommandHandler) arg;
                pf adWebView = (pf) payload;
                // m() runs on the web view before a0() is read, even when no command is pending.
                Objects.requireNonNull(handler);
                adWebView.m();
                tf videoController = adWebView.a0();
                MediaCommand command = handler.state.command;
                // The stored command is applied only when it and the controller from a0() are both
                // non-null.
                if (command != null && videoController != null) {
                    videoController.a4(command);
                }
                break;
            case 19:
                ((wk) ((v1_2) arg).d).d.f0((EventPayload) payload);
                break;
            case 20:
                ((EventRelay) ((adruntime.ListenerHolder) arg).relay).listener.onEvent((tl) payload);
                break;
            case 21:
                ((MessageRelay) arg).receiver.send((String) payload);
                break;
            case 22:
                ((WebView) arg).destroy();
                break;
            case 23:
                try {
                    ((bx) payload).b.put((ex) arg);
                    break;
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    break;
                }
            case 24:
                CallbackPoster poster = (CallbackPoster) arg;
                PlayerCallback playerCallback = (PlayerCallback) poster.callback;
                // The poster's callback must be a PlayerCallback. It receives the load result
                // here, or the exception in case 25.
                playerCallback.onLoaded((LoadResult) payload);
                break;
            case 25:
                CallbackPoster errorPoster = (CallbackPoster) arg;
                PlayerCallback errorCallback = (PlayerCallback) errorPoster.callback;
                errorCallback.onError((Exception) payload);
                break;
            case 27:
                try {
                    ((TaskImpl) arg).setResult(((Callable) payload).call());
                    break;
                } catch (Exception callError) {
                    ((TaskImpl) arg).setException(callError);
                    break;
                }
            case 26:
                // When the source task was not canceled, then() runs, and its value or failure
                // completes resultTask.
                if (!((TaskImpl) arg).canceled) {
                    Object result;
                    try {
                        result = ((ContinuationRunner) payload).continuation.then((TaskImpl) arg);
                    } catch (ContinuationException wrapped) {
                        // A ContinuationException is unwrapped when its cause is an Exception.
                        // With an Error cause or no cause, the wrapper itself is stored.
                        if (wrapped.getCause() instanceof Exception) {
                            ((ContinuationRunner) payload).resultTask.setException((Exception) wrapped.getCause());
                            break;
                        } else {
                            ((ContinuationRunner) payload).resultTask.setException(wrapped);
                            break;
                        }
                    } catch (Exception continuationError) {
                        ((ContinuationRunner) payload).resultTask.setException(continuationError);
                        break;
                    }
                    ((ContinuationRunner) payload).resultTask.setResult(result);
                    break;
                } else {
                    TaskImpl resultTask = ((ContinuationRunner) payload).resultTask;
                    // A result task that is already complete is left unchanged and run returns.
                    // Otherwise it is marked complete and canceled together under its lock.
                    synchronized (resultTask.lock) {
                        if (resultTask.complete) {
                            return;
                        }
                        resultTask.complete = true;
                        resultTask.canceled = true;
                    }
                    // Listeners are flushed after the lock is released, and only by the call that
                    // marked the task.
                    resultTask.listeners.flush(resultTask);
                    break;
                }
        }
    }

    /**
     * For case 2, payload is the settings object whose d monitor is used, and arg is the Context
     * given to the WebView.
     */
    public DispatchTask(o_2 settings, Context context) {
        type = 2;
        payload = settings;
        arg = context;
    }

    public DispatchTask(v1_2 adapter, EventPayload event) {
        type = 19;
        arg = adapter;
        payload = event;
    }

    public DispatchTask(ca loader, String html) {
        type = 7;
        arg = loader;
        payload = html;
    }

    public DispatchTask(be request, Bitmap bitmap) {
        type = 10;
        arg = request;
        payload = bitmap;
    }

    /**
     * For case 6, payload holds the result and arg holds the future it controls.
     */
    public DispatchTask(we result, Future future) {
        type = 6;
        payload = result;
        arg = future;
    }

    public DispatchTask(pf webView, JSONObject json) {
        type = 14;
        arg = webView;
        payload = json;
    }

    public DispatchTask(tf controller, Map params) {
        type = 12;
        arg = controller;
        payload = params;
    }

    /**
     * For case 8, payload is the listener and arg is the error, the reverse of most constructors
     * here.
     */
    public DispatchTask(ag listener, AdErrorInfo error) {
        type = 8;
        payload = listener;
        arg = error;
    }

    public DispatchTask(bg backgroundTask, Runnable runnable) {
        type = 13;
        arg = backgroundTask;
        payload = runnable;
    }

    public DispatchTask(zg client, AdapterProvider provider) {
        type = 4;
        payload = client;
        arg = provider;
    }

    public DispatchTask(bx queue, ex request) {
        type = 23;
        payload = queue;
        arg = request;
    }

    public DispatchTask(MessageReceiver receiver, String message) {
        type = 9;
        arg = receiver;
        payload = message;
    }

    /**
     * For case 5, payload is the event source, and its host must be an ff.
     */
    public DispatchTask(PlayerEventSource source, VideoFormat format) {
        type = 5;
        payload = source;
        arg = format;
    }

    public DispatchTask(MediaPlayerView view, MediaPlayer player) {
        type = 11;
        payload = view;
        arg = player;
    }

    public DispatchTask(Renderer renderer, RenderState state) {
        type = 15;
        arg = renderer;
        payload = state;
    }

    public DispatchTask(ViewBinder binder, ViewGroup container) {
        type = 16;
        arg = binder;
        payload = container;
    }

    public DispatchTask(SettingsLoader loader, we result) {
        type = 17;
        arg = loader;
        payload = result;
    }

    public DispatchTask(VideoCommandHandler handler, pf webView) {
        type = 18;
        arg = handler;
        payload = webView;
    }

    public DispatchTask(MessageRelay relay, String message) {
        type = 21;
        arg = relay;
        payload = message;
    }

    /**
     * holder.webView is read now, so a later change to the holder does not change which WebView is
     * destroyed. A null holder throws NullPointerException here.
     */
    public DispatchTask(WebViewHolder holder) {
        type = 22;
        payload = holder;
        arg = holder.webView;
    }

    public DispatchTask(CallbackPoster poster, LoadResult result) {
        type = 24;
        arg = poster;
        payload = result;
    }

    public DispatchTask(CallbackPoster poster, Exception error) {
        type = 25;
        arg = poster;
        payload = error;
    }

    /**
     * For case 0, arg is the watched Future and payload is the Runnable that runs only on timeout,
     * which may be null.
     */
    public DispatchTask(Future future, Runnable callback) {
        type = 0;
        arg = future;
        payload = callback;
    }

    public DispatchTask(adruntime.ListenerHolder holder, tl event) {
        type = 20;
        arg = holder;
        payload = event;
    }

    public DispatchTask(TrackedTask task, ListeningExecutor executor) {
        type = 1;
        arg = task;
        payload = executor;
    }

    public DispatchTask(SignalStore store, Signal[] signals) {
        type = 3;
        arg = store;
        payload = signals;
    }

    /**
     * For case 26, payload is the runner that carries the continuation and resultTask, and arg is
     * the source task.
     */
    public DispatchTask(ContinuationRunner runner, TaskImpl task) {
        type = 26;
        payload = runner;
        arg = task;
    }

    /**
     * For case 27, the callable runs when the task runs, not at construction.
     */
    public DispatchTask(TaskImpl task, Callable callable) {
        type = 27;
        arg = task;
        payload = callable;
    }
}
