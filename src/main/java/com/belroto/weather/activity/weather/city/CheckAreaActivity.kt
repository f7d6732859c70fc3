/*
 * Shows the areas of one city in a three-column grid and returns the tapped area to the caller.
 * The city arrives as a CityListBean under the "area" extra; its areaList feeds both the adapter
 * and the click handler. A tap puts the chosen element back under the same "area" key with
 * RESULT_OK and finishes. A GroMore feed is loaded into flContent once, after the grid is set up.
 */
package com.belroto.weather.activity.weather.city

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.adapter.city.CheckAreaAdapter
import com.belroto.weather.bean.CityListBean
import com.belroto.weather.databinding.ActivityCheckCityBinding

class CheckAreaActivity : BaseActivity() {

    private lateinit var binding: ActivityCheckCityBinding
    private lateinit var checkAreaAdapter: CheckAreaAdapter
    private lateinit var cityListBean: CityListBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckCityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the extra is missing or holds another type, so callers must pass a
        // CityListBean here.
        cityListBean = intent.getSerializableExtra("area") as CityListBean
        binding.inTitle.tvTitle.text = cityListBean.cityCn

        binding.inTitle.ivBack.setOnClickListener {
            finish()
        }

        initViews()
        addFeed()
    }

    private fun initViews() {
        binding.rvCity.layoutManager = GridLayoutManager(this, 3)
        val areaList = cityListBean.areaList
        checkAreaAdapter = CheckAreaAdapter(areaList)
        binding.rvCity.adapter = checkAreaAdapter

        checkAreaAdapter.setOnItemClickListener(object : CheckAreaAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent()
                // The position indexes the same areaList handed to the adapter, so the adapter
                // must keep that list's order.
                intent.putExtra("area", cityListBean.areaList[position])
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    private fun addFeed() {
        // Empties the container before the SDK fills it.
        binding.flContent.removeAllViews()
        GroMoreSdk.loadFeed(
            this@CheckAreaActivity,
            binding.flContent,
            object : FeedListener {
                override fun onFeedClose() {
                    // When the feed is closed, its slot is emptied and nothing is reloaded.
                    binding.flContent.removeAllViews()
                }

                override fun onFeedView(view: View?) {
                }
            })
    }
}
