/*
 * Shows the saved city list: the located city, if one is stored, followed by the user-added
 * cities. Both are read from MMKV as JSON and merged into one list for CityListAdapter. Tapping a
 * row posts a CityChangeEvent with the row position, then asks the host through OnFragmentListener
 * to switch to the weather screen. Deleting a row removes the matching added city from storage and
 * posts another event. The fragment subscribes to CityChangeEvent itself, so every such event,
 * including its own, reloads the list, and a feed ad is reloaded into flContent on each resume.
 */
package com.belroto.weather.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.weather.city.AddCityActivity
import com.belroto.weather.adapter.CityListAdapter
import com.belroto.weather.bean.AreaListBean
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.databinding.FragmentCityBinding
import com.belroto.weather.event.CityChangeEvent
import com.belroto.weather.values.MMKVConstant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CityFragment : BaseFragment() {

    private lateinit var binding: FragmentCityBinding
    private lateinit var cityListAdapter: CityListAdapter
    private var listener: OnFragmentListener? = null
    /**
     * Rebuilt from scratch by upDataCity; holds a LocationBean at index 0 when a located city is
     * stored, then AreaListBean entries in their stored order.
     */
    private lateinit var arrayList: ArrayList<Any>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCityBinding.inflate(inflater)
        // Paired with the unregister in onDestroy; while registered, onMessageEvent reloads the
        // list on every CityChangeEvent.
        EventBus.getDefault().register(this)
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.tvAddCity.setOnClickListener {
            startActivity(Intent(activity, AddCityActivity::class.java))
        }
        binding.rvCity.layoutManager = LinearLayoutManager(activity)
        cityListAdapter = CityListAdapter()
        binding.rvCity.adapter = cityListAdapter

        cityListAdapter.setOnItemClickListener(object : CityListAdapter.OnItemClickListener {
            // Position is the adapter index and counts the located city when present: with a
            // located city plus added cities A and B, tapping B gives 2.
            override fun onItemClick(position: Int, city: Any) {
                EventBus.getDefault()
                    .post(CityChangeEvent(false, false, false, position))
                listener?.onToWeatherFragment()
            }

            override fun onItemDelete(position: Int, city: Any) {
                val addCityJson: String?
                when (city) {
                    is LocationBean -> {
                        // The located city comes from LOCATION_CITY rather than ADD_CITY, so it is
                        // left untouched and only a toast is shown.
                        Toast.makeText(activity, "当前定位城市不可删除", Toast.LENGTH_LONG).show()
                        return
                    }

                    is AreaListBean -> {
                        addCityJson = MMKVUtil.getString(MMKVConstant.ADD_CITY)
                        var arrayBean = ArrayList<AreaListBean>()
                        if (!addCityJson.isNullOrEmpty()) {
                            arrayBean = Gson().fromJson(
                                addCityJson,
                                object : TypeToken<ArrayList<AreaListBean>>() {}.type
                            )
                        }
                        // Matches by areaCode and takes the first hit only; for stored [A(code 1),
                        // B(code 2)], deleting B sets i to 1 and leaves [A]. If no code matches,
                        // the list is written back unchanged.
                        var i = -1
                        for (j in arrayBean.indices) {
                            if (city.areaCode == arrayBean[j].areaCode) {
                                i = j
                                break
                            }
                        }
                        /* 如果有相同元素，对列表进行删减及更新 */
                        if (i >= 0) {
                            arrayBean.removeAt(i)
                        }
                        MMKVUtil.put(MMKVConstant.ADD_CITY, Gson().toJson(arrayBean))
                        EventBus.getDefault()
                            .post(CityChangeEvent(false, false, true, position))
                        // Reloads directly; the event posted above also reaches onMessageEvent,
                        // which reloads again.
                        upDataCity()
                        return
                    }

                }
            }

        })

        upDataCity()
    }

    private fun upDataCity() {
        // The located city goes first, so added cities start at index 1 when one is stored; a
        // missing or empty key simply skips its section.
        arrayList = ArrayList()
        //定位城市
        val locationJson = MMKVUtil.getString(MMKVConstant.LOCATION_CITY)
        if (!locationJson.isNullOrEmpty()) {
            val locationBean = Gson().fromJson(
                locationJson,
                LocationBean::class.java
            )
            arrayList.add(locationBean)
        }
        val addCityJson: String? = MMKVUtil.getString(MMKVConstant.ADD_CITY)
        val arrayBeanAdd = ArrayList<AreaListBean>()
        //更多城市
        if (!addCityJson.isNullOrEmpty()) {
            arrayBeanAdd.addAll(
                Gson().fromJson(
                    addCityJson,
                    object : TypeToken<ArrayList<AreaListBean>>() {}.type
                )
            )
            arrayList.addAll(arrayBeanAdd)
        }

        cityListAdapter.setList(arrayList)
    }

    private fun addFeed() {
        // Clears any previous ad so repeated resumes don't stack feeds; closing the ad empties the
        // container again.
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

    override fun onResume() {
        super.onResume()
        addFeed()
    }

    interface OnFragmentListener {
        fun onToWeatherFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CityChangeEvent) {
        upDataCity()
    }

    fun setOnFragmentListener(listener: CityFragment.OnFragmentListener) {
        this.listener = listener
    }
}
