/*
 * Serializable snapshot of battery readings: charge level and scale, status, plug source, health,
 * voltage and temperature.
 */
package cn.torretia.newmymvpkotlin.data

import java.io.Serializable

data class BatteryData(
    val level: Int,
    val scale:Int,
    val technology:String,
    val status:Int,
    val plugged:Int,
    val  health:Int,
    val voltage:Int,
    val temperature:Double):Serializable
