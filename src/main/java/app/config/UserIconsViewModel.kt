/*
 * Loads the logo categories on a background coroutine through the shared LogoRepository and
 * republishes them through its own live data. Success reaches observers through getLogos, and
 * failure reaches them as a fixed text through getMessage.
 */
package app.config

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import models.LogoCategoryList
import listeners.LogosListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserIconsViewModel : ViewModel() {

    private var logosLiveData = MutableLiveData<LogoCategoryList?>()
    private var userLogos: LogoCategoryList? = LogoCategoryList()
    private var messageLiveData = MutableLiveData<String>()


    private val job = SupervisorJob()
    private val scope by lazy { CoroutineScope(job + Dispatchers.IO) }

    fun getLogos(): MutableLiveData<LogoCategoryList?> {
        return logosLiveData
    }

    fun getMessage(): MutableLiveData<String> {
        return messageLiveData
    }

    fun loadUserLogos(context: Context) {
        scope.launch {
            // Results come only through this listener; the live data returned by fetchLogos is not
            // kept.
            LogoRepository.getInstance()?.fetchLogos(context, object : LogosListener {
                override fun onFailure() {
                    messageLiveData.postValue("Some Error Occured")
                }

                override fun onSuccess(logos: LogoCategoryList) {
                    userLogos = logos
                    logosLiveData.postValue(logos)
                }
            })
        }
    }

    /**
     * The launched block only enqueues the request, so cancelling the job does not reach a call
     * that is already enqueued.
     */
    override fun onCleared() {
        job.cancel()
    }

}
