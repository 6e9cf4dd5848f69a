package ru.maps.builder

import ads.AdManager
import ads.AdSettings
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.navigation.NavController
import app.ui.click.LoadingsDirectory
import androidx.navigation.fragment.NavHostFragment
import billing.BillingManager
import billing.ProductHolder
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.squareup.picasso.PicassoProvider
import data.SubscriptionStatus
import java.time.Duration
import org.ixtatec.naperone.ui.MainActivity
import org.ixtatec.naperone.utils.OpenManager
import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import webserver.CatalogServer

/**
 * Starts the app as its launcher would, with the stand-in catalog server, and drives the main
 * looper. Process-wide state is reset first, since Robolectric keeps it between tests.
 */
object Harness {
    val server: CatalogServer by lazy { CatalogServer.start() }

    fun reset(purchased: Boolean = false) {
        // An ON_START that an earlier test's app left waiting for the ads switch ends without effect.
        AdSettings.enabled = false
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        newProcessLifecycle()
        CatalogServer.routeHttpsTo(server.base())
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        SubscriptionStatus.subscribed = null
        AdSettings.enabled = null
        BillingManager.skuDetails = null
        BillingManager.purchaseCallback = null
        ProductHolder.mods = emptyList()
        ProductHolder.selectedMod = null
        SubscriptionFragment.forceSubscription = false
        MainActivity.active = false
        LoadingsDirectory.cleared = false
        AdManager.appOpenAd = null
        AdManager.isShowing = false
        BillingStandIn.purchases.clear()
        // As on a device, the public Download folder lies inside external storage.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        if (purchased) BillingStandIn.purchases.add(Purchase("{\"productId\":\"premium_subscription\"}"))
    }

    /**
     * ProcessLifecycleOwner is a process-wide singleton that Robolectric keeps from earlier tests,
     * with their apps' OpenManagers still observing it and its activity counters stale (so it would
     * not dispatch ON_START again): give it a new process's state.
     */
    private fun newProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        val registry = owner.lifecycle as LifecycleRegistry
        @Suppress("UNCHECKED_CAST")
        val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap")
            .apply { isAccessible = true }.get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>
        // The last OpenManager added is this test's App's.
        observers.map { it.key }.filterIsInstance<OpenManager>().dropLast(1).forEach(registry::removeObserver)
        for ((field, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true))
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
    }

    fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Runs the main looper in 100 ms steps of its clock, letting background work go on, until done. */
    fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Lands on the first screen after the start screen. */
    fun pastStart(activity: MainActivity): Int {
        idleUntil { nav(activity).currentDestination?.id != R.id.startFragment }
        return nav(activity).currentDestination!!.id
    }

    /** The texts a user sees, in the order of the view tree. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Clicks the shown view with this text or view id name (in an open dialog first), as a finger would. */
    fun click(activity: MainActivity, label: String): Boolean {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        var view = dialog?.let { find(it, label) } ?: find(activity.window.decorView, label)
        while (view != null && !view.isClickable) view = view.parent as? View
        view?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return view != null
    }

    private fun find(view: View, label: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == label -> view
        view.id != View.NO_ID && view.id > 0 && view.resources.getResourceEntryName(view.id) == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }
}
