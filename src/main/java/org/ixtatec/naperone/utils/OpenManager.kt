/*
 * Shows app-open ads when the app comes to the foreground. It tracks the most recent activity
 * through activity lifecycle callbacks and listens for process lifecycle events. On the process
 * ON_START it waits in a background task, polling every 100 ms, until AdSettings.enabled is no
 * longer null. If ads are enabled, it either shows an ad that is already available or builds a
 * request for the app-open unit id, using AdManager.callback as the load callback. Both
 * registrations are made in the constructor, so tracking starts as soon as an instance exists.
 */
package org.ixtatec.naperone.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AdManager
import ads.AdSettings
import ads.AppOpenAdCallback
import adsdk.AdClients
import adsdk.AdManagerTask
import adsdk.AdRequestParcels
import adsdk.AdSizeInfo
import adsdk.AppOpenCallbackAdapter
import adsdk.OrientationInfo
import billing.BackgroundTaskExecutor
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.oa
import com.google.android.gms.internal.ads.s5_2
import kotlinx.coroutines.delay
import org.ixtatec.naperone.App
import ru.maps.builder.R
import util.Logs

class OpenManager(app: App): LifecycleObserver, Application.ActivityLifecycleCallbacks {

  init {
    app.registerActivityLifecycleCallbacks(this)
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  /**
   * Holds the activity last created, started or resumed, and becomes null when that activity is
   * destroyed.
   */
  var currentActivity: Activity? = null

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    currentActivity = activity
  }

  override fun onActivityStarted(activity: Activity) {
    currentActivity = activity
  }

  override fun onActivityResumed(activity: Activity) {
    currentActivity = activity
  }

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {
    // Compares identity so that destroying an older activity after a newer one became current does
    // not clear the newer reference.
    if (currentActivity === activity) currentActivity = null
  }

  /**
   * ProcessLifecycleOwner sends ON_START when the app's first activity starts, meaning when the
   * app comes to the foreground, not for each activity.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    // Waits until the ad state is known, then shows a loaded app-open ad or loads a new one
    BackgroundTaskExecutor.executeBackgroundTask({ while (AdSettings.enabled == null) delay(100) }, {
      if (AdSettings.enabled == true) {
        // Requires a tracked activity; the !! throws NullPointerException if none is current when
        // the wait ends.
        val activity = currentActivity!!
        AdManager.initialize(activity)
        // An ad can be shown only when none is on screen and one is available. A load starts only
        // when no ad is available, so an ad that is already showing while another is loaded leads
        // to nothing.
        if (!AdManager.isShowing && AdManager.isAdAvailable()) AdManager.showAd(activity) else {
          if (!AdManager.isAdAvailable()) {
            // Stored on AdManager first because the request block reads it back as non-null.
            AdManager.callback = AppOpenAdCallback(activity)
            AdManager.buildRequest().run {
              val application = activity.application
              val adUnitId = activity.resources.getString(R.string.open_ad_unit_id)
              val callback = AdManager.callback!!
              // Fail-fast checks on the application, the unit id and the request returned by
              // buildRequest.
              Preconditions.checkNotNull(application, "Context cannot be null.")
              Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.")
              Preconditions.checkNotNull(this, "AdRequest cannot be null.")
              try {
                val adManager = AdManagerTask(AdClients.instance.factory, application, AdSizeInfo.appOpen(), adUnitId, oa(), 1)
                  .create(application, false) as s5_2?
                if (adManager != null) {
                  adManager.L2(OrientationInfo(1))
                  adManager.M1(AppOpenCallbackAdapter(callback, adUnitId))
                  adManager.I(AdRequestParcels.instance.build(application, info))
                }
              } catch (e: RemoteException) {
                Logs.logError("#007 Could not call remote method.", e)
              }
            }
          }
        }
      }
    })
  }
}
