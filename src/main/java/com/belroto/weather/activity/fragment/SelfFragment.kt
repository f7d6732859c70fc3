/*
 * Builds the profile tab, whose click handlers open the login, settings or about screens or share
 * through WxUtils. Each resume refreshes the user header from MMKV and reloads a feed ad into
 * flContent. Login state is taken from APP_TOKEN: a non-empty token shows the stored user name and
 * avatar, while an empty one shows the login prompt and default icon.
 */
package com.belroto.weather.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.R
import com.belroto.weather.activity.self.AboutActivity
import com.belroto.weather.activity.self.LoginActivity
import com.belroto.weather.activity.self.SetActivity
import com.belroto.weather.databinding.FragmentSelfBinding
import com.belroto.weather.utils.WxUtils

class SelfFragment : BaseFragment() {

    private lateinit var binding: FragmentSelfBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSelfBinding.inflate(inflater)
        addViews()
        return binding.root
    }

    private fun addViews() {
        // Opens LoginActivity only when no token is stored; a tap while logged in does nothing.
        binding.llLogin.setOnClickListener {
            val token = MMKVUtil.getString(MMKVConstant.APP_TOKEN)
            //未登录状态
            if (token!!.isEmpty()) {
                startActivity(Intent(activity, LoginActivity::class.java))
            }

        }
        binding.llSet.setOnClickListener {
            startActivity(Intent(activity, SetActivity::class.java))
        }
        binding.llAbout.setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }
        binding.llShare.setOnClickListener {
            WxUtils.shareUrl(requireContext())
        }
    }

    /**
     * Called from onResume, so the header reflects a login or logout done in another activity.
     * With a token and an empty USER_NAME the fallback name is shown, and Glide falls back to
     * icon_login if the avatar fails to load.
     */
    private fun updataUser() {
        val token = MMKVUtil.getString(MMKVConstant.APP_TOKEN)
        if (token!!.length > 0) {
            val userName = MMKVUtil.getString(MMKVConstant.USER_NAME)
            if (userName!!.length > 0) {
                binding.ivUserName.text = MMKVUtil.getString(MMKVConstant.USER_NAME)
            } else {
                binding.ivUserName.text = "天气早播报"
            }
            Glide.with(requireActivity()).load(MMKVUtil.getString(MMKVConstant.USER_HEAD))
                .error(R.mipmap.icon_login)
                .into(binding.ivUserHead)
        } else {
            binding.ivUserName.text = "登录/注册"
            Glide.with(requireActivity())
                .load(R.mipmap.icon_login)
                .into(binding.ivUserHead)
        }
    }

    override fun onResume() {
        super.onResume()
        updataUser()
        addFeed()
    }

    private fun addFeed() {
        // Same pattern as the city tab: the container is cleared first so each resume shows one
        // feed, and cleared again when the ad is closed.
        binding.flContent.removeAllViews()
        GroMoreSdk.loadFeed(
            requireActivity(),
            binding.flContent,
            object : FeedListener {
                override fun onFeedView(feedContainer: View?) {}
                override fun onFeedClose() {
                    binding.flContent.removeAllViews()
                }
            })
    }
}
