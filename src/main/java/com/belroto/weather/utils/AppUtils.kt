/*
 * Reads the install channel name and starts location tracking once fine location permission is
 * held. When the permission is missing, each location method first shows a confirm dialog. On
 * confirm it shows a notice dialog, asks PermissionX for ACCESS_FINE_LOCATION, and in the result
 * callback dismisses the notice and starts location. The same activity is used for the dialogs,
 * the permission request and the location manager.
 */
package com.belroto.weather.utils

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.belroto.weather.dialog.DialogHelper
import com.belroto.weather.manager.AmapManager
import com.belroto.weather.manager.AmapManager2

object AppUtils {
    fun getChannelName(context: Context): String {
        // A missing or empty channel falls back to "000", so callers never get an empty name.
        val channel: String? = ChannelReaderUtil.getChannel(context)
        return if (channel.isNullOrEmpty()) "000" else channel
    }

    /**
     * 获取定位信息
     */
    fun getLocation(
        activity: FragmentActivity
    ) {
        // With the permission already granted, no dialog is shown and location starts at once.
        if (PermissionX.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AmapManager().startLocation(activity)
        } else {
            DialogHelper.showConfirmDialog(
                activity,
                "定位权限使用说明",
                "为了给用户提供实时当前位置的天气查询服务，我们需要访问您的位置信息获取您的位置定位权限，我们会向您请求授权位置权限"
            ) {
                // The notice stays on screen while the system permission prompt is shown, and is
                // closed in the request callback below.
                val dialog = DialogHelper.showNoticeDialog(
                    activity,
                    "定位权限使用说明",
                    "为了给用户提供实时当前位置的天气查询服务，我们需要访问您的位置信息获取您的位置定位权限，我们会向您请求授权位置权限"
                )
                PermissionX.init(activity)
                    .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .request { _, _, _ ->
                        dialog.dismiss()
                        AmapManager().startLocation(activity)
                    }
            }
        }
    }

    /**
     * 获取定位信息
     */
    fun getLocation2(
        activity: FragmentActivity
    ) {
        // Same flow as getLocation, but it uses AmapManager2.startLocation and a shorter first
        // dialog text.
        if (PermissionX.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AmapManager2().startLocation(activity)
        } else {
            DialogHelper.showConfirmDialog(
                activity,
                "定位权限使用说明",
                "为了给用户提供实时当前位置的天气查询服务，本App需要获取您的位置定位权限，我们会向您请求授权位置权限"
            ) {
                // The notice uses the same longer text as getLocation.
                val dialog = DialogHelper.showNoticeDialog(
                    activity,
                    "定位权限使用说明",
                    "为了给用户提供实时当前位置的天气查询服务，我们需要访问您的位置信息获取您的位置定位权限，我们会向您请求授权位置权限"
                )
                PermissionX.init(activity)
                    .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .request { _, _, _ ->
                        dialog.dismiss()
                        AmapManager2().startLocation(activity)
                    }
            }
        }
    }
}
