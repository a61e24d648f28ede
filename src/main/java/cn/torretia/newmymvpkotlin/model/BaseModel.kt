/*
 * Base for models that fetch data for one screen. setBaseView binds the screen, and subclasses
 * override getData, register their Retrofit calls with addCall, and report through postSuccessful
 * or postMessage. Both post methods run the callback on the main thread and drop it once onDestroy
 * has run, and onDestroy cancels every registered call.
 */
package cn.torretia.newmymvpkotlin.model

import android.app.Activity
import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.myinterface.BaseView
import retrofit2.Call
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 数据层基类：结果在主线程交给页面；页面销毁后取消请求、不再回调
 */
open class BaseModel<T> {
    private var activity: Activity? = null
    private var baseView: BaseView<T>? = null
    /**
     * Copy-on-write lets addCall on a worker thread and the loop in onDestroy run at the same
     * time.
     */
    private val calls = CopyOnWriteArrayList<Call<*>>()
    @Volatile
    private var isDestroy = false
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 绑定页面
     */
    fun setBaseView(activity: Activity, baseView: BaseView<T>) {
        this.activity = activity
        this.baseView = baseView
    }

    /**
     * 获取数据，参数按顺序放在 "0"、"1"...
     */
    open fun getData(map: HashMap<String, Any>) {

    }

    fun postSuccessful(data: T) {
        runMain { baseView?.getData(data) }
    }

    fun postMessage(message: String) {
        runMain { baseView?.getMessage(message) }
    }

    /**
     * 记录请求，页面销毁时取消
     */
    fun addCall(call: Call<*>) {
        // A call registered after onDestroy is cancelled at once instead of being kept.
        if (isDestroy) {
            call.cancel()
            return
        }
        calls.add(call)
    }

    fun getActivity(): Activity? {
        return activity
    }

    /**
     * 页面销毁：取消所有请求并解除绑定
     */
    fun onDestroy() {
        isDestroy = true
        baseView = null
        activity = null
        for (call in calls) {
            call.cancel()
        }
        calls.clear()
    }

    private fun runMain(run: () -> Unit) {
        if (isDestroy) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run()
        } else {
            // Checked again inside the post because onDestroy may run between posting and running.
            handler.post { if (!isDestroy) run() }
        }
    }
}
