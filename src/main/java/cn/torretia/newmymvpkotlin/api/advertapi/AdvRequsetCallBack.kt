/*
 * Retrofit callback for the advert API that sends data from a 200 response to onData and turns
 * every other result into a message for onError. Both handlers come from setCall and are optional,
 * so results that arrive before setCall is called are dropped.
 */
package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.data.liyaodata.BaseContentBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 广告接口回调：code 200 交给onData，其它交给onError；已取消的请求不回调
 */
class AdvRequsetCallBack<T> : Callback<BaseContentBean<T>> {
    private var onData: ((T) -> Unit)? = null
    private var onError: ((String) -> Unit)? = null

    fun setCall(onData: (T) -> Unit, onError: (String) -> Unit): AdvRequsetCallBack<T> {
        this.onData = onData
        this.onError = onError
        return this
    }

    override fun onResponse(call: Call<BaseContentBean<T>>, response: Response<BaseContentBean<T>>) {
        if (call.isCanceled) return
        val body = response.body()
        when {
            body == null -> onError?.invoke("请求失败：${response.code()}")
            // A 200 with null data falls through to the else branch and is reported as an error.
            body.code == 200 && body.data != null -> onData?.invoke(body.data)
            else -> onError?.invoke(body.msg ?: "请求失败：${body.code}")
        }
    }

    override fun onFailure(call: Call<BaseContentBean<T>>, t: Throwable) {
        if (call.isCanceled) return
        onError?.invoke(t.message ?: "网络异常")
    }
}
