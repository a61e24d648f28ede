/*
 * Thin bridge to one model. bindView hands the screen to the model, startGetData turns its
 * arguments into an index-keyed map for model.getData, and onDestroy forwards to the model.
 */
package cn.torretia.newmymvpkotlin.presenter

import android.app.Activity
import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.myinterface.BaseView

/**
 * 控制层基类：把页面的参数交给数据层，结果回到页面
 */
open class BasePresenter<M : BaseModel<*>>(val model: M) {

    /**
     * 绑定页面
     */
    @Suppress("UNCHECKED_CAST")
    fun bindView(activity: Activity, baseView: BaseView<Any?>) {
        (model as BaseModel<Any?>).setBaseView(activity, baseView)
    }

    /**
     * 开始获取数据：第 n 个参数放在键 "n"
     */
    fun startGetData(vararg data: Any) {
        val map = HashMap<String, Any>()
        // For example, startGetData("a", 5) gives the map {"0": "a", "1": 5}.
        data.forEachIndexed { index, any -> map[index.toString()] = any }
        model.getData(map)
    }

    /**
     * 页面销毁
     */
    fun onDestroy() {
        model.onDestroy()
    }
}
