package cn.torretia.newmymvpkotlin.eventbustool

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 简单的观察者管理：消息按类名投递，总在主线程回调
 */
object EventBus {
    private val observers = CopyOnWriteArrayList<EventBusInterface>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    //当前前台（最后一次 onResume）的类名
    @Volatile
    private var receptionDesk = ""

    /**
     * 注册观察者，重复注册只记一次
     */
    fun registerClass(eventBusInterface: EventBusInterface) {
        observers.addIfAbsent(eventBusInterface)
    }

    /**
     * 解除注册
     */
    fun unregisterClass(eventBusInterface: EventBusInterface) {
        observers.remove(eventBusInterface)
    }

    /**
     * 记录当前前台的接收者
     */
    fun setReceptionDesk(className: String) {
        receptionDesk = className
    }

    /**
     * 发送消息，交给类名等于 data.className 的观察者
     */
    fun postData(data: EventBusData) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(data)
        } else {
            handler.post { deliver(data) }
        }
    }

    private fun deliver(data: EventBusData) {
        // flag false: only when that class is the one in front
        if (!data.flag && receptionDesk != data.className) return
        for (observer in observers) {
            // Checked again, so an observer removed by an earlier one in this loop is skipped.
            if (observer.javaClass.name == data.className && observers.contains(observer)) {
                observer.eventData(data)
            }
        }
    }
}
