/*
 * Callback pair used for results: getData receives the data and getMessage receives an error text.
 * BaseViewCustom forwards each one to its matching lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**
 * 数据成功/失败回调
 */
interface BaseView<T> {
    fun getData(data: T)
    fun getMessage(message: String)
}

class BaseViewCustom<T>(getData: (T) -> Unit, getMessage: (String) -> Unit) : BaseView<T> {
    private val dataCall = getData
    private val messageCall = getMessage

    override fun getData(data: T) {
        dataCall(data)
    }

    override fun getMessage(message: String) {
        messageCall(message)
    }
}
