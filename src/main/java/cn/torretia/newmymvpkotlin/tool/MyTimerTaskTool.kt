/*
 * Wraps a Kotlin lambda as a java.util.TimerTask so a Timer can schedule it; run just invokes the
 * lambda.
 */
package cn.torretia.newmymvpkotlin.tool

import java.util.TimerTask

/**
 * 用函数生成定时任务（在 Timer 线程执行）
 */
class MyTimerTaskTool(private val task: () -> Unit) : TimerTask() {
    override fun run() {
        task()
    }
}
