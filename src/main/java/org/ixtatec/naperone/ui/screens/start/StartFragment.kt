/*
 * Acts as a splash screen. onCreateView only checks that the logo and app-name views exist and
 * returns the ConstraintLayout root without keeping a binding. When the view is created, it
 * schedules StartFragmentRefreshAction after a random 4000–6000 ms delay through AdCoordinator,
 * and runs loadApplicationCoroutine in the background with StartFragmentRestartAction as its
 * follow-up. navigateOnReady moves on only when state is 2. It sends subscribers to the catalog
 * and everyone else to the subscription screen with forceSubscription set. Destroying the view
 * cancels AdCoordinator's scheduler.
 */
package org.ixtatec.naperone.ui.screens.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import billing.AdCoordinator
import billing.BackgroundTaskExecutor
import data.SubscriptionStatus
import delay.RandomDelay
import org.ixtatec.naperone.ui.screens.subscription.SubscriptionFragment
import range.TimeRange
import ru.maps.builder.R
import start.loadApplicationCoroutine
import start.StartFragmentRefreshAction
import start.StartFragmentRestartAction
import units.Durations
import util.ViewFinder

class StartFragment: Fragment() {

  /**
   * Read by navigateOnReady; only the value 2 leads to navigation, and any other value makes that
   * call do nothing.
   */
  var state = 0

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_start, null, false)
    // Id of the first required child that could not be found
    var missingId = R.id.imageViewLogo
    if (ViewFinder.findChildViewById(view, R.id.imageViewLogo) as ImageView? != null) {
      missingId = R.id.textViewAppName
      if (ViewFinder.findChildViewById(view, R.id.textViewAppName) as TextView? != null) {
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return view as ConstraintLayout
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    AdCoordinator.scheduler.cancel()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    AdCoordinator.schedule(RandomDelay.pick(SPLASH_TIMER, Durations.MILLIS), onFinish = StartFragmentRefreshAction(this))
    BackgroundTaskExecutor.executeBackgroundTask(::loadApplicationCoroutine, StartFragmentRestartAction(this))
  }

  companion object {
    fun navigateOnReady(startFragment: StartFragment) {
      if (startFragment.state == 2) {
        // The comparison with true makes a null status count as not subscribed, which leads to the
        // subscription screen.
        if (SubscriptionStatus.subscribed == true) {
          startFragment.findNavController()
            .navigate(R.id.action_startFragment_to_catalogFragment)
        } else {
          // Set before navigating so the subscription screen sees it. It lives in
          // SubscriptionFragment's companion, so it stays true across instances until something
          // resets it.
          SubscriptionFragment.forceSubscription = true
          startFragment.findNavController()
            .navigate(R.id.action_startFragment_to_subscriptionFragment)
        }
      }
    }

    /**
     * Bounds passed to RandomDelay.pick together with Durations.MILLIS, giving a delay between
     * 4000 and 6000 ms.
     */
    private val SPLASH_TIMER = TimeRange(4000, 6000L)
  }
}
