/*
 * Fetches logo categories, templates and trending data from the API, and hands each result to a
 * listener and to a live data object. Each fetch method builds a request from the context and
 * enqueues it with a private callback class. It returns its live data at once, and the callback
 * later posts the body and notifies the listener. The logo and template paths write each
 * successful body to a CacheStore under a fixed file key, and read that key back when the request
 * fails. The trending path has no cache.
 */
package app.config

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage
import trending.TradingModel
import network.ApiService
import network.CacheStore
import network.RetrofitClient
import model.LogoCategory
import models.LogoCategoryList
import listeners.LogosListener
import listeners.TemplatesListener
import listeners.TradingListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Holds one ApiService built from the shared Retrofit instance. Each fetch method enqueues a call
 * on it and returns a live data object that the callback fills in later. Values are posted, since
 * a callback or a caller (the view models' IO scope) may run off the main thread.
 */
class LogoRepository {
    /**
     * Created once per repository; since getInstance hands out one shared repository, every fetch
     * goes through this single service.
     */
    private val apiService: ApiService = RetrofitClient.getInstance().create(ApiService::class.java)

    fun fetchLogos(context: Context?, userOnLogosResponse: LogosListener): MutableLiveData<LogoCategoryList?> {

        val logosLiveData: MutableLiveData<LogoCategoryList?> = MutableLiveData<LogoCategoryList?>()
        // Anything thrown while building the cache, the type or the request params, or while
        // enqueueing, is caught below and reported at once; network errors arrive later through
        // the callback instead.
        try {
            val cache = CacheStore.from(context)
            val type = LogosTypeToken().type
            apiService.getLogos(RetrofitClient.getRequestParams(context)).enqueue(
                LogosCallback(
                    userOnLogosResponse,
                    logosLiveData,
                    cache,
                    type
                )
            )
        } catch (e: Exception) {
            userOnLogosResponse.onFailure()
            logosLiveData.postValue(null)
        }

        return logosLiveData
    }

    /**
     * Subclassing TypeToken keeps LogoCategoryList as a reflective Type, which the callback passes
     * to the cache on each read and write.
     */
    private class LogosTypeToken : TypeToken<LogoCategoryList>()

    private class LogosCallback(
        private val listener: LogosListener,
        private val liveData: MutableLiveData<LogoCategoryList?>,
        private val cache: CacheStore?,
        private val type: Type
    ) :
        Callback<LogoCategoryList> {
        /**
         * Notifies the listener, then posts the cached logos or null. The key read here must match
         * the one written in onResponse, so that after one successful fetch a later failed one
         * still yields that earlier body.
         */
        override fun onFailure(call: Call<LogoCategoryList>, t: Throwable) {
            Log.d("TAG", "onResponse: logo fail" + t.message)
            listener.onFailure()
            // Fall back to the cached copy when the request fails
            liveData.postValue(
                if (cache?.get(type, "logos.json") != null)
                    cache.get(type, "logos.json") as LogoCategoryList
                else null)
        }

        override fun onResponse(
            call: Call<LogoCategoryList>,
            response: Response<LogoCategoryList>
        ) {
            // The listener is told before the value is posted, and the body is cached last. An
            // unsuccessful HTTP status only calls onFailure and leaves the live data and the cache
            // as they were.
            if (response.isSuccessful) {
                listener.onSuccess(response.body()!!)
                Log.d("TAG", "onResponse: logo" + response.body())
                liveData.postValue(response.body())
                cache?.put(response.body(), type, "logos.json")
            } else {
                listener.onFailure()
            }
        }
    }

    /**
     * Follows the same steps as fetchLogos for a single LogoCategory, with a nullable listener and
     * the cache key templates.json.
     */
    fun fetchTemplates(
        context: Context?,
        listener: TemplatesListener?
    ): MutableLiveData<LogoCategory?> {

        val templatesLiveData: MutableLiveData<LogoCategory?> = MutableLiveData<LogoCategory?>()

        try {
            val cache = CacheStore.from(context)
            val type = TemplatesTypeToken().type
            apiService.getTemplates(RetrofitClient.getRequestParams(context)).enqueue(
                TemplatesCallback(
                    templatesLiveData,
                    listener,
                    cache,
                    type
                )
            )

        } catch (e: Exception) {
            listener?.onFailure()
            templatesLiveData.postValue(null)
        }

        return templatesLiveData
    }

    private class TemplatesTypeToken : TypeToken<LogoCategory>()

    private class TemplatesCallback(
        private val liveData: MutableLiveData<LogoCategory?>,
        private val listener: TemplatesListener?,
        private val cache: CacheStore?,
        private val type: Type
    ) :
        Callback<LogoCategory> {
        /**
         * Uses the same fallback as the logos path: the body last cached under templates.json is
         * posted, or null if there is none.
         */
        override fun onFailure(call: Call<LogoCategory>, t: Throwable) {
            listener?.onFailure()
            Log.d(
                UserHomePage.TAG,
                "onCreate_template : onSuccess " + t.message
            )
            // Fall back to the cached copy when the request fails
            liveData.postValue(
                if (cache?.get(type, "templates.json") != null)
                    cache.get(type, "templates.json") as LogoCategory
                else null)
        }

        override fun onResponse(
            call: Call<LogoCategory>,
            response: Response<LogoCategory>
        ) {
            Log.d(
                UserHomePage.TAG,
                "onCreate_template : onSuccess " + response.body()
            )
            Log.d(
                UserHomePage.TAG,
                "onCreate_template : onSuccess " + response.message()
            )

            // Both a success status and a non-null body are required, so the non-null assertion
            // below holds. Here the value is posted before the listener is called, the reverse of
            // the logos order.
            if (response.isSuccessful && response.body() != null) {
                liveData.postValue(response.body())
                listener?.onSuccess(response.body()!!)
                cache?.put(response.body(), type, "templates.json")
            }
        }
    }

    /**
     * Has no cache or type token, so a failed request has nothing to fall back to and posts null.
     */
    fun fetchTrading(
        context: Context?,
        listener: TradingListener?
    ): MutableLiveData<TradingModel?> {
        val trendingLiveData: MutableLiveData<TradingModel?> = MutableLiveData<TradingModel?>()
        try {
            apiService.getTrading(RetrofitClient.getRequestParams(context)).enqueue(
                TradingCallback(
                    trendingLiveData,
                    listener
                )
            )
        } catch (e: Exception) {
            listener?.onFailure()
            trendingLiveData.postValue(null)
        }

        return trendingLiveData
    }


    private class TradingCallback(
        private val liveData: MutableLiveData<TradingModel?>,
        private val listener: TradingListener?
    ) :
        Callback<TradingModel> {
        override fun onFailure(call: Call<TradingModel>, t: Throwable) {
            Log.d(
                UserHomePage.TAG,
                "onCreate_trading body : onFailure " + t.message
            )
            listener?.onFailure()
            liveData.postValue(null)
        }

        override fun onResponse(
            call: Call<TradingModel>,
            response: Response<TradingModel>
        ) {
            Log.d(
                UserHomePage.TAG,
                "onCreate_trading body : " + response.body()
            )
            if (response.isSuccessful) {
                Log.d(
                    UserHomePage.TAG,
                    "onCreate_trading bodyddddddd : " + response.message()
                )
                liveData.postValue(response.body())
                listener?.onSuccess(response.body()!!)
            }
            // The reason phrase is checked apart from the success branch. A 404 reply with message
            // "Not Found" is not successful, so it skips the branch above; this check then posts
            // null and calls onFailure.
            val s = response.message()
            if (s.contains("Not Found")) {
                liveData.postValue(null)
                listener?.onFailure()
            }
        }
    }

    /**
     * The first getInstance call creates the repository, and later calls return that same object,
     * so the view models share one ApiService.
     */
    companion object{
        private var instance: LogoRepository? = null

        fun getInstance(): LogoRepository? {
            if (instance == null)
                instance = LogoRepository()

            return instance
        }
    }

}
