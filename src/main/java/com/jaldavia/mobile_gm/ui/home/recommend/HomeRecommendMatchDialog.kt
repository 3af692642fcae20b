/*
 * Dialog for a recommended match: it shows both users' images, a match percentage and two
 * animations, and closes itself when a countdown finishes. Tapping the confirm text asks the
 * presenter which room the matched user is in. When the presenter answers through showUserInRoom,
 * the dialog enters that room and closes. When the dialog leaves the window, it stops the
 * animations and disposes the countdown subscription.
 */
package com.jaldavia.mobile_gm.ui.home.recommend

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.jaldavia.app.R
import com.jaldavia.core.service.SC
import com.jaldavia.mobile_gm.room.api.IRoomModulesSvr
import com.jaldavia.mobile_gm.utils.ImageLoadUtils
import com.jaldavia.mobile_gm.utils.SvgaUtil
import com.jaldavia.service.api.home.bean.HomeRecommendMatchBean
import com.jaldavia.ui.mvp.MVPBaseDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HomeRecommendMatchDialog(ctx: Context, mHomeRecommendMatchBean: HomeRecommendMatchBean) : MVPBaseDialog<IHomeRecommendMatchView, HomeRecommendMatchPresenter>(ctx), IHomeRecommendMatchView {

    private var matchBean: HomeRecommendMatchBean
    private var timerDisposable: Disposable?= null
    init {
        this.matchBean = mHomeRecommendMatchBean
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_home_recommend_match
    }

    override fun initView() {
        SvgaUtil.startSvga(findViewById(R.id.imgHeart), "guide_love.svga")
        SvgaUtil.startSvga(findViewById(R.id.imgBtn), "guide_btn.svga")

        // A percent sign is appended to mateNumber before formatting, e.g. 87 becomes "87%" inside
        // the match_num string.
        findViewById<TextView>(R.id.tvMatchNum)
            .setText(String.format(context.getString(R.string.match_num), "${matchBean.mateNumber}%"))
        ImageLoadUtils.loadImage(context, matchBean.userImg, findViewById(R.id.imgMe))
        ImageLoadUtils.loadImage(context, matchBean.roomUserImg, findViewById(R.id.imgShe))
        // Started once the views are filled, so the countdown runs while the match is on screen.
        startCountdown()
    }

    override fun createPresenter(): HomeRecommendMatchPresenter {
        return HomeRecommendMatchPresenter()
    }

    override fun initData() {
    }

    // Closes the dialog once the six-second countdown completes
    fun startCountdown() {
        // Emits 0 through 5 one second apart, the first with no delay, so completion and dismiss
        // follow the sixth tick at about five seconds.
        timerDisposable = Flowable.intervalRange(0, 6, 0, 1,
            TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete{
                dismiss()
            }
            .subscribe()
    }

    override fun bindListeners() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvDeter).setOnClickListener {
            if(matchBean != null) {
                // The lookup answer comes back asynchronously through the presenter, not from this
                // call.
                presenter.queryUserInRoom(matchBean!!.uid.toLong())
            }
        }
    }

    override fun showUserInRoom(roomId: Long, name: String) {
        // Enters the room through the room module using the dialog's context, then closes the
        // dialog.
        SC.get(IRoomModulesSvr::class.java).enterRoom(context, roomId, name)
        dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SvgaUtil.stopSvga(findViewById(R.id.imgHeart))
        SvgaUtil.stopSvga(findViewById(R.id.imgBtn))
        // Disposing ends a pending countdown, so its completion cannot call dismiss after detach.
        timerDisposable?.dispose()
    }
}
