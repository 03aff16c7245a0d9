/*
 * Shows logo template categories as rows of a RecyclerView, and each row holds its own list of
 * template thumbnails built by a nested adapter. onBindViewHolder chooses the row kind. When
 * headerOffset is 1, row 0 becomes a "Most Popular" row backed by PopularThumbnailAdapter. Every
 * other row maps back to a category by subtracting headerOffset and uses CategoryThumbnailAdapter.
 * Thumbnail taps travel from the nested adapters to clickListener.onProgress, "see all" taps go to
 * the two abstract callbacks, and both paths update counters on SplashScreen.
 */
package app.search

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.dorratra.logocreator.design.logo.R
import com.dorratra.logocreator.design.logo.ui.activities.SplashScreen
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage

import trending.TradingModel
import trending.TrendingItem
import app.prefs.AppPreferences
import analytics.AnalyticsLogger
import model.LogoCategory
import app.draft.DraftImageUtils

/**
 * A subclass supplies the "see all" callbacks, and clickListener stays public because the nested
 * thumbnail adapters read it on each tap.
 */
abstract class CategoryAdapter2(
    private var activity: Activity?,
    private var sourceCategories: ArrayList<LogoCategory.TemplateData>?,
    private var userHomePage: UserHomePage,
    private var trendingData: TradingModel?,
    private var headerOffset: Int?,
    var clickListener: ItemCallback
) : RecyclerView.Adapter<CategoryAdapter2.ViewHolder>() {



    private var context: Activity? = null
    private var categories: ArrayList<LogoCategory.TemplateData>? = sourceCategories
    /**
     * sourceCategories is unwrapped with !!, so building the adapter with null throws at once;
     * categories and allCategories start as the same list object.
     */
    var allCategories: ArrayList<LogoCategory.TemplateData> = sourceCategories!!
    val templateLoader = AppPreferences(activity)

    /**
     * Each view is looked up by id and kept nullable, so a layout without one yields null here;
     * the bind code mostly uses safe calls, but newBadge is unwrapped with !!.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val seeAllButton: TextView? = itemView.findViewById(R.id.seeAllBtn)
        val thumbnailRecycler: RecyclerView? = itemView.findViewById(R.id.thumbnailRV)
        val catNameView: TextView? = itemView.findViewById(R.id.catName)
        val newBadge: LottieAnimationView? = itemView.findViewById(R.id.neww)
    }

    init {
        context = activity
    }


    /**
     * Called from a category row's "see all" button with that category's name and full thumbnail
     * list.
     */
    abstract fun onCategoryTemplatesSelected(categoryName: String, thumbnails: ArrayList<LogoCategory.TemplateData.CatalogTemplate>)
    /**
     * Called from the "Most Popular" row's "see all" button with the items held by trendingData.
     */
    abstract fun onTrendingSelected(categoryName: String, trendingThumbnails: ArrayList<TrendingItem>)

    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With a header offset of 1, the first row shows the most popular templates
        if (headerOffset!=null && headerOffset!! == 1 && position == 0) {
            // The whole header bind sits in one try, so a failure at any step, such as a null
            // trendingData, is swallowed and the steps after it are skipped.
            try{
                holder.newBadge!!.visibility = View.VISIBLE

                holder.catNameView?.text = "Most Popular"
                // The header row reads the thumbnails of the category at index 0, since position
                // is 0 on this path.
                val categoryThumbnails: ArrayList<LogoCategory.TemplateData.CatalogTemplate> =
                    categories!![position].templatesThumbnails!!


                val adapter =
                    PopularThumbnailAdapter(categoryThumbnails,
                        this, position, activity, userHomePage, trendingData!!.getTrendingItems())
                holder.thumbnailRecycler?.adapter = adapter



                holder.seeAllButton?.setOnClickListener {
                    SplashScreen.sessionCount++
                    if (position != -1) {

                        onTrendingSelected(
                            "Most Popular",
                            trendingData?.getTrendingItems() as ArrayList<TrendingItem>
                        )
                        SplashScreen.launchCount = position
                    }
                }
            }catch (ignored: Exception){
            }

            // Returning here keeps the category branch below from also binding the header row.
            return
        }
        try {
            // Maps the adapter position to a category index: with headerOffset 1, position 3 reads
            // categories[2], and with headerOffset 0 the two match.
            val adjustedPosition = position - headerOffset!!
            // The badge is set both ways because holders are recycled and may still show an
            // earlier row's state.
            if (categories!![adjustedPosition].cat_new.equals("New")) holder.newBadge!!.visibility = View.VISIBLE else holder.newBadge!!.visibility = View.GONE
            if (holder.catNameView != null) {
                holder.catNameView.text = categories!![adjustedPosition].templatesCategory
            }
            val categoryThumbnails: ArrayList<LogoCategory.TemplateData.CatalogTemplate>? =
                categories!![adjustedPosition].templatesThumbnails
            // With this inner try, a null thumbnail list or cat_new only skips the nested adapter,
            // and the "see all" listener below is still set.
            try {
                val adapter = CategoryThumbnailAdapter(categoryThumbnails!!,
                    this,
                    adjustedPosition,
                    position,
                    activity,
                    categories!![adjustedPosition].cat_new!!, userHomePage, trendingData!!.getTrendingItems()
                )
                holder.thumbnailRecycler?.adapter = adapter
            } catch (ignored: Exception) {
            }
            // The listener captures adjustedPosition, so a later tap uses the index computed at
            // bind time.
            holder.seeAllButton?.setOnClickListener {
                DraftImageUtils.disableViewBriefly(it)
                SplashScreen.sessionCount++
                if (adjustedPosition != -1) {
                    SplashScreen.launchCount = adjustedPosition

                    onCategoryTemplatesSelected(
                        categories!![adjustedPosition]!!.templatesCategory!!,
                        categories!![adjustedPosition]!!.templatesThumbnails!!
                    )
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.main_thumbnail_item,
            viewGroup,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Header rows are added to the category count, so 5 categories with headerOffset 1 give 6
        // rows; a null or empty list gives 0 and therefore no header. headerOffset is unwrapped
        // here, so null throws whenever categories has items.
        return if (categories != null && categories!!.size > 0) categories!!.size + headerOffset!!else 0
    }

    internal class CategoryThumbnailAdapter(
        thumbnails: ArrayList<LogoCategory.TemplateData.CatalogTemplate>,
        private val categoryAdapter: CategoryAdapter2,
        private val categoryIndex: Int,
        private val bindPosition: Int,
        activity: Activity?,
        catNew: String, userHomePage: UserHomePage, list: ArrayList<TrendingItem>
    ) :
        TemplateThumbnailAdapter(activity, thumbnails, catNew,userHomePage, list,0) {
            /**
             * Logging and forwarding sit in separate try blocks, so a logging failure does not
             * stop onProgress. The event name is the prefix joined to the category name, and
             * bindPosition passes the outer row position.
             */
            override fun onTemplateSelected(position: Int, templateId: Int?, cacheDirectoryPath: String, free: Int) {
                    try{
                        AnalyticsLogger.logEvent(categoryAdapter.context, "Templates_Cate_name" + categoryAdapter.categories!![this.categoryIndex].templatesCategory)
                    }catch (ignored: Exception){
                    }
                    try {
                        categoryAdapter.clickListener.onProgress(
                            position,
                            templateId!!,
                            categoryAdapter.categories!![this.categoryIndex].cat_new!!,
                            cacheDirectoryPath,
                            bindPosition,
                            free
                        )
                    } catch (ignored: Exception) {
                    }

            }
    }




    internal class PopularThumbnailAdapter(
        thumbnails: ArrayList<LogoCategory.TemplateData.CatalogTemplate>,
        private val categoryAdapter: CategoryAdapter2,
        private val bindPosition: Int,
        activity: Activity?,
        userHomePage: UserHomePage,
        list: ArrayList<TrendingItem>
    ) :
        TemplateThumbnailAdapter(activity, thumbnails, "Most Popular",userHomePage, list, 1
        ) {
        /**
         * Unlike the category adapter, nothing here is caught, so a null templateId throws to
         * the caller.
         */
        override fun onTemplateSelected(position: Int, templateId: Int?, cacheDirectoryPath: String, free: Int) {
            AnalyticsLogger.logEvent(
                categoryAdapter.context,
                "Most_Popular_template_item_click"
            )

            // The fixed label "Most Popular" is passed where the category path passes the
            // category's cat_new value.
            categoryAdapter.clickListener.onProgress(
                position,
                templateId!!,
                "Most Popular",
                cacheDirectoryPath,
                bindPosition,
                free
            )

        }
    }
}
