/*
 * Collects a contact string and a feedback message, then submits them through the app repository
 * on an IO coroutine. The result comes back to the main thread: a failure goes to ErrorCodeUtils,
 * and success shows a confirmation and closes the screen. A counter under the message field
 * updates after each edit.
 */
package com.belroto.weather.activity.self

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.belroto.gmsdk.net.AdReportUtil
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.databinding.ActivityFeedbackBinding
import com.belroto.weather.utils.ErrorCodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedBackActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener reads it; reading it earlier throws.
     */
    lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.inTitle.tvTitle.text = "问题反馈"
        binding.inTitle.ivBack.setOnClickListener { finish() }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Shows the current length over 100; for example, 42 characters displays "42/100".
                binding.tvCount.text = "${binding.etContent.text.length}/100"
            }

        })
        binding.tvSubmit.setOnClickListener {
            // Both fields must be non-empty, though whitespace-only text still passes this check.
            if (binding.etPhone.text.isEmpty() || binding.etContent.text.isEmpty()) {
                Toast.makeText(this, "请填写反馈信息和联系方式！", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // Reports both values before the network submit, whatever that submit's outcome.
            AdReportUtil().upDataError("问题反馈->${binding.etPhone.text}---${binding.etContent.text}")
            // This scope is not bound to the activity's lifecycle, so the request runs on even if
            // the screen closes.
            CoroutineScope(Dispatchers.IO).launch {
                when (val response =
                    Repositories.appRepository.feedbackCreate(binding.etPhone.text.toString(), binding.etContent.text.toString())) {
                    is Result.Error -> {
                        // The error handler receives the activity as context, so it runs on the
                        // main thread.
                        withContext(Dispatchers.Main) {
                            ErrorCodeUtils.netWorkError(response.error.code, response.error.msg, this@FeedBackActivity)
                        }
                    }
                    is Result.Success -> {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@FeedBackActivity, "提交成功！", Toast.LENGTH_LONG).show()
                            // The screen closes only on success; on error the user stays on it
                            // with their input.
                            finish()
                        }
                    }
                }
            }
        }
    }
}
