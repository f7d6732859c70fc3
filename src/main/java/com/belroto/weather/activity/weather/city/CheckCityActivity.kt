/*
 * First step of a two-level picker. It lists a province's cities from the "city" extra and opens
 * CheckAreaActivity with request code 1 for the tapped city. It relays the AreaListBean returned
 * from that screen to its own caller under "area" with RESULT_OK, then finishes. Pressing back
 * here finishes without setting a result, so the caller gets Android's default RESULT_CANCELED. A
 * GroMore feed fills flContent, as on the area screen.
 */
package com.belroto.weather.activity.weather.city

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.adapter.city.CheckCityAdapter
import com.belroto.weather.bean.AreaListBean
import com.belroto.weather.bean.ProveListBean
import com.belroto.weather.databinding.ActivityCheckCityBinding

class CheckCityActivity : BaseActivity() {

    private lateinit var binding: ActivityCheckCityBinding
    private lateinit var checkCityAdapter: CheckCityAdapter
    private lateinit var proveListBean: ProveListBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckCityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws unless the caller passed a ProveListBean under "city".
        proveListBean = intent.getSerializableExtra("city") as ProveListBean
        binding.inTitle.tvTitle.text = proveListBean.provCn

        binding.inTitle.ivBack.setOnClickListener {
            finish()
        }

        initViews()
        addFeed()
    }

    private fun initViews() {
        binding.rvCity.layoutManager = GridLayoutManager(this, 3)
        val cityList = proveListBean.cityList
        checkCityAdapter = CheckCityAdapter(cityList)
        binding.rvCity.adapter = checkCityAdapter

        checkCityAdapter.setOnItemClickListener(object : CheckCityAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The element sent on is a city, passed under the "area" key because that is the
                // key CheckAreaActivity reads.
                val bean = proveListBean.cityList[position]
                val intent = Intent(this@CheckCityActivity, CheckAreaActivity::class.java)
                intent.putExtra("area", bean)
                // Request code 1 must match the check in onActivityResult, or the picked area is
                // never relayed.
                startActivityForResult(intent, 1)
            }
        })
    }

    // Passes the area picked in CheckAreaActivity back to the caller
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as backing out of the area screen, keeps this screen open so
        // another city can be picked.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // CheckAreaActivity attaches an intent whenever it returns RESULT_OK, so data is
            // present on this path.
            val bean = data!!.getSerializableExtra("area") as AreaListBean
            val intent = Intent()
            intent.putExtra("area", bean)
            setResult(RESULT_OK, intent)
            // Finishing here closes both pickers, so the caller receives the area directly.
            finish()
        }
    }

    private fun addFeed() {
        binding.flContent.removeAllViews()
        GroMoreSdk.loadFeed(
            this@CheckCityActivity,
            binding.flContent,
            object : FeedListener {
                override fun onFeedClose() {
                    // Closing the feed empties its slot, with no reload.
                    binding.flContent.removeAllViews()
                }

                override fun onFeedView(view: View?) {
                }
            })
    }
}
