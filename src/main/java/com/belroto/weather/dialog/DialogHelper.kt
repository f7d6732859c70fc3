package com.belroto.weather.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.belroto.weather.R
import com.belroto.weather.values.Constant
import me.gujun.android.span.span

object DialogHelper {

    /**
     * A CustomDialog of the layout with its title and content set; it is not yet shown.
     */
    private fun create(activity: Activity, layout: Int, title: String, content: CharSequence): CustomDialog {
        val dialog = CustomDialog(activity)
        dialog.setContentView(layout)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tv_title).text = title
        dialog.findViewById<TextView>(R.id.tv_content).apply {
            text = content
            movementMethod = LinkMovementMethod.getInstance()
        }
        return dialog
    }

    /**
     * Shows the dialog; each button dismisses it, then runs its action.
     */
    private fun show(dialog: CustomDialog, onAgree: () -> Unit, onDisagree: () -> Unit = {}) {
        dialog.findViewById<View>(R.id.tv_agree).setOnClickListener {
            dialog.dismiss()
            onAgree()
        }
        dialog.findViewById<View>(R.id.tv_disagree).setOnClickListener {
            dialog.dismiss()
            onDisagree()
        }
        dialog.show()
    }

    /**
     * Text with links to the user agreement and the privacy policy.
     */
    private fun agreementText(activity: Activity, before: String, after: String): CharSequence = span {
        span(before)
        span("《用户协议》") {
            textColor = activity.resources.getColor(R.color.color_1e90ff)
            onClick = { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constant.serviceUrl))) }
        }
        span("和")
        span("《隐私政策》") {
            textColor = activity.resources.getColor(R.color.color_1e90ff)
            onClick = { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constant.privacyUrl))) }
        }
        span(after)
    }.build()

    /**
     * The first-launch user agreement and privacy policy.
     */
    fun showAgreementDialog(activity: Activity, onAgree: () -> Unit, onDisagree: () -> Unit) {
        val content = agreementText(
            activity,
            "欢迎使用天气早播报！在您使用前，请仔细阅读并充分理解",
            "。我们会按照其中的约定收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。"
        )
        show(create(activity, R.layout.dialog_agreement, "用户协议和隐私政策", content), onAgree, onDisagree)
    }

    /**
     * Offers an ad-free app for watching one reward video.
     */
    fun showAdVipDialog(activity: Activity, onWatch: () -> Unit) {
        show(
            create(activity, R.layout.dialog_show_ad_vip_dialog, "免广告特权", "观看一段激励视频，即可免除开屏广告和天气页的信息流广告"),
            onWatch
        )
    }

    /**
     * Explains a request before it is made; onOk goes on to it.
     */
    fun showConfirmDialog(activity: Activity, title: String, content: String, onOk: () -> Unit) {
        show(create(activity, R.layout.dialog_show_dialog, title, content), onOk)
    }

    /**
     * Shown while the system asks; the caller dismisses it.
     */
    fun showNoticeDialog(activity: Activity, title: String, content: String): Dialog {
        val dialog = create(activity, R.layout.dialog_show_dialog3, title, content)
        dialog.show()
        return dialog
    }

    /**
     * Asks the user to accept the agreement and privacy policy before logging in.
     */
    fun showPleaseReadAgreement(activity: Activity, onAgree: () -> Unit) {
        val content = agreementText(activity, "登录前请阅读并同意", "")
        show(create(activity, R.layout.dialog_please_read_xieyi, "请阅读并同意", content), onAgree)
    }
}
