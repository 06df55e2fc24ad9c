/*
 * Resolves the user's city and its region code, and maps weather descriptions to drawable
 * resources. City data comes from the regions.json asset, parsed once by loadCityList into the
 * shared cityCache. getCityCode fills that cache on demand through BaseApplication.instance before
 * searching it. getSelectedCity prefers a stored selection, then the caller's default, then a
 * fixed city name. The two icon setters share the same sixteen weather names but pick home or mine
 * drawables for all but the first three.
 */
package com.raltetix.core.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.raltetix.core.R
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.CityCodeBean
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.LogUtils
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections

object WeatherIconHelper{

    /**
     * Holds the entries found under every top-level item of regions.json, sorted by
     * CityCodeComparator; it stays empty until loadCityList succeeds.
     */
    val cityCache: ArrayList<CityCodeBean> = ArrayList()

    /**
     * 获取用户选择的城市
     * @return String
     */
    fun getSelectedCity(defaultCity:String?): String {
        val aCache = ACache()
        // A stored selection under KEY_CACHE_SELECT_CITY wins; empty or missing values fall
        // through to defaultCity and finally to the fixed name.
        val selectCity = aCache.getString("KEY_CACHE_SELECT_CITY")
        if (!TextUtils.isEmpty(selectCity)){
            return  selectCity!!
        }
        if (!TextUtils.isEmpty(defaultCity)){
            return defaultCity!!
        }
        return "天津市"
    }

    /**
     * 获取城市Code
     * @param cityName 城市名
     * @return String
     */
    fun getCityCode(cityName:String):String{
        // The first lookup pays for reading and parsing the asset; later calls reuse cityCache.
        if (cityCache.isNullOrEmpty()){
            val application= BaseApplication.instance
            loadCityList(application)
        }
        // The search covers each cached entry and, when its own name differs, that entry's direct
        // children. The first match in sorted order wins, so a duplicated name always resolves to
        // the earlier entry.
        cityCache.forEach {bean ->
            if (bean.name == cityName){
                return bean.code
            }else{
                bean.children.forEach {child->
                    if (child.name == cityName){
                        return child.code
                    }
                }
            }
        }
        // Unmatched names fall back to this fixed code.
        return "120000"
    }

    fun loadCityList(context: Context): List<CityCodeBean>? {
        try {
            // Returning the filled cache keeps repeated calls from appending the asset's entries a
            // second time.
            if (!cityCache.isNullOrEmpty()) return cityCache
            val stime = System.currentTimeMillis()
            val builder = StringBuilder()
            val assetManager = context.assets
            val reader = InputStreamReader(
                assetManager.open("regions.json"),
                "UTF-8"
            )
            val bf = BufferedReader(reader)
            // Lines are concatenated without separators, which JSON parsing tolerates.
            while (true) {
                val line = bf.readLine() ?: break
                builder.append(line)
            }
            bf.close()
            reader.close()
            val parser = Gson()
            val provinceList: Array<CityCodeBean> = parser.fromJson(builder.toString(), Array<CityCodeBean>::class.java)

            // Only each top-level item's children are kept; the top-level items themselves never
            // enter the cache, so getCityCode reaches the next level down through those children.
            for (bean in provinceList) {
                cityCache.addAll(bean.children)
            }

            Collections.sort(
                cityCache,
                CityCodeComparator()
            ) // 给cityList排序
            LogUtils.logWarn("CityUtils.getCityList cityList.size=" + cityCache.size + " ,time=" + (System.currentTimeMillis() - stime) + " fitstItem=" + (cityCache[0].name))
            return cityCache
        } catch (e: IOException) {
        }
        // An unreadable asset is swallowed and reported as null, leaving cityCache empty, so the
        // next getCityCode call tries again.
        return null
    }


    /**
     * 设置主页天气ICon
     * @param imgWeather ImageView?
     * @param weather String
     */
    fun setHomeWeatherIcon(imgWeather: ImageView?, weather:String){
        // Names not listed leave the current image untouched, and a null view makes every branch a
        // no-op.
        when (weather){
            "晴" ->  /*1*/  imgWeather?.setImageResource(R.drawable.ic_weather_qing)
            "阴天" ->  /*2*/  imgWeather?.setImageResource(R.drawable.ic_weather_ying)
            "多云" ->  /*3*/  imgWeather?.setImageResource(R.drawable.ic_weather_duoyun)
            "阵雨" ->  /*4*/  imgWeather?.setImageResource(R.drawable.ic_weather_zhenyu_home)
            "中雨" ->  /*5*/  imgWeather?.setImageResource(R.drawable.ic_weather_zhongyu_home)
            "大雨" ->  /*6*/  imgWeather?.setImageResource(R.drawable.ic_weather_dayu_home)
            "台风" ->  /*7*/  imgWeather?.setImageResource(R.drawable.ic_weather_taifeng_home)
            "暴雨" ->  /*8*/  imgWeather?.setImageResource(R.drawable.ic_weather_baoyu_home)
            "小雨" ->  /*9*/  imgWeather?.setImageResource(R.drawable.ic_weather_xiaoyu_home)
            "中雪" ->  /*10*/  imgWeather?.setImageResource(R.drawable.ic_weather_zhongxue_home)
            "大雪" ->  /*11*/  imgWeather?.setImageResource(R.drawable.ic_weather_daxue_home)
            "小雪" ->  /*12*/  imgWeather?.setImageResource(R.drawable.ic_weather_xiaoxue_home)
            "暴雪" ->  /*13*/  imgWeather?.setImageResource(R.drawable.ic_weather_baoxue_home)
            "雾霾" ->  /*14*/  imgWeather?.setImageResource(R.drawable.ic_weather_wumai_home)
            "雨夹雪" ->  /*15*/  imgWeather?.setImageResource(R.drawable.ic_weather_yujiaxue_home)
            "雷阵雨" ->  /*16*/  imgWeather?.setImageResource(R.drawable.ic_weather_leizhenyu_home)
        }
    }

    /**
     * 设置我的界面的天气图标
     * @param imgWeather ImageView
     * @param weather String?
     */
    fun setMineWeatherIcon(imgWeather:ImageView, weather:String?){
        // Unlike the home variant, any other value, null included, falls back to ic_weather_qing.
        when (weather){
            "晴" ->  /*1*/  imgWeather?.setImageResource(R.drawable.ic_weather_qing)
            "阴天" ->  /*2*/  imgWeather?.setImageResource(R.drawable.ic_weather_ying)
            "多云" ->  /*3*/  imgWeather?.setImageResource(R.drawable.ic_weather_duoyun)
            "阵雨" ->  /*4*/  imgWeather?.setImageResource(R.drawable.ic_weather_zhenyu_mine)
            "中雨" ->  /*5*/  imgWeather?.setImageResource(R.drawable.ic_weather_zhongyu_mine)
            "大雨" ->  /*6*/  imgWeather?.setImageResource(R.drawable.ic_weather_dayu_mine)
            "台风" ->  /*7*/  imgWeather?.setImageResource(R.drawable.ic_weather_taifeng_mine)
            "暴雨" ->  /*8*/  imgWeather?.setImageResource(R.drawable.ic_weather_baoyu_mine)
            "小雨" ->  /*9*/  imgWeather?.setImageResource(R.drawable.ic_weather_xiaoyu_mine)
            "中雪" ->  /*10*/ imgWeather?.setImageResource(R.drawable.ic_weather_zhongxue_mine)
            "大雪" ->  /*11*/ imgWeather?.setImageResource(R.drawable.ic_weather_daxue_mine)
            "小雪" ->  /*12*/ imgWeather?.setImageResource(R.drawable.ic_weather_xiaoxue_mine)
            "暴雪" ->  /*13*/ imgWeather?.setImageResource(R.drawable.ic_weather_baoxue_mine)
            "雾霾" ->  /*14*/ imgWeather?.setImageResource(R.drawable.ic_weather_wumai_mine)
            "雨夹雪" ->  /*15*/ imgWeather?.setImageResource(R.drawable.ic_weather_yujiaxue_mine)
            "雷阵雨" ->  /*16*/ imgWeather?.setImageResource(R.drawable.ic_weather_leizhenyu_mine)
            else ->     imgWeather?.setImageResource(R.drawable.ic_weather_qing)
        }
    }
}
