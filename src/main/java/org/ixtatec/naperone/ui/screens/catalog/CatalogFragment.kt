/*
 * Shows the mod catalog. onCreateView inflates the layout and wraps its required views in
 * FragmentCatalogBinding, throwing NullPointerException with the resource name when one is
 * missing. onViewCreated registers a back callback, then either shows the mods held in
 * ProductHolder or fetches them with a Volley JSON array request whose response and error
 * listeners are bound to the presenter. showMods fills the RecyclerView and hides the placeholder;
 * a tap stores the chosen mod in ProductHolder and navigates to the mod screen.
 */
package org.ixtatec.naperone.ui.screens.catalog

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import billing.ProductHolder
import catalog.CatalogBackCallback
import catalog.CatalogErrorListener
import catalog.CatalogPresenter
import catalog.CatalogView
import catalog.ModsAdapter
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentCatalogBinding
import java.util.Locale
import layouts.PlaceholderModsBinding
import listeners.ModsResponseListener
import mods.ModItem
import ru.maps.builder.R
import util.ScreenHelper

/**
 * Catalog screen. Views are built by hand into FragmentCatalogBinding, and mods are loaded once
 * and then served from ProductHolder.
 */
class CatalogFragment : Fragment(), CatalogView {
    /**
     * Built when the fragment is constructed, so it exists before any view; the response and error
     * listeners created in onViewCreated are handed this presenter.
     */
    val presenter = CatalogPresenter(this)
    /**
     * Assigned in onCreateView; showMods or showMessage called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCatalogBinding

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, and so does
     * requireActivity below.
     */
    override fun provideContext(): Context = requireContext()

    override fun provideNavController(): NavController = NavHostFragment.findNavController(this)

    override fun provideActivity(): Activity = requireActivity()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // Inflated with no parent, so the root's layout params are not applied here; the root must
        // be a ConstraintLayout for the cast when the binding is built.
        val view = inflater.inflate(R.layout.fragment_catalog, null, false)
        val layoutModsList = view.findViewById<ConstraintLayout>(R.id.layoutModsList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.layoutModsList
            ))

        val placeholderMods = view.findViewById<LinearLayout>(R.id.placeholderMods)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.placeholderMods
            ))
        val placeholderModsBinding = PlaceholderModsBinding(placeholderMods)

        val recyclerViewCatalog = view.findViewById<RecyclerView>(R.id.recyclerViewCatalog)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.recyclerViewCatalog
            ))
        val textViewMain = view.findViewById<TextView>(R.id.textViewMain)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.textViewMain
            ))

       // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
       binding = FragmentCatalogBinding(
            (view as ConstraintLayout),
            layoutModsList, placeholderModsBinding, recyclerViewCatalog, textViewMain)
        return binding.root
    }

    override fun showMods(mods: List<ModItem>) {
        // The click position indexes ProductHolder.mods, not the mods argument, so both must hold
        // the same list in the same order.
        binding.recyclerViewCatalog.adapter = ModsAdapter(mods) { position: Int ->
            ScreenHelper.onScreenChange(presenter.view.provideActivity())
            ProductHolder.selectedMod = ProductHolder.mods[position]
            presenter.view.provideNavController().navigate(R.id.action_catalogFragment_to_modFragment)
        }
        // INVISIBLE hides the placeholder but keeps its space in the layout.
        binding.placeholderMods.root.visibility = View.INVISIBLE
        binding.recyclerViewCatalog.visibility = View.VISIBLE


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // is not added twice across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CatalogBackCallback(this))
        // An empty holder triggers a fetch, including when an earlier fetch stored no mods, so
        // each view creation then fetches again.
        if (ProductHolder.mods.isEmpty()) {
            val modsIds = presenter.view.provideContext().getString(R.string.mods_ids)
            // The language comes from the system configuration, not from the app's resources, so a
            // per-app locale does not affect the choice.
            val language = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0).language
            // Only "ru", compared case-insensitively, selects the first address; any other
            // language gets the second.
            val byteArray = if (language.toLowerCase(Locale.ROOT) == "ru") {
                Base64.decode("ZGVzbW9yYWxpemFzdGVodHRwczovL2x1Y2t5bW9kcy5ydS9ydS93cC1qc29uL3dwL3YyLw==", Base64.URL_SAFE)
            } else {
                Base64.decode("ZGVzbW9yYWxpemFzdGVodHRwczovL2x1Y2t5bW9kcy5ydS93cC1qc29uL3dwL3YyLw==", Base64.URL_SAFE)
            }
            // The base address is the decoded text minus its first 14 characters; substring throws
            // if the text is shorter.
            val decoded = String(byteArray, Charsets.UTF_8).substring(14)
            // With mods_ids "5,9", the base gets "posts?include=5,9&per_page=100&orderby=include"
            // appended, asking for at most 100 posts in the listed order.
            val url = String.format("%sposts?include=%s&per_page=100&orderby=include", decoded, modsIds)
            val request = JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                ModsResponseListener(presenter),
                CatalogErrorListener(presenter)
            )
            // One request queue serves every fetch, as each queue starts threads that run on.
            (requestQueue ?: Volley.newRequestQueue(presenter.view.provideContext()).also { requestQueue = it }).add(request)
        } else {
            // Cached mods are shown at once with no network call, through the same showMods path a
            // fetch result would take.
            presenter.view.showMods(ProductHolder.mods)
        }
    }
    override fun showMessage(message: String) {
        // Anchored to the fragment's root view, so the message appears over the catalog.
        Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    companion object {
        /**
         * Null until the first fetch creates it; kept in the companion so every CatalogFragment
         * instance uses the same queue.
         */
        private var requestQueue: RequestQueue? = null
    }
}
