/*
 * Shows the about screen, with links that open in the browser and a check for a newer app version.
 * onCreate sets the title, the version label and the click handlers, then calls getVersion.
 * getVersion fetches the latest version from the app repository and stores it in newVerisionBean,
 * which the version row's click handler reads. Until that request succeeds, the click handler
 * compares against the default bean.
 */
package com.belroto.weather.activity.self

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.belroto.network.model.app.NewVerisionBean
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import com.belroto.weather.BuildConfig
import com.belroto.weather.R
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.databinding.ActivityAboutBinding
import com.belroto.weather.utils.AppUtils
import com.belroto.weather.utils.ErrorCodeUtils
import com.belroto.weather.values.Constant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutActivity : BaseActivity() {

    lateinit var binding: ActivityAboutBinding
    /**
     * Replaced only when getNewVersion succeeds. Before that, the click handler compares against
     * this default instance.
     */
    var newVerisionBean: NewVerisionBean = NewVerisionBean()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.inTitle.tvTitle.text = "关于"
        binding.inTitle.ivBack.setOnClickListener { finish() }
        // The version text is a fixed string with the channel name from AppUtils appended.
        binding.tvAppMsg.text = "V1.00.02 C" + AppUtils.getChannelName(this)
        // Each link row opens its URI with an ACTION_VIEW intent, which hands it to whatever app
        // handles that URI.
        binding.llService.setOnClickListener {
            val uri: Uri = Uri.parse(Constant.serviceUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        binding.tvLink.setOnClickListener {
            val uri: Uri = Uri.parse("https://beian.miit.gov.cn/#/Integrated/index")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        binding.llPrivacy.setOnClickListener {
            val uri: Uri = Uri.parse(Constant.privacyUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        binding.llVerison.setOnClickListener {
            // A versionNo above BuildConfig.VERSION_CODE opens homeUrl in the browser. Any other value shows a toast.
            if (newVerisionBean.versionNo > BuildConfig.VERSION_CODE){
                val uri: Uri = Uri.parse(Constant.homeUrl)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }else {
                Toast.makeText(this , "已是最新版本" , Toast.LENGTH_LONG).show()
            }
        }
        getVersion()
    }

    private fun getVersion() {
        // The request runs on the IO dispatcher. Both the error report and the label update switch
        // to Main. The activity's scope ends with it, so no answer reaches a closed screen.
        lifecycleScope.launch(Dispatchers.IO) {
            // Result is sealed into Error and Success here, so the when handles both outcomes.
            when (val result = Repositories.appRepository.getNewVersion()) {
                is Result.Error -> {
                    withContext(Dispatchers.Main) {
                        ErrorCodeUtils.netWorkError(result.error.code, result.error.msg, this@AboutActivity)
                    }
                }
                is Result.Success -> {
                    // The Success data must be non-null. The assignment happens before the switch
                    // to Main, so a click on the version row after this point sees the new value.
                    newVerisionBean = result.data!!
                    withContext(Dispatchers.Main) {
                        // The label uses the same comparison as the click handler. For example, a
                        // versionNo one above VERSION_CODE shows the new version number in the
                        // red-toned color.
                        if (newVerisionBean.versionNo > BuildConfig.VERSION_CODE) {
                            binding.tvNewVersion.text = "有新版本" + newVerisionBean.versionNo.toString()
                            binding.tvNewVersion.setTextColor(getColor(R.color.color_fa3a3a))
                        } else {
                            binding.tvNewVersion.text = "已是最新版本"
                            binding.tvNewVersion.setTextColor(getColor(R.color.color_333333))
                        }
                    }
                }
            }
        }
    }
}
