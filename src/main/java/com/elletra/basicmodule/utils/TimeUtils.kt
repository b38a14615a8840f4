/*
 * Formats Unix times as date strings and millisecond durations as clock-style strings. Times of
 * zero or less format to an empty string.
 */
package com.elletra.basicmodule.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    //如果传入的时间戳是秒，则需要*1000，Date初始化时间时候需要的是毫秒值
    fun getStrTime(time: Long, pattern: String = "yyyy-MM-dd"): String {
        if (time <= 0) {
            return ""
        } else {
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            // Here the time is taken as seconds, while getDateStrTime takes milliseconds.
            return simpleDateFormat.format(Date(time * 1000))
        }
    }

    fun getDateStrTime(time: Long): String {
        if (time <= 0) {
            return ""
        } else {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return simpleDateFormat.format(Date(time))
        }
    }


    /**
     * Splits a millisecond duration into hours, minutes and seconds by subtracting the larger
     * units. For example, 3,725,000 ms gives 1 h, 2 min and 5 s, returned as 01:02:05, while
     * 65,000 ms has no hour part and returns 01:05.
     */
    @JvmStatic
    fun setVideoTime(duration: Long): String {
        //小时
        val hours = duration / 1000 / 60 / 60
        //分钟
        val minutes = (duration - hours * 1000 * 60 * 60) / (1000 * 60)
        //秒
        val seconds = (duration - minutes * 1000 * 60 - hours * 1000 * 60 * 60) / 1000
        // Hours are zero-padded below 10, dropped entirely when zero, and printed unpadded above
        // 9.
        val sbHour = if (hours in 1..9) "0" + hours else if (hours > 9) hours.toString() else ""
        val sbMinus = if (minutes in 0..9) "0" + minutes else minutes.toString()
        val sbSeconds = if (seconds in 0..9) "0" + seconds else seconds.toString()
        return if (sbHour == "") "$sbMinus:$sbSeconds" else "$sbHour:$sbMinus:$sbSeconds"
    }

}
