/*
 * Keeps one app-wide countdown that opens the match dialog when it completes. Callers can read,
 * replace or dispose it through the companion methods.
 */
package com.jaldavia.mobile_gm.ui.home.recommend

import android.content.Context
import com.jaldavia.service.api.home.bean.HomeRecommendMatchBean
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HomeRecommendMatchUtils {
    companion object {

        /**
         * Only one reference is kept; each startTimer or setTimer call replaces it.
         */
        private var timerDisposable: Disposable? = null

        fun getTimer(): Disposable? {
            return timerDisposable
        }

        fun setTimer(timer: Disposable?) {
            timerDisposable = timer
        }

        // Shows the match dialog once the sixty-second countdown completes
        fun startTimer(context: Context, data: HomeRecommendMatchBean){
            // Sixty ticks one second apart, starting with no delay, so the dialog appears after
            // the last tick at about 59 seconds.
            timerDisposable = Flowable.intervalRange(0, 60, 0, 1,
                TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete{
                    // Runs on the main thread because of observeOn above, as showing a dialog
                    // requires.
                    HomeRecommendMatchDialog(context, data).show()
                }
                .subscribe()
        }

        fun cancelTimer(){
            // Disposing before completion means the dialog is never shown.
            timerDisposable?.dispose()
        }
    }
}
