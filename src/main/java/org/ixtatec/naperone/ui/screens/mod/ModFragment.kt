/*
 * Displays one product taken from ProductHolder.current(): its title, its HTML description with
 * images removed, its picture, and an install button whose label and look follow the lock state
 * and the loading state. The fragment serves as the LoadingView for a LoadingsDirectory presenter
 * and gives it context, activity and nav controller. It receives state changes through
 * showProgress, showContent, setProgress, hideLoading and showError. Back and button clicks go to
 * listener objects that are given this fragment. A "TAG_LOADING" flag in its back stack entry is
 * forwarded to ModLoadingObserver. When destroyed, it cancels downloads and the progress job and
 * clears the selected file.
 */
package org.ixtatec.naperone.ui.screens.mod

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.downloader.PRDownloader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.yandex.metrica.YandexMetrica
import billing.ProductHolder
import billing.ProgressStore
import ads.AdSettings
import mods.ModItem
import org.ixtatec.naperone.ui.observers.ModLoadingObserver
import org.ixtatec.naperone.ui.widgets.ModButtonListener
import app.ui.click.LoadingView
import app.ui.click.LoadingsDirectory
import app.ui.click.ScreenClickListener
import ru.maps.builder.R
import ru.maps.builder.databinding.FragmentModBinding
import java.util.regex.Pattern

class ModFragment : Fragment(), LoadingView {

    private lateinit var binding: FragmentModBinding

    @JvmField
    val presenter = LoadingsDirectory(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentModBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            textViewBack.setOnClickListener(ScreenClickListener(this@ModFragment))
            buttonMod.setOnClickListener(ModButtonListener(this@ModFragment))

            // Reads the key from this screen's own back stack entry, and the files dialog writes
            // the same key into its previous entry. Observing with viewLifecycleOwner stops
            // delivery once the view is destroyed.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                "TAG_LOADING"
            )?.observe(viewLifecycleOwner, ModLoadingObserver(this@ModFragment))

            // Compared with true so that a null setting counts as disabled and no banner is
            // created.
            if (AdSettings.enabled == true) {
                adView.visibility = View.VISIBLE

                // The layout's adView acts as a container for an anchored adaptive banner
                val hostActivity: Activity = requireActivity()
                val adContext = adView.context
                val bannerView = AdView(adContext)
                adView.addView(bannerView)
                bannerView.adUnitId = adContext.resources.getString(R.string.banner_ad_unit_id)

                val display: Display? = hostActivity.windowManager?.defaultDisplay
                val metrics = DisplayMetrics()
                display?.getMetrics(metrics)
                val density = metrics.density
                val containerWidth = adView.width.toFloat()
                // Before layout, the container width is still 0, so the display width is used
                // instead. Pixels are divided by density to get dp; for example, 1080 px at
                // density 2.75 gives 392.7, truncated to 392.
                val adWidth = ((if (containerWidth == 0f) metrics.widthPixels.toFloat() else containerWidth) / density).toInt()
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adView.context, adWidth)
                bannerView.setAdSize(adSize)

                bannerView.loadAd(AdRequest.Builder().build())
            }

            YandexMetrica.reportEvent("Open mod", hashMapOf<String, Any>("id" to ProductHolder.current().id))
            showProduct(ProductHolder.current())
        }
    }

    override fun showProduct(product: ModItem) {
        with(binding) {
            textViewModTitle.text = product.title

            // Images are stripped from the description before it is rendered as HTML
            var html = product.description
            // Each match is a whole img tag, including an optional onload attribute. Every match
            // is replaced with nothing, so no img tags reach Html.fromHtml.
            val matcher = Pattern.compile("<img(.+?)src=\"(.+?)\"(.+?)(onload=\"(.+?)\")?([^\"]+?)>").matcher(html)
            while (matcher.find()) {
                html = matcher.replaceAll("")
            }
            // FROM_HTML_MODE_COMPACT exists from API 24 (N); older versions use the
            // single-argument overload.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
            textViewDescription.text = spanned

            if (!product.imageUrl.isNullOrEmpty()) {
                Picasso.get().load(product.imageUrl)
                    .placeholder(R.drawable.mod_placeholder)
                    .into(imageViewModPicture)
            }
            // Only the locked case restyles the button here; unlocked products keep the layout's
            // label until one of the loading state methods changes it.
            if (product.locked) {
                buttonMod.text = getString(R.string.available_with_subscription)
                buttonMod.background.setTint(
                    ContextCompat.getColor(
                        root.context, R.color.black
                    )
                )
            }
            // A product with no files hides the button, because the files dialog would have
            // nothing to list.
            if (product.files.isEmpty()) {
                buttonMod.visibility = View.GONE
            }
        }
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    override fun provideActivity(): Activity {
        return requireActivity()
    }

    override val navController: NavController
        get() = findNavController()

    /**
     * Cancels all PRDownloader downloads and the ProgressStore job and clears the selected file
     * before the superclass call, so no download or selection outlives this screen.
     */
    override fun onDestroy() {
        PRDownloader.cancelAll()
        ProgressStore.job.cancel(null)
        ProductHolder.selectedFile = null
        super.onDestroy()
    }

    /**
     * Switches the button to the open label, green with white text, and hides the progress views.
     */
    override fun showProgress() {
        with(binding) {
            buttonMod.text = getString(R.string.open)
            buttonMod.background.setTint(ContextCompat.getColor(requireContext(), R.color.green))
            buttonMod.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            resetProgressViews()
        }
    }

    /**
     * Only the label changes, so any tint set earlier stays on the button.
     */
    override fun showContent() {
        with(binding) {
            buttonMod.text = getString(R.string.install)
            resetProgressViews()
        }

    }

    @SuppressLint("StringFormatMatches")
    override fun setProgress(progress: Int) {
        try {
            with(binding) {
                progressBarMod.progress = progress
                textViewProgressStatus.text = String.format(getString(R.string.percent), progress)
                progressBarMod.visibility = View.VISIBLE
                textViewProgressStatus.visibility = View.VISIBLE
                buttonMod.visibility = View.INVISIBLE
            }
        } catch (ex: IllegalStateException) {
            // getString throws IllegalStateException once the fragment is no longer attached; in
            // that case the same cleanup as onDestroy runs.
            onDestroy()
        }


    }

    override fun showError(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Sets the unpack label and brings the button back in place of the progress views.
     */
    override fun hideLoading() {
        binding.buttonMod.text = getString(R.string.unpack)
        resetProgressViews()
    }

    /**
     * Shared by showProgress, showContent and hideLoading, it reverses what setProgress shows.
     * INVISIBLE rather than GONE keeps the space of the hidden views in the layout.
     */
    fun resetProgressViews() {
        with(binding) {
            progressBarMod.visibility = View.INVISIBLE
            textViewProgressStatus.visibility = View.INVISIBLE
            buttonMod.visibility = View.VISIBLE
        }
    }
}
