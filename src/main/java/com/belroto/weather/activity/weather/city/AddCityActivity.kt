/*
 * Lets the user add a city to a saved list in one of three ways: picking a province in a grid and
 * then an area in CheckCityActivity, typing into a search box filtered over area.json, or using
 * the device location. The city.json and area.json assets are parsed with Gson when the screen
 * opens. A chosen AreaListBean is appended to the JSON list stored under ADD_CITY in MMKV, a
 * CityChangeEvent is posted, and the screen closes. The activity stays registered on EventBus from
 * onCreate to onDestroy, which is how location results reach onMessageEvent. When opened with
 * isFromSplash, the back button is hidden, location is requested at once, and closing also starts
 * MainActivity.
 */
package com.belroto.weather.activity.weather.city

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.network.cache.MMKVUtil
import com.belroto.weather.activity.BaseActivity
import com.belroto.weather.activity.MainActivity
import com.belroto.weather.adapter.city.AddCityAdapter
import com.belroto.weather.adapter.city.SearchCityAdapter
import com.belroto.weather.bean.AreaListBean
import com.belroto.weather.bean.LocationBean
import com.belroto.weather.bean.ProveListBean
import com.belroto.weather.databinding.ActivityAddCityBinding
import com.belroto.weather.event.CityChangeEvent
import com.belroto.weather.utils.AppUtils
import com.belroto.weather.values.Common
import com.belroto.weather.values.MMKVConstant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 添加城市
 */
class AddCityActivity : BaseActivity() {

    private lateinit var binding: ActivityAddCityBinding

    /**
     * Read once from the intent in onCreate. It decides whether back is shown, whether location is
     * requested or an interstitial ad is loaded, and whether finishActivity starts MainActivity.
     */
    private var isFromSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isFromSplash = intent.getBooleanExtra("isFromSplash", false)
        // Paired with the unregister in onDestroy, so onMessageEvent receives CityChangeEvent only
        // while this activity exists.
        EventBus.getDefault().register(this)
        binding.inTitle.tvTitle.text = "添加城市"
        binding.inTitle.ivBack.setOnClickListener {
            finishActivity()
        }
        initViews()
        if (isFromSplash) {
            binding.inTitle.ivBack.visibility = View.INVISIBLE
            AppUtils.getLocation(this)
        } else {
            binding.inTitle.ivBack.visibility = View.VISIBLE
            GroMoreSdk.loadInsert(this, object : InsertListener {
                override fun onInsertOver() {

                }
            })
        }
    }

    /**
     * initViews replaces this list, and the grid click handler indexes into the same instance, so
     * an adapter position maps straight to a province.
     */
    private var allCityList = arrayListOf<ProveListBean>()
    private var allAreaList = arrayListOf<AreaListBean>()
    private lateinit var addCityAdapter: AddCityAdapter
    private lateinit var searchCityAdapter: SearchCityAdapter
    private fun initViews() {
        val cityStr = assets.open("city.json").bufferedReader().use { it.readText() }
        // The TypeToken keeps the generic ArrayList element type, which a plain class literal
        // would lose to erasure.
        allCityList = Gson().fromJson<ArrayList<ProveListBean>>(cityStr, object : TypeToken<ArrayList<ProveListBean?>?>() {}.type)

        val areaStr = assets.open("area.json").bufferedReader().use { it.readText() }
        allAreaList = Gson().fromJson<ArrayList<AreaListBean>>(areaStr, object : TypeToken<ArrayList<AreaListBean?>?>() {}.type)

        //获取定位信息
        val localCityStr = MMKVUtil.getString(MMKVConstant.LOCATION_CITY)
        // Runs only when a location was cached earlier; this label shows city-area, while
        // onMessageEvent shows province-city-area.
        if (localCityStr.isNullOrEmpty().not()) {
            val locationBean = Gson().fromJson(localCityStr, LocationBean::class.java)
            binding.tvLocation.text = locationBean.cityCn + "-" + locationBean.areaCn
        }

        //添加城市
        binding.rvCity.layoutManager = GridLayoutManager(this, 3)
        addCityAdapter = AddCityAdapter(allCityList)
        binding.rvCity.adapter = addCityAdapter
        //添加城市的点击事件
        addCityAdapter.setOnItemClickListener(object : AddCityAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val proveListBean = allCityList[position]
                val intent = Intent(this@AddCityActivity, CheckCityActivity::class.java)
                intent.putExtra("city", proveListBean)
                // Request code 1 is the one onActivityResult checks before reading the chosen
                // area.
                startActivityForResult(intent, 1)
            }
        })

        //搜索框
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // An empty box only hides the results view; the adapter keeps its last list until
                // the next non-empty query.
                if (binding.etSearch.text.isNullOrEmpty()) {
                    binding.rvSearch.visibility = View.GONE
                } else {
                    binding.rvSearch.visibility = View.VISIBLE
                    //模拟进行搜索，查看搜索的内容，点击后，进行添加。
                    val areaList = arrayListOf<AreaListBean>()
                    val search = binding.etSearch.text
                    for (i in allAreaList.indices) {
                        // A row matches when the query is a substring of its province, city or
                        // area name. A query equal to a city name therefore lists every area of
                        // that city, and the match is case-sensitive.
                        if (allAreaList[i].provCn.contains(search) || allAreaList[i].cityCn.contains(search) || allAreaList[i].areaCn.contains(search)) {
                            areaList.add(allAreaList[i])
                        }
                    }
                    // searchCityAdapter is assigned after this watcher is registered; it is read
                    // only on later text edits.
                    searchCityAdapter.setList(areaList)
                }
            }
        })
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        searchCityAdapter = SearchCityAdapter()
        binding.rvSearch.adapter = searchCityAdapter
        searchCityAdapter.setOnItemClickListener(object : SearchCityAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, areaListBean: AreaListBean) {
                addCity(areaListBean)
            }
        })
        // Tapping the location row requests location again; the result comes back through
        // onMessageEvent.
        binding.llLocation.setOnClickListener {
            AppUtils.getLocation(this@AddCityActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //当前页面添加城市去完成。
            val areaListBean = data!!.getSerializableExtra("area") as AreaListBean
            addCity(areaListBean)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cityChangeEvent: CityChangeEvent) {
        if (cityChangeEvent.isLocation) {
            //界面赋值、关闭，打开天气
            val locationBean = Common.locationBean
            // All three names must be non-empty. Otherwise the label resets to the placeholder and
            // the screen stays open.
            if (locationBean != null
                && locationBean.provCn.isNotEmpty() && locationBean.cityCn.isNotEmpty()
                && locationBean.areaCn.isNotEmpty()
            ) {
                binding.tvLocation.text = locationBean.provCn + "-" + locationBean.cityCn + "-" + locationBean.areaCn
                // A resolved location closes the screen without adding anything to the ADD_CITY
                // list here.
                finishActivity() //关闭当前页面、打开天气界面
            } else {
                binding.tvLocation.text = "我的位置"
            }
        }
    }

    private fun finishActivity() {
        // Only the splash path starts MainActivity before finishing; otherwise the screen just
        // closes.
        if (isFromSplash) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * 添加城市的方法
     */
    private fun addCity(areaListBean: AreaListBean) {
        // This is a read-modify-write of the whole JSON list. A missing or empty value starts from
        // an empty list.
        val addCityStr = MMKVUtil.getString(MMKVConstant.ADD_CITY)
        var addCityList = arrayListOf<AreaListBean>()
        if (addCityStr.isNullOrEmpty().not()) {
            addCityList = Gson().fromJson<ArrayList<AreaListBean>>(addCityStr, object : TypeToken<ArrayList<AreaListBean?>?>() {}.type)
        }
        if (addCityList.size > 0) {
            for (i in addCityList.indices) {
                // Duplicates are detected by areaCode alone. On a match a toast is shown and the
                // method returns, so nothing is saved and the screen stays open.
                if (addCityList[i].areaCode == areaListBean.areaCode) { //相同城市无法添加
                    Toast.makeText(this, "当前城市已存在，请务重复添加！", Toast.LENGTH_LONG).show()
                    return
                }
            }
        }
        addCityList.add(areaListBean)
        // The entire list is rewritten. For example, two saved cities plus the new one store a
        // three-element JSON array.
        MMKVUtil.put(MMKVConstant.ADD_CITY, Gson().toJson(addCityList))
        // The event is posted only after saving, so subscribers that read ADD_CITY see the new
        // entry.
        EventBus.getDefault().post(
            CityChangeEvent(
                false,
                true,
                false,
                0
            )
        )
        finishActivity()
    }


}
