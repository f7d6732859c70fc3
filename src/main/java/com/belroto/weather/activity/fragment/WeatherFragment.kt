/*
 * Shows one swipeable weather page per city and keeps those pages in step with city changes
 * announced over EventBus. At creation, addData reads the located city and the added cities from
 * MMKV as JSON and builds one WeatherDayFragment for each. initViews then hands both lists to a
 * FragmentStateAdapter on the ViewPager2. CityChangeEvent handlers edit the two lists together,
 * notify the adapter and pick the page to show. The fragment registers with EventBus when its view
 * is created and unregisters in onDestroy.
 */
package com.belroto.weather.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.fragment.weather.WeatherDayFragment
import com.belroto.weather.bean.AreaListBean
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.databinding.FragmentWeatherBinding
import com.belroto.weather.event.CityChangeEvent
import com.belroto.weather.values.MMKVConstant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeatherFragment : BaseFragment() {

    private lateinit var binding: FragmentWeatherBinding

    /**
     * Parallel to arrayList: entry i here is the page for entry i there, so every edit must touch
     * both lists at the same index.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Holds a LocationBean for the located city, and an AreaListBean for each added city or for
     * the fallback city.
     */
    private val arrayList = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWeatherBinding.inflate(inflater)
        // Registering makes onMessageEvent receive CityChangeEvent posts until onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        initViews()
        return binding.root
    }

    private fun initViews() {
        addData()
        // addData always leaves at least one page, so the limit is at least 1. With a located city
        // and two added cities it is 3, which keeps every page alive while swiping.
        binding.viewPager2.offscreenPageLimit = fragments.size
        // Pages are owned by childFragmentManager and bound to this fragment's lifecycle.
        binding.viewPager2.adapter = object : FragmentStateAdapter(childFragmentManager,lifecycle){
            override fun getItemCount(): Int {
                // The count comes from arrayList while createFragment indexes fragments, so the
                // two lists must stay the same length.
                return arrayList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            // A page's id is its fragment's, so after an insert or a removal each page keeps its
            // own fragment instead of the one that stood at its position.
            override fun getItemId(position: Int): Long {
                return fragments[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return fragments.any { it.hashCode().toLong() == itemId }
            }
        }
    }

    private fun addData(){
        // The located city is stored as a single JSON object, and the added cities as a JSON
        // array.
        var location = MMKVUtil.getString(MMKVConstant.LOCATION_CITY)
        if (!location.isNullOrEmpty()) {
            val bean = Gson().fromJson(location, LocationBean::class.java)
            arrayList.add(bean)
        }
        var addCity = MMKVUtil.getString(MMKVConstant.ADD_CITY)
        if (!addCity.isNullOrEmpty()) {
            val areaListBeans: ArrayList<AreaListBean> = Gson().fromJson(addCity, object : TypeToken<ArrayList<AreaListBean>>() {}.type)
            arrayList.addAll(areaListBeans)
        }

        // When neither key holds data, one hard-coded AreaListBean is added so the pager never
        // starts empty.
        if (arrayList.isEmpty()){
            val bean = AreaListBean("beijing", "北京", "110000", "101010100", "beijing", "北京", "beijing", "北京")
            arrayList.add(bean)
        }
        // Fragments are created in arrayList order, so the located city, when present, is page 0,
        // followed by the added cities in their stored order.
        for (item in arrayList) {
            var isFirstLocation = false
            var city = "北京"
            var areaCode = "110000"
            // Only the located city's page gets isFirstLocation = true.
            if (item is LocationBean) {
                city = item.areaCn
                areaCode = item.areaCode
                isFirstLocation = true
            } else if (item is AreaListBean) {
                city = item.areaCn
                areaCode = item.areaCode
            }
            fragments.add(WeatherDayFragment.newInstance(city, areaCode, isFirstLocation))
        }
    }

    /**
     * Runs on the main thread, so the handler can touch the pager directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CityChangeEvent) {
        // The flags are checked in order, so only the first true one among isLocation, isAdd and
        // isDel is acted on.
        if (event.isLocation){
            var location = MMKVUtil.getString(MMKVConstant.LOCATION_CITY)
            if (!location.isNullOrEmpty()) {
                val bean = Gson().fromJson(location, LocationBean::class.java)
                // The located city is page 0 of both lists. A new location replaces it, and its
                // page reloads itself through the WeatherRefreshEvent that follows.
                if (arrayList.firstOrNull() is LocationBean) {
                    arrayList[0] = bean
                } else {
                    arrayList.add(0, bean)
                    fragments.add(0, WeatherDayFragment.newInstance(bean.areaCn, bean.areaCode, true))
                }
            }
            binding.viewPager2.adapter!!.notifyDataSetChanged()
            binding.viewPager2.setCurrentItem(0)
        }else if (event.isAdd) {
            // The newest added city is taken to be the last element of the stored array. It is
            // appended and then shown.
            var addCity = MMKVUtil.getString(MMKVConstant.ADD_CITY)
            if (!addCity.isNullOrEmpty()) {
                val areaListBeans: ArrayList<AreaListBean> = Gson().fromJson(addCity, object : TypeToken<ArrayList<AreaListBean>>() {}.type)
                arrayList.add(areaListBeans[areaListBeans.size -1])
                fragments.add(WeatherDayFragment.newInstance(areaListBeans[areaListBeans.size -1].areaCn, areaListBeans[areaListBeans.size -1].areaCode, false))
            }
            binding.viewPager2.adapter!!.notifyDataSetChanged()
            binding.viewPager2.setCurrentItem(arrayList.size -1)
        }else if(event.isDel) {
            // Needs a non-null position inside both lists. The same index is removed from each,
            // and the pager returns to page 0.
            arrayList.removeAt(event.position!!)
            fragments.removeAt(event.position!!)
            binding.viewPager2.adapter!!.notifyDataSetChanged()
            binding.viewPager2.setCurrentItem(0)
        }else {
            // Any other event only refreshes the pager and jumps to event.position, which must be
            // non-null.
            binding.viewPager2.adapter!!.notifyDataSetChanged()
            binding.viewPager2.setCurrentItem(event.position!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus holds no reference to the destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

}
