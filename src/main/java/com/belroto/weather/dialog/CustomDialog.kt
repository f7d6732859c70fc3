/*
 * Full-screen dialog whose window settings are applied inside show(), so the two properties below
 * must be set before showing.
 */
package com.belroto.weather.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.belroto.weather.R

class CustomDialog(context: Context) : Dialog(context,R.style.customDialogStyle) {
    /**
     * 是否设置透明状态栏，默认透明
     */
    var isSetTranslucentStatusBar: Boolean = true

    /**
     * 画面昏暗程度，默认0.5f
     */
    var dimAmount: Float = 0.5f
    override fun show() {
        window?.let {
            // Window changes happen before super.show(); if the window is null, the dialog shows
            // without them.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            if (isSetTranslucentStatusBar){
                it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            it.setDimAmount(dimAmount)
        }
        super.show()
    }
}
