/*
 * Shows the images saved in a fixed subfolder of the public Pictures directory as a list, or an
 * empty-state layout when there are none, and offers a button to start a new logo. onCreateView
 * loads the list, and loadLogoList scans the folder on the IO dispatcher and hands the result to
 * updateLogoList on the main thread. A local broadcast with action "deleteRefrsh" triggers one
 * reload, gated by the shared refreshPending flag. The create button may first show an
 * interstitial ad before opening the editor and finishing the host activity.
 */
package app.mywork.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.InterstitialAdManager
import app.prefs.AppPreferences
import app.ui.binding.SaveWorkScreenBinding
import com.dorratra.logocreator.design.logo.R
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity
import com.dorratra.logocreator.design.logo.ui.activities.my_work.PrevieScreen
import draft.action.SavedImageAdapter
import data.SavedImage
import analytics.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File

class SaveWorkScreen : Fragment(), View.OnClickListener {

    private lateinit var binding: SaveWorkScreenBinding
    /**
     * Rebuilt from scratch on each load and filled from a background thread before updateLogoList
     * reads it on the main thread.
     */
    private var logoList: ArrayList<SavedImage>? = null
    private lateinit var adapter: SavedImageAdapter
    /**
     * Captured in onAttach and used as the adapter's context.
     */
    private var appContext: Context? = null
    private lateinit var appPreferences: AppPreferences
    private var refreshReceiver: BroadcastReceiver? = null

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this screen, not
         * held per fragment.
         */
        private var refreshPending = false
        fun isRefreshPending() = refreshPending
        fun setRefreshPending(value: Boolean) {
            refreshPending = value
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SaveWorkScreenBinding.inflate(layoutInflater)

        appPreferences = AppPreferences(requireContext())

        loadLogoList()

        // Clearing the flag on each new view lets the next delete broadcast trigger a reload
        // again.
        refreshPending = false
        binding.createNewBtn.setOnClickListener(this)

        // Reloads the list once after a logo was deleted elsewhere
        refreshReceiver = object : BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onReceive(context: Context, intent: Intent) {
                // Once the flag is set, later broadcasts are ignored until onCreateView clears it,
                // so at most one reload runs per view.
                if (intent.action == "deleteRefrsh" && !isRefreshPending()) {
                    setRefreshPending(true)
                    loadLogoList()
                }
            }
        }


        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_animation)
        binding.createNewBtn.startAnimation(animation)
        return binding.root
    }

    override fun onDestroyView() {
        refreshReceiver?.let {
            // Pairs with the registration in onResume, so the receiver stops calling loadLogoList
            // once the view is gone.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // Registration happens on every resume, while the matching unregister is in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            refreshReceiver!!, IntentFilter("deleteRefrsh")
        )
        super.onResume()
    }

    private fun openCreateLogoScreen(resetAlternateClick: Boolean) {
        if (resetAlternateClick) {
            // Only the ad callback can pass true, which resets the preference counter to 0 before
            // navigation.
            appPreferences.alternetClick = 0
        }

        AnalyticsLogger.logEvent(requireContext(), "saved_screen_create_new_btn")
        val intent = Intent(requireContext(), UserCreateLogoActivity::class.java)
        // The editor gets the string "null" and an empty path, not a null extra.
        intent.putExtra("isFromTemplateNew", "null")
        intent.putExtra("logoImagePath", "")
        startActivity(intent)
        // Finishing the host activity means back navigation does not return to this list.
        requireActivity().finish()
    }

    private fun loadLogoList() {
        // The new list is assigned before the coroutine starts, so updateLogoList always finds a
        // non-null list.
        logoList = ArrayList()
        CoroutineScope(Dispatchers.Main).launch {
            async(Dispatchers.IO) {
                val mediaDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/DorraTra"
                )
                if (mediaDir.exists() && mediaDir.isDirectory) {
                    // listFiles returns null on an I/O error, and the safe call then leaves the
                    // list empty.
                    val files = mediaDir.listFiles { file -> isImageFile(file) }
                    files?.forEach {
                        // Inserting each file at index 0 stores them in the reverse of listFiles
                        // order.
                        logoList!!.add(0, SavedImage(it.path, false))
                    }
                } else {
                    // The missing-folder case shows the empty layout here, and the later
                    // updateLogoList call shows it again because the list is empty.
                    requireActivity().runOnUiThread { showEmptyState() }
                }
                // Posting to the main looper runs the view updates on the UI thread after the
                // folder scan finishes.
                Handler(Looper.getMainLooper()).post {
                    updateLogoList()
                }
            }
        }
    }

    private fun isImageFile(file: File): Boolean {
        val imageExtensions = arrayOf("jpg", "jpeg", "png")
        // The check ignores case, so "Logo.PNG" gives extension "PNG", which becomes "png" and
        // passes, while a directory named "a.png" fails isFile.
        return file.isFile && imageExtensions.contains(file.extension.lowercase())
    }

    private fun showEmptyState() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.dataLayout.visibility = View.GONE
    }

    private fun updateLogoList() {
        if (logoList!!.isNotEmpty()) {
            binding.emptyLayout.visibility = View.GONE
            binding.dataLayout.visibility = View.VISIBLE
            // A new adapter is built on every load, and selecting an item opens the preview screen
            // with the image path in the "LogoPath" extra.
            adapter = object : SavedImageAdapter(appContext!!, logoList!!) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onImageSelected(position: Int, imagePath: String) {
                    // جب آئٹم کو منتخب کیا جائے
                    startActivity(Intent(requireContext(), PrevieScreen::class.java).putExtra("LogoPath", imagePath))
                }
            }
            binding.imagesRV.adapter = adapter
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.dataLayout.visibility = View.GONE
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.createNewBtn -> {
                // The ad is shown only to users without the in-app purchase and only when the
                // preference for this button's ad is enabled.
                if (!appPreferences.isInAppPurchase && appPreferences.isInterstialAdDraftScreenCreateBtn) {
                    InterstitialAdManager.getInstance().showInterstitialOnClick(requireContext()
                    ) { resetAlternateClick -> openCreateLogoScreen(resetAlternateClick) }
                } else {
                    // This branch repeats openCreateLogoScreen's navigation but never resets the
                    // click counter.
                    AnalyticsLogger.logEvent(requireContext(), "saved_screen_create_new_btn")
                    val intent = Intent(requireContext(), UserCreateLogoActivity::class.java)
                    intent.putExtra("isFromTemplateNew", "null")
                    intent.putExtra("logoImagePath", "")
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
        }
    }

}
