/*
 * A fragment that lists saved logo drafts and lets the user edit, duplicate or delete one, or
 * start a new logo. loadDrafts reads every draft on an IO coroutine and posts the list to
 * showDrafts, which either shows the empty layout or installs a fresh adapter. Tapping an item
 * stores its id, thumbnail path and json in this fragment's fields and opens ItemActionSheet. The
 * sheet then calls back into onDelete, onDuplicate or edit, which read those fields, so the fields
 * must be written before the sheet appears.
 */
package app.mywork.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import app.ads.InterstitialAdManager
import app.draft.DraftImageUtils
import model.DraftItem
import app.prefs.AppPreferences
import app.obleza.ItemActionSheet
import app.ui.binding.DraftScreenBinding
import com.dorratra.logocreator.design.logo.R
import com.dorratra.logocreator.design.logo.R.id as ViewIds
import com.dorratra.logocreator.design.logo.ui.activities.UserCreateLogoActivity
import com.dorratra.logocreator.design.logo.ui.activities.draftDb.DraftDataBase
import draft.action.ImageActionListener
import draft.action.RemoteImageAdapter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger

class DraftScreen : Fragment(), View.OnClickListener, ImageActionListener {
    var attachedContext: Context? = null
    var binding: DraftScreenBinding? = null
    private var prefs: AppPreferences? = null

    /**
     * -1 means nothing is selected; onDelete and onDuplicate act only when the id is above 0, so
     * neither -1 nor 0 reaches the database.
     */
    var thumbNailId = -1
    var sheet: ItemActionSheet? = null

    /**
     * Both strings start empty, and edit launches the editor only when both have been filled by a
     * selection.
     */
    var thumbNailPath: String = ""
    var jsonString: String = ""
    /**
     * Loads the selected draft, removes its row, then deletes the file at its path. A failed file
     * delete only skips the log line; the row is gone either way.
     */
    override fun onDelete() {
        AnalyticsLogger.logEvent(requireActivity(), "Draft_screen_Delete_btn_from_bottom_sheet")

        CoroutineScope(Dispatchers.Main).launch {

            val database = DraftDataBase.getInstance(requireContext())

            // Database work runs on IO; the sheet is updated back on the main thread
            async(Dispatchers.IO) {
                Log.d("TAG", "_delete: path $thumbNailId")
                if (thumbNailId > 0) {
                    var draft = database.draftDao().getDraftById(thumbNailId);
                    var path = draft.path
                    Log.d("TAG", "_delete: path ${draft.id}")
                    database.draftDao().deleteDraft(draft)
                    val file = File(path)
                    if (file.delete()) {
                        Log.d("TAG", "_delete: ffffffffffffffffffff ${draft.id}")
                    }
                    // The list is refreshed only while the sheet is still added, so if it was
                    // dismissed before this runs, the screen keeps showing the deleted draft until
                    // the next load.
                    Handler(Looper.getMainLooper()).post {
                        if (sheet!!.isAdded) {
                            sheet!!.dismiss()
                            loadDrafts()
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * Copies the selected draft into a new row built with id 0, keeping the same json but a new
     * thumbnail path. The original row is left unchanged.
     */
    override fun onDuplicate() {
        AnalyticsLogger.logEvent(requireActivity(), "Draft_screen_duplicate_btn_from_bottom_sheet")
        CoroutineScope(Dispatchers.Main).launch {

            val database = DraftDataBase.getInstance(requireContext())

            async(Dispatchers.IO) {
                Log.d("TAG", "_delete: path $thumbNailId")
                if (thumbNailId > 0) {
                    var draft = database.draftDao().getDraftById(thumbNailId);
                    var path =
                        DraftImageUtils.helper.copyToDraftPath(requireContext(), draft.path)
                    Log.d("TAG", "_delete: path $path")
                    var json = draft.json
                    // The copy reuses the original's json and takes a copy of the thumbnail made by
                    // DraftHelper. If that path is null, `!!` throws inside the IO block and
                    // nothing is inserted.
                    val newDraft = DraftItem(0, path!!, json)
                    Log.d("TAG", "_delete: path ${draft.json}")
                    database.draftDao().insertDraft(newDraft)
                    Handler(Looper.getMainLooper()).post {
                        if (sheet!!.isAdded) {
                            sheet!!.dismiss()
                            loadDrafts()
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * The sheet is dismissed first, so it closes even when no selection exists and nothing is
     * launched.
     */
    override fun edit() {
        AnalyticsLogger.logEvent(requireActivity(), "Draft_screen_edit_btn_from_bottom_sheet")
        if (sheet!!.isAdded) {
            sheet!!.dismiss()
        }
        if (thumbNailPath != "" && jsonString != "") {
            var intent = Intent(requireContext(), UserCreateLogoActivity::class.java)
            // The "draftLog" value together with the id, path and json extras tells the editor
            // which draft to reopen; the host activity then finishes.
            intent.putExtra("isFromTemplateNew", "draftLog")
            intent.putExtra("thumbNailPathID", thumbNailId)
            intent.putExtra("thumbNailPath", thumbNailPath)
            intent.putExtra("json_list", jsonString)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    /**
     * RemoteImageAdapter subclass that routes item taps back to this fragment.
     */
    private inner class DraftListAdapter(
        items: List<DraftItem>,
        private val fragment: DraftScreen,
        context: Context
    ) : RemoteImageAdapter(context, items) {
        /**
         * The selection fields are updated on every tap, even when the sheet is already showing.
         * The early return only stops a second sheet from being stacked on top.
         */
        override fun onImageSelected(id: Int, thumbNailPath: String, jsonString: String) {
            Log.d("TAG", "_delete: path $id")
            fragment.thumbNailId = id
            fragment.thumbNailPath = thumbNailPath
            fragment.jsonString = jsonString
            if (sheet?.isAdded == true) return
            val s = ItemActionSheet()
            sheet = s
            s.setListener(fragment)
            s.show(fragment.parentFragmentManager, s.tag)
        }

    }

    /**
     * The context is kept here because loadDrafts and showDrafts use it instead of requireContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater with no container, and the root is
        // returned to the framework to attach.
        binding = DraftScreenBinding.inflate(layoutInflater)
        prefs = AppPreferences(requireContext())
        binding!!.createNewBtn.setOnClickListener(this);
        loadDrafts();
        val bounce = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_animation)
        binding!!.createNewBtn.startAnimation(bounce)
        return binding!!.root
    }

    /**
     * Runs when the view is created and again after each delete or duplicate. Each run replaces
     * the adapter rather than updating the old one.
     */
    fun loadDrafts() {
        CoroutineScope(Dispatchers.Main).launch {
            val database = DraftDataBase.getInstance(attachedContext)
            async(Dispatchers.IO) {
                val list = database.draftDao().getAllDrafts()

                Handler(Looper.getMainLooper()).post {
                    showDrafts(list, this@DraftScreen)
                }
            }
        }.start()
    }

    /**
     * A list of 0 items shows emptyLayout and hides dataLayout; any other size does the reverse
     * and binds a new adapter.
     */
    private fun showDrafts(list: List<DraftItem>, fragment: DraftScreen) {
        if (list.size > 0) {
            fragment.binding!!.emptyLayout.visibility = View.GONE
            fragment.binding!!.dataLayout.visibility = View.VISIBLE
            val adapter = DraftListAdapter(list, fragment, fragment.attachedContext!!)
            fragment.binding!!.imagesRV.adapter = adapter
        } else {
            fragment.binding!!.emptyLayout.visibility = View.VISIBLE
            fragment.binding!!.dataLayout.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == ViewIds.createNewBtn) {
            // Only users without the in-app purchase, and only when the draft-screen flag is on,
            // go through the interstitial. Its callback opens the editor, and the return skips the
            // direct launch below.
            if (!prefs!!.isInAppPurchase) {
                if (prefs!!.isInterstialAdDraftScreenCreateBtn) {
                    (InterstitialAdManager.getInstance().showInterstitialOnClick(requireContext()) { reset ->
                        openCreateLogo(reset)
                    })
                    return
                }
            }
            AnalyticsLogger.logEvent(requireContext(), "Draft_screen_create_new_btn")
            val intent = Intent(requireContext(), UserCreateLogoActivity::class.java)
            // The "null" and empty logoImagePath extras open the editor for a blank logo rather
            // than a draft.
            intent.putExtra("isFromTemplateNew", "null")
            intent.putExtra("logoImagePath", "")
            startActivity(intent)
            requireActivity().finish()
        }
    }

    /**
     * Same launch as the direct path in onClick, with one difference: when the ad manager passes
     * true, the alternetClick counter is reset to 0 first.
     */
    private fun openCreateLogo(resetAlternateClick: Boolean) {
        if (resetAlternateClick) {
            prefs!!.alternetClick = 0
        }
        AnalyticsLogger.logEvent(requireContext(), "Draft_screen_create_new_btn")
        val intent = Intent(requireContext(), UserCreateLogoActivity::class.java)
        intent.putExtra("isFromTemplateNew", "null")
        intent.putExtra("logoImagePath", "")
        startActivity(intent)
        requireActivity().finish()
    }
}
