/*
 * Routes a Retrofit result into two handlers: data from a 200 response goes to getData, and
 * everything else becomes a message for getMessage. A 200 without data reports the server msg, or
 * 数据为空 when msg is null.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi

import cn.torretia.newmymvpkotlin.data.liyaodata.BaseContentBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * code 200 交给getData，其它code和失败交给getMessage；已取消的请求不回调
 */
class LiyaoRequsetCallBack<T>(
    private val getData: (T) -> Unit,
    private val getMessage: (String) -> Unit,
) : Callback<BaseContentBean<T>> {

    override fun onResponse(call: Call<BaseContentBean<T>>, response: Response<BaseContentBean<T>>) {
        if (call.isCanceled) return
        val body = response.body()
        when {
            // Retrofit leaves body null for non-2xx responses, so the HTTP status is reported
            // instead.
            body == null -> getMessage("请求失败：${response.code()}")
            body.code == 200 && body.data != null -> getData(body.data)
            body.code == 200 -> getMessage(body.msg ?: "数据为空")
            else -> getMessage(body.msg ?: "请求失败：${body.code}")
        }
    }

    override fun onFailure(call: Call<BaseContentBean<T>>, t: Throwable) {
        if (call.isCanceled) return
        getMessage(t.message ?: "网络异常，请稍后再试")
    }
}
