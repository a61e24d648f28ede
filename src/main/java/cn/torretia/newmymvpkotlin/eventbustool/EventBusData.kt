package cn.torretia.newmymvpkotlin.eventbustool

/**
 * 观察者消息
 * @param data 数据
 * @param className 接收者的完整类名
 * @param flag true 所有该类的观察者都接收；false 只在它是当前前台接收者时接收
 */
data class EventBusData(val data: Any, val className: String, val flag: Boolean)
