/*
 * Shows the subscription offer. onCreateView checks seven child views and builds a binding that
 * receives the ScrollView root twice. onViewCreated registers a back handler bound to the view
 * lifecycle, wires the "no thanks" text to DialogClickListener and the subscribe button to
 * ScreenClickListener, and fills the disclaimer format string with the price and a localized
 * billing period. The fragment implements SubscriptionHost, and the presenter holds it as host.
 * The text therefore travels from presenter.host.showMessage back into showMessage here, which
 * writes it to the disclaimer view. Context, activity and NavController are supplied to the
 * presenter the same way.
 */
package org.ixtatec.naperone.ui.screens.subscription

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import billing.BillingManager
import app.ui.click.ScreenClickListener
import com.google.android.material.button.MaterialButton
import databinding.FragmentSubscriptionBinding
import dialog.DialogClickListener
import ru.maps.builder.R
import subscription.SubscriptionBackHandler
import subscription.SubscriptionHost
import subscription.SubscriptionNavigator
import util.ViewFinder

class SubscriptionFragment: Fragment(), SubscriptionHost {

  private lateinit var binding: FragmentSubscriptionBinding
  @JvmField
  val presenter: SubscriptionNavigator = SubscriptionNavigator(this)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The root must be a ScrollView, because it is cast to one once the first three views are
    // found.
    val view = inflater.inflate(R.layout.fragment_subscription, null, false)
    // Id of the first required child that could not be found
    var missingId = R.id.buttonSubscribe
    val buttonSubscribe = ViewFinder.findChildViewById(view, R.id.buttonSubscribe) as MaterialButton?
    if (buttonSubscribe != null) {
      missingId = R.id.imageViewSubscriptionPicture
      val imageViewSubscriptionPicture = ViewFinder.findChildViewById(view, R.id.imageViewSubscriptionPicture) as ImageView?
      if (imageViewSubscriptionPicture != null) {
        missingId = R.id.layoutSubscriptionContent
        val layoutSubscriptionContent = ViewFinder.findChildViewById(view, R.id.layoutSubscriptionContent) as ConstraintLayout?
        if (layoutSubscriptionContent != null) {
          // The same ScrollView is passed to the binding both as root and as scrollViewContent.
          val scrollViewContent = view as ScrollView
          val textViewDisclaimer = ViewFinder.findChildViewById(view, R.id.textViewDisclaimer) as TextView?
          if (textViewDisclaimer != null) {
            val textViewDownloadMods = ViewFinder.findChildViewById(view, R.id.textViewDownloadMods) as TextView?
            if (textViewDownloadMods != null) {
              val textViewNoThanks = ViewFinder.findChildViewById(view, R.id.textViewNoThanks) as TextView?
              if (textViewNoThanks != null) {
                val textViewTryForFree = ViewFinder.findChildViewById(view, R.id.textViewTryForFree) as TextView?
                if (textViewTryForFree != null) {
                  binding = FragmentSubscriptionBinding(scrollViewContent, buttonSubscribe,
                      imageViewSubscriptionPicture,
                      layoutSubscriptionContent, scrollViewContent,
                      textViewDisclaimer,
                      textViewDownloadMods,
                      textViewNoThanks,
                      textViewTryForFree)
                  return binding.root
                }
                // In these inner branches the id is set after a lookup fails, while the outer
                // branches set it before; each path still reports the view that was missing.
                missingId = R.id.textViewTryForFree
              } else {
                missingId = R.id.textViewNoThanks
              }
            } else {
              missingId = R.id.textViewDownloadMods
            }
          } else {
            missingId = R.id.textViewDisclaimer
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is destroyed
    // and a re-created view does not stack a second one.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SubscriptionBackHandler(this))
    binding.run {
      textViewNoThanks.setOnClickListener(DialogClickListener(this@SubscriptionFragment))
      buttonSubscribe.setOnClickListener(ScreenClickListener(this@SubscriptionFragment))
    }
    // The disclaimer resource takes two format arguments: the price first, then the period text.
    var message = presenter.host.provideContext().getString(R.string.disclaimer)
    // With no skuDetails, both the price and the period become empty strings.
    message = String.format(message, BillingManager.skuDetails?.price ?: "", run {
      var localizedPeriod = ""
      val context = presenter.host.provideContext()
      // ISO 8601 period such as "P1M": number between the prefix and the unit letter
      val skuPeriod = BillingManager.skuDetails?.subscriptionPeriod ?: ""
      if (skuPeriod.isNotEmpty()) {
        // Example "P3M": the quantifier is 'M', substring(1, 2) is "3", quantity is 3, and the
        // month plural gets the "3 " prefix. "P1W" yields the singular week text without a number.
        val quantifier = skuPeriod.last()
        val quantity = skuPeriod.substring(1, skuPeriod.length - 1).toInt()
        when (quantifier) {
          'D' -> localizedPeriod = context.resources.getQuantityString(R.plurals.day, quantity)
          'W' -> localizedPeriod = context.resources.getQuantityString(R.plurals.week, quantity)
          'M' -> localizedPeriod = context.resources.getQuantityString(R.plurals.month, quantity)
          'Y' -> localizedPeriod = context.resources.getQuantityString(R.plurals.year, quantity)
        }
        // A number is prepended only for quantities above one, so a one-month period reads as just
        // the unit word.
        if (quantity > 1) {
          localizedPeriod = "$quantity $localizedPeriod"
        }
      }
      localizedPeriod
    })
    presenter.host.showMessage(message)
  }

  override fun provideContext(): Context {
    // requireContext throws IllegalStateException while the fragment is not attached.
    return requireContext()
  }

  override fun showMessage(message: String) {
    binding.textViewDisclaimer.text = message
  }

  override fun provideActivity(): Activity {
    return requireActivity()
  }

  override val navController: NavController
    get() = findNavController()

  companion object {
    // Static flag shared by all instances; StartFragment sets it to true when a non-subscriber
    // leaves the splash screen.
    var forceSubscription = false
  }
}
