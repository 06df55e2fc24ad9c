/*
 * Turns millisecond values into display strings. format gives a zero-padded minutes:seconds
 * duration, and formatRelativeTime gives a Chinese relative label, or a date, measured against the
 * current clock.
 */
package com.raltetix.core.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 格式化时间格式
 */
object TimeFormatter {
    /**
     * 将毫秒转换为格式化的时间 0m:0s
     * @param milliseconds Int
     * @return String
     */
    @JvmStatic
    fun format(milliseconds: Int): String {
        val duration = StringBuilder()
        val min: Int = (milliseconds / (60 * 1000))
        val sec_tmp = (milliseconds % (60 * 1000)).toFloat()// 获取类型为float
        // Seconds are rounded, not truncated: 125600 ms gives min 2 and a remainder of 5600, and
        // 5.6 rounds to 6, so the result is "02:06".
        val sec = (Math.round(sec_tmp / 1000)).toInt() // 四舍五入获取秒数
        // 如果分钟小于10，补0
        if (min < 10) {
            duration.append("0")
        }
        duration.append("$min:")
        // 如果秒数小于10，补0
        if (sec < 10) {
            duration.append("0")
        }
        duration.append(sec)
        return duration.toString()
    }


    /**
     * 将毫秒转换为相对时间
     * @return String
     */
    fun formatRelativeTime(releaseTime:Long): String? {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        // 计算差值
        val timeDifference = currentTime - releaseTime

        // 定义时间单位的常量
        val minute = (60 * 1000).toLong()
        val hour: Long = minute * 60
        val day = hour * 24
        // This span is five days, so a difference of 4 days reads "4天前", while 5 days or more
        // falls through to the yyyy.MM.dd date; a future releaseTime gives a negative difference
        // and lands in the first branch.
        val week = day * 5

        // 根据时间差返回不同的表达形式
        when {
            timeDifference < minute -> {
                return "刚刚"
            }
            timeDifference < hour -> {
                return "${timeDifference / minute}分钟前"
            }
            timeDifference < day -> {
                return "${timeDifference / hour}小时前"
            }
            timeDifference < week -> {
                return "${timeDifference / day}天前"
            }
            else -> {
                return SimpleDateFormat("yyyy.MM.dd").format(Date(releaseTime))
            }
        }
    }

}
