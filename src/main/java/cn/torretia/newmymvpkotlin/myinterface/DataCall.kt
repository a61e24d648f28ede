/*
 * One-method data callback; DataCallCustom forwards postData to the lambda it holds.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**
 * 数据回调
 */
interface DataCall<T> {
    fun postData(data: T)
}

class DataCallCustom<T>(private val call: (T) -> Unit) : DataCall<T> {
    override fun postData(data: T) {
        call(data)
    }
}
