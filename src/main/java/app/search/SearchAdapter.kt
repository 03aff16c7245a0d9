/*
 * Shows a filterable list of logo templates in a RecyclerView, loading each row's header image
 * from a local file when one exists and from the server otherwise. Server images are handed to the
 * cache once they load. A tap plays a scale-down animation; only when it ends, and only if the
 * network is available, does the adapter log an analytics event, update counters on SplashScreen
 * and call the subclass's onItemSelected. Filtering matches the typed text against each template's
 * category in allTemplates, swaps the shown list and toggles emptyText. The constructor sets the
 * drawer's list and empty-layout visibility once from the starting list.
 */
package app.search

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsLogger
import app.draft.DraftImageUtils
import model.LogoCategory
import app.ui.binding.UserDrawerBinding
import network.RetrofitClient
import utils.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorratra.logocreator.design.logo.R
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen
import java.io.File
import java.util.Locale

/**
 * Subclasses supply onItemSelected. The templates argument has to be an ArrayList at runtime,
 * because the constructor casts it to one.
 */
abstract class SearchAdapter(
    private val activity: Activity,
    templates: List<LogoCategory.TemplateData>,
    val emptyText: TextView,
    val binding: UserDrawerBinding
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>(), Filterable {
    private var scaleAnimation: Animation
    private var selectedPosition = 0
    /**
     * The list currently shown: getItemCount and onBindViewHolder read it, and publishResults
     * replaces it with each filter result.
     */
    private var templates: ArrayList<LogoCategory.TemplateData> =
        templates as ArrayList<LogoCategory.TemplateData>

    // Unfiltered list; filtering replaces templates with subsets of it
    val allTemplates: ArrayList<LogoCategory.TemplateData>

    /**
     * Receives a position in the currently shown list, which may be filtered, not a position in
     * allTemplates.
     */
    abstract fun onItemSelected(position: Int, templateData: LogoCategory.TemplateData?)
    /**
     * The row ignores taps while its animation runs, because the start callback turns off
     * clickability and the end callback turns it back on, so one animation yields at most one
     * selection.
     */
    private fun onItemClick(holder: ViewHolder, position: Int, v: View) {
        scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                holder.itemView.isClickable = false
            }

            override fun onAnimationEnd(animation: Animation) {
                holder.itemView.isClickable = true
                // The network is checked when the animation ends, not at tap time, so a connection
                // lost during the animation leads to the toast instead of a selection.
                val isConnected: Boolean = NetworkUtils.isNetworkAvailable(activity)
                if (isConnected) {
                    // The event name is the fixed prefix joined directly to the category, so
                    // category "Sports" logs "search_recyclerview_item_clickSports". An exception
                    // thrown while logging is dropped, so the selection still goes ahead.
                    try {
                        AnalyticsLogger.logEvent(
                            activity,
                            "search_recyclerview_item_click" + templates.get(position).templatesCategory
                        )
                    } catch (e: Exception) {
                    }
                    // These shared counters change only on a successful selection: sessionCount
                    // goes up by one and launchCount takes the clicked position.
                    SplashScreen.sessionCount++
                    onItemSelected(position, templates.get(position))
                    selectedPosition = position
                    SplashScreen.launchCount = position
                } else {
                    val message: String =
                        activity.getResources().getString(R.string.please_check_your_internet_connection)
                    // Offline taps only show this message; onItemSelected is not called.
                    DraftImageUtils.showThrottledToast(activity, message)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        holder.itemView.startAnimation(scaleAnimation)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val temps: LogoCategory.TemplateData = templates.get(position)
            val myTextViewCheck: TextView? = holder.nameText
            myTextViewCheck?.setText(temps.templatesCategory)

            // resolveHeaderPath turns the header path into a local file path. If that file exists
            // the image loads from disk; otherwise it loads from BASE_URL followed by the same
            // header path.
            val templatePathHeader = temps.templatePathHeader
            val localPath =
                DraftImageUtils.resolveHeaderPath(activity.getApplicationContext(), templatePathHeader)
            if (File(localPath).exists()) {
                Glide.with(activity.getApplicationContext())
                    .load(localPath)
                    .listener(object : RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide go on with its own failure
                                    // handling for the target; the listener only shows the
                                    // progress view.
                                    holder.progressView.visibility = View.VISIBLE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning true tells Glide the listener has handled the
                                    // result, so the drawable is set on the ImageView here and
                                    // Glide does not set it again.
                                    holder.progressView.visibility = View.GONE
                                    holder.imageView?.setImageDrawable(resource)
                                    return true
                                }
                            }).into(holder.imageView!!)
            } else {
                Glide.with(activity.applicationContext)
                    .load(RetrofitClient.BASE_URL + templatePathHeader)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.progressView.visibility = View.VISIBLE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A server image goes to saveToCacheMemory under its header path
                            // before it is shown.
                            DraftImageUtils.saveToCacheMemory(
                                activity.getApplicationContext(),
                                templatePathHeader,
                                resource
                            )
                            holder.progressView.visibility = View.GONE
                            holder.imageView?.setImageDrawable(resource)
                            return true
                        }
                    }).into(holder.imageView!!)
            }

        } catch (e: Exception) {
        }

        // Each bind sets a new listener, which replaces the one left from the holder's earlier
        // row. The position it uses is the one passed to this bind.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onItemClick(holder, position, v)
            }
        })
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.search_rv_item, parent, false)
        return ViewHolder(view)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredTemplates: ArrayList<LogoCategory.TemplateData>
                // An empty query returns allTemplates itself, not a copy, so after the search is
                // cleared templates and allTemplates are the same list again.
                if (constraint.toString().isEmpty())
                    filteredTemplates = allTemplates
                else {
                    val temp = ArrayList<LogoCategory.TemplateData>()
                    for (template in allTemplates) {
                        // Both sides are lowercased with the default locale and compared as
                        // substrings, so the query "SPO" matches the category "Sports".
                        if (template.templatesCategory.lowercase(Locale.getDefault())
                                .contains(
                                    constraint.toString().lowercase(
                                        Locale.getDefault()
                                    )
                                )
                        ) {
                            temp.add(template)
                        }
                    }
                    filteredTemplates = temp
                }
                val results = FilterResults()
                results.values = filteredTemplates
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Filter runs publishResults on the main thread, so the shown list and emptyText
                // change there. emptyText appears exactly when no template matched.
                templates = results?.values as ArrayList<LogoCategory.TemplateData>
                emptyText.visibility = if (templates.isEmpty()) View.VISIBLE else View.GONE
                notifyDataSetChanged()
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These views are looked up once per inflated row, in init, and every later bind of that
         * holder reuses them.
         */
        val nameText: TextView?
        val imageView: ImageView?
        val progressView: View

        init {
            imageView = view.findViewById<ImageView>(R.id.icon)
            nameText = view.findViewById<TextView?>(R.id.thumbnail_name)
            progressView = view.findViewById<View>(R.id.progress_user)
        }
    }

    init {
        // allTemplates and templates start out as references to the same list object.
        allTemplates = this.templates
        // Each click loads a fresh copy into this field before setting its listener, so a row
        // still animating keeps its own.
        scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_down)
        // The drawer's list and empty-layout visibility is decided only here, from the starting
        // list; later filtering changes only emptyText.
        if (this.templates.isEmpty()) {
            binding.header.searchRV.visibility = View.GONE
            binding.header.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.header.searchRV.visibility = View.VISIBLE
            binding.header.emptyLayout.visibility = View.GONE
        }
    }
}
