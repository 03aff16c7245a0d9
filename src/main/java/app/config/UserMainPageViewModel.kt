/*
 * Loads trending data on a background coroutine through the shared LogoRepository and exposes it
 * through getTrending. On failure it sends a local broadcast with the action apiResponseNull, so
 * that a receiver elsewhere in the app can react, and logs the error.
 */
package app.config

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorratra.logocreator.design.logo.ui.activities.UserHomePage
import trending.TradingModel
import listeners.TradingListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserMainPageViewModel : ViewModel() {
    private var errorLiveData: MutableLiveData<String>? = null

    private var trendingLiveData = MutableLiveData<TradingModel>()

    private val job = SupervisorJob()
    private val scope by lazy { CoroutineScope(job + Dispatchers.IO) }

    fun getTrending(): MutableLiveData<TradingModel> {
        return trendingLiveData
    }

    fun loadUserTrending(context: Context) {
        scope.launch {
            LogoRepository.getInstance()?.fetchTrading(context, object : TradingListener {
                override fun onFailure() {
                    // The broadcast carries only its action and no extras, so receivers must
                    // register for this exact action string.
                    val intent = Intent("apiResponseNull")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    Log.d(UserHomePage.TAG, "onCreate_trading : onFailure Some Error Occured")
                    errorLiveData?.postValue("Some Error Occured")
                }

                override fun onSuccess(templates: TradingModel) {
                    Log.d(UserHomePage.TAG, "onCreate_trading : onFailureddd ")
                    trendingLiveData.postValue(templates)
                }
            })
        }
    }

    /**
     * Cancels the scope's job; the trending request is already enqueued by then and is not
     * cancelled through it.
     */
    override fun onCleared() {
        job.cancel()
    }

}
