/*
 * Shows a non-cancelable consent dialog whose text carries two clickable spans that open the
 * agreement pages. Its buttons either accept, notifying PrivacyListener, or close the dialog and
 * finish every activity through ActivityUtils. The spans hold this dialog so they can use its
 * context to start WebUrlActivity.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.search.carcheckscha.R

class PrivacyDialog(context: Context?) : Dialog(context!!, R.style.cc_alertDig) {

    var listener: PrivacyListener? = null
    var agreeButton: Button? = null
    var disagreeButton: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        agreeButton = findViewById(R.id.btn_agree)
        disagreeButton = findViewById(R.id.tv_disagree)
        val tv_agreement = findViewById<TextView>(R.id.tv_agreement_text)
        // 感谢您选择车查查二手车服务，我们非常重视您的个人信息和隐私保护。为了更好地保护您的个人权益，在您使用我们的产品前，请务必审慎阅读《用户协议》和《隐私政策》内的所有条款。此外，在首次安装时，我们会向您 询问是否授权您的如下权限:1、存储:用于语音播报与车辆记录查询视频播放。2、设备信息:提供个性化的车辆维保记录查询资讯推送服务。
        val msg = SpannableString("\u611f\u8c22\u60a8\u9009\u62e9\u8f66\u67e5\u67e5\u4e8c\u624b\u8f66\u670d\u52a1\uff0c\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u548c\u9690\u79c1\u4fdd\u62a4\u3002\u4e3a\u4e86\u66f4\u597d\u5730\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u6743\u76ca\uff0c\u5728\u60a8\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u524d\uff0c\u8bf7\u52a1\u5fc5\u5ba1\u614e\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u5185\u7684\u6240\u6709\u6761\u6b3e\u3002\u6b64\u5916\uff0c\u5728\u9996\u6b21\u5b89\u88c5\u65f6\uff0c\u6211\u4eec\u4f1a\u5411\u60a8 \u8be2\u95ee\u662f\u5426\u6388\u6743\u60a8\u7684\u5982\u4e0b\u6743\u9650:\n1\u3001\u5b58\u50a8:\u7528\u4e8e\u8bed\u97f3\u64ad\u62a5\u4e0e\u8f66\u8f86\u8bb0\u5f55\u67e5\n\u8be2\u89c6\u9891\u64ad\u653e\u3002\n2\u3001\u8bbe\u5907\u4fe1\u606f:\u63d0\u4f9b\u4e2a\u6027\u5316\u7684\u8f66\u8f86\u7ef4\u4fdd\n\u8bb0\u5f55\u67e5\u8be2\u8d44\u8baf\u63a8\u9001\u670d\u52a1\u3002")
        // Span offsets count UTF-16 chars in msg, with the end exclusive. The two ranges (64 to 70
        // and 71 to 77) are tied to this exact text, so any edit to the message means recounting
        // them.
        msg.setSpan(UserAgreementSpan(this), 64, 70, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        msg.setSpan(PrivacySpan(this), 71, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_agreement.append(msg)
        tv_agreement.setHintTextColor(ContextCompat.getColor(context, R.color.cc_control_text))
        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpans.
        tv_agreement.movementMethod = LinkMovementMethod.getInstance()
        agreeButton?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        disagreeButton?.setOnClickListener {
            // Disagreeing makes no listener callback: the dialog closes and all activities are
            // finished.
            dismiss()
            ActivityUtils.finishAllActivities()
        }
        val window = window
        window?.setGravity(Gravity.CENTER)
        // Leaves 80dp of total horizontal margin: on a 1080px screen at density 3 this is 1080
        // minus 240, giving 840px.
        window?.attributes?.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80F)

        // The back press cannot dismiss the dialog, so the only exits are the two buttons.
        setCancelable(false)
    }

    interface PrivacyListener {
        fun onConfirm()

        fun onCancel()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
