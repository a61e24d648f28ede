/*
 * EventBus calls eventData on the main thread when a message's className equals the implementing
 * class name.
 */
package cn.torretia.newmymvpkotlin.eventbustool

/**
 * 观察者
 */
interface EventBusInterface {
    fun eventData(data: EventBusData)
}
