/*
 * Base for screens. onCreate adds the activity to AppClient.activityList, builds the binding by
 * reflectively calling the static inflate of the ViewBinding class found in the subclass's type
 * arguments, and sets it as the content. It then registers with EventBus and runs initData and
 * initOnclick, in that order. onResume reports the class name to EventBus, and onDestroy undoes
 * the registration and the list entry. Views passed to setOnClickListener go through a 600 ms
 * repeat-click filter before onMyClick.
 */
package cn.torretia.newmymvpkotlin.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewBinding> : AppCompatActivity(), View.OnClickListener,
    EventBusInterface {
    lateinit var binding: V
    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first click passes.
     */
    private var time: Long = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //加入页面列表（撤回同意时用来关闭所有页面）
        (AppClient.activityList as MutableList<Activity>).add(this)
        //反射
        binding = typeArgument(ViewBinding::class.java).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as V
        setContentView(binding.root)
        //注册观察者
        EventBus.registerClass(this)
        //初始化数据
        initData()
        //设置点击事件
        initOnclick()
    }

    override fun onResume() {
        super.onResume()
        EventBus.setReceptionDesk(javaClass.name)
    }

    override fun onDestroy() {
        //解除注册观察者
        EventBus.unregisterClass(this)
        (AppClient.activityList as MutableList<Activity>).remove(this)
        super.onDestroy()
    }

    /**
     * 从父类的泛型参数里找第一个属于 base 的类
     */
    protected fun typeArgument(base: Class<*>): Class<*> {
        // Walks up the superclass chain. At each parameterized level it returns the first argument
        // that is a Class assignable to base; otherwise it moves on to that level's raw class.
        // Example: for AgreementActivity, WebViewActivity has no arguments, and
        // BaseActivity<ActivityWebViewBinding> then yields ActivityWebViewBinding.
        var type = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                type.actualTypeArguments.firstOrNull { it is Class<*> && base.isAssignableFrom(it) }
                    ?.let { return it as Class<*> }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        // Reached when no level binds a matching class, for example when the argument is still a
        // type variable.
        throw IllegalStateException("${javaClass.name} 没有 ${base.simpleName} 类型参数")
    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 获取传递数据
     */
    fun getBundleData(keyNumber: Int): Any? {
        var data: Any? = null
        intent?.extras?.let {
            data = MyBundleData.getKeyNumberData(it, keyNumber)
        }
        return data
    }

    /**
     * 是否结束
     */
    open fun isFinish(): Boolean {
        return isFinishing || isDestroyed
    }

    /**
     * 未结束时返回自身
     */
    fun getActivity(): Activity? {
        return if (isFinish()) null else this
    }

    /**
     * 匹配短时间内多次点击
     */
    fun isQuicklyOnClick(time: Long): Boolean {
        // A finishing or destroyed activity treats every click as a repeat.
        if (isFinish()) {
            return true
        }
        // Example: a click at 1000 ms after one accepted at 700 ms is dropped (300 < 600) and
        // leaves the time at 700, so the window always runs from the last accepted click.
        if (time - this.time < 600) {
            return true
        }
        this.time = time
        return false
    }

    /**
     * 设置点击事件
     */
    open fun initOnclick() {

    }

    /**
     * 点击事件
     */
    open fun onMyClick(v: View) {

    }

    fun setOnClickListener(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        //避免短时间内多次点击
        if (isQuicklyOnClick(System.currentTimeMillis())) {
            return
        }
        onMyClick(v!!)
    }

    /**
     * 观察者接收数据
     */
    override fun eventData(data: EventBusData) {

    }
}
