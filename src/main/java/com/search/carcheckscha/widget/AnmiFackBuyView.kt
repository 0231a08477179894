/*
 * A LinearLayout that, five seconds after it is built, fills itself with a random avatar, a
 * randomly built masked phone number and a random product name, then slides upward over three
 * seconds. initViews inflates the layout and creates a main-thread Handler whose callback does
 * this work. The move and fade animations are built on first use, kept in fields, and given
 * listener objects that receive this view. As a LifecycleObserver, cancelTask drops pending
 * handler messages on ON_DESTROY, but only once the view is registered with a lifecycle.
 */
package com.search.carcheckscha.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.search.carcheckscha.R
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.GlideUtil
import com.search.carcheckscha.util.LogU
import constants.PayConstants
import listener.FadeAnimationListener
import listener.MoveAnimationListener
import text.TextFormatUtil
import java.util.Random

class AnmiFackBuyView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr),
    LifecycleObserver {

    lateinit var mContext : Context

    lateinit var mRootView : View

    var moveAnimation: TranslateAnimation? = null

    var fadeAnimation: AlphaAnimation? = null

    lateinit var mHandler : Handler

    lateinit var mIvHeaderIcon: ImageView

    lateinit var mTvContent : TextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    fun initViews() {

        mRootView = LayoutInflater.from(mContext).inflate(R.layout.anmi_fack_view, this)
        // rootView here is View.getRootView(), not mRootView; before the view is attached it is
        // this view itself, so the lookups search the views just inflated.
        mIvHeaderIcon = rootView.findViewById(R.id.iv_header_icon)
        mTvContent = rootView.findViewById(R.id.tv_content)
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            //随机设置头像和文字

            var random = Random()

            var icon = PayConstants.AVATAR_URLS.get(random.nextInt(PayConstants.AVATAR_URLS.size))
            GlideUtil(mContext).dspImageRound(icon,mIvHeaderIcon)

            // The number is "1", then one of 3, 5, 7 or 8, then a digit from 1 to 9, four
            // asterisks and a number from 1000 to 9999, giving for example "158****2037".
            var phoneNum = "1" + intArrayOf(3, 5, 7, 8).get(random.nextInt(4)) + "${random.nextInt(9)+1}****${random.nextInt(9000)+1000}"

            var productName = PayConstants.PRODUCT_NAMES.get(random.nextInt(PayConstants.PRODUCT_NAMES.size))

            mTvContent.text = TextFormatUtil.createBuilder(phoneNum,"刚刚购买了").append(productName).toString()



            // The screen-dependent factor from GeneralUtil is scaled by 210, and the view moves up
            // by that many pixels.
            var height = (GeneralUtil.getScreentPointOfApp() * 210).toInt()
            mRootView.clearAnimation()
            mRootView.visibility = View.VISIBLE

            // Each animation is created only once and then reused, so later runs keep the height
            // computed on the first run.
            if (moveAnimation == null) {
                moveAnimation = TranslateAnimation(0f,0f,0f,-height.toFloat())

                moveAnimation?.let {
                    it.duration = 3000
                    it.setAnimationListener(MoveAnimationListener(this@AnmiFackBuyView))
                }

            }
            if (fadeAnimation == null) {
                fadeAnimation = AlphaAnimation(1f, 0f)
                fadeAnimation?.run {
                    duration = 1500
                    setAnimationListener(FadeAnimationListener(this@AnmiFackBuyView))
                }
            }

            // Only the move animation is started here; fadeAnimation is built next to it but this
            // callback does not start it.
            mRootView.startAnimation(moveAnimation)
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return@Callback false
        })

        // The callback never checks the message's what value of 1, so any message sent to mHandler
        // runs the same work.
        mHandler.sendEmptyMessageDelayed(1,5000)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelTask() {
        LogU.d("自动关闭")
        // A null token removes every pending message and posted Runnable on this handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    init {
        mContext = context
        initViews()
    }

    companion object {

        const val DEFAULT_INDEX = 0



    }
}
