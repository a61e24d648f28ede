package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.presenter.BasePresenter

/**
 * MVP 页面：presenter 由第三个类型参数创建，数据层结果回到 getSuccessful / getMessage（主线程）
 */
abstract class BaseMVPActivity<V : ViewBinding, T, P : BasePresenter<*>> : BaseActivity<V>() {
    lateinit var presenter: P

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // initData may use the presenter, so it is made before the base onCreate runs.
        presenter = typeArgument(BasePresenter::class.java).getDeclaredConstructor().newInstance() as P
        presenter.bindView(this, BaseViewCustom(
            getData = { getSuccessful(it as T) },
            getMessage = { getMessage(it) }
        ))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        //取消请求
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * 获得数据成功
     */
    abstract fun getSuccessful(data: T)

    /**
     * 获得数据失败
     */
    abstract fun getMessage(message: String)
}
