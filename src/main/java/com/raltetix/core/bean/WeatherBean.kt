package com.raltetix.core.bean

/**
 * Temperatures are whole degrees; bindWeatherText prints them as "min℃~max℃".
 */
data class WeatherBean(
    //高温 (摄氏度)
    val tempMax:Int,
    //低温(摄氏度)
    val tempMin:Int,
    //天气类型
    val type:String
)
