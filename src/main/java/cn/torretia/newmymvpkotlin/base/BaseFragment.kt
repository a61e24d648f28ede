/*
 * Generic base for fragments that builds their view binding by reflection, hooks them into the
 * project's EventBus and filters rapid clicks. After the view exists, onActivityCreated registers
 * with the bus and then calls initData and initOnclick. onResume reports the class name to the
 * bus, and onDestroyView unregisters. Views passed to setOnClickListener route through onClick,
 * which drops clicks within 600 ms of the last accepted one before calling onMyClick.
 */
package cn.torretia.newmymvpkotlin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<V : ViewBinding> : Fragment(),View.OnClickListener,
    EventBusInterface {
    lateinit var binding:V
    private var time:Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //反射
        return ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>).getMethod("inflate",
            LayoutInflater::class.java).invoke(null,layoutInflater).let {
            binding = it as V
            binding.root
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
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

    override fun onDestroyView() {
        //解除注册观察者
        EventBus.unregisterClass(this)
        super.onDestroyView()
    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 获取传递数据
     */
    fun getBundleData(keyNumber:Int):Any?{
        // Stays null when the fragment has no arguments.
        var data:Any? = null
        arguments?.let {
            data = MyBundleData.getKeyNumberData(it,keyNumber)
        }
        return data
    }

    /**
     * 是否结束
     */
    open fun isFinish():Boolean{
        return activity == null
    }

    /**
     * 匹配短时间内多次点击
     */
    fun isQuicklyOnClick(time:Long):Boolean{
        if(isFinish()){
            return true
        }
        // Example: a click accepted at 10000 ms means a click at 10400 is rejected without moving
        // the mark, so one at 10700 passes.
        if(time - this.time<600){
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
     * 可见性变化时
     */
    open fun myUserVisible(isUserVisible:Boolean){}

    /**
     * 点击事件
     */
    open fun onMyClick(v: View) {

    }

    fun setOnClickListener(vararg views: View){
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        //避免短时间内多次点击
        if(isQuicklyOnClick(System.currentTimeMillis())){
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
