/*
 * Dialog base that inflates its view binding by reflection from the subclass's type argument, then
 * hands setup to the subclass. onCreate builds the binding, sets it as content, then calls
 * initData and initListener in that order, so both may use binding. Clicks registered through
 * setOnClickListener pass a one-second throttle before reaching onMyClick. The three nullable
 * callback fields, filled by the setMyCall overloads, carry results back to whoever opened the
 * dialog.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import cn.torretia.newmymvpkotlin.myinterface.NumberInterface
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import java.lang.reflect.ParameterizedType

abstract class BaseDialog<V : ViewBinding> : Dialog, View.OnClickListener {

    /**
     * Assigned only in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    var numberInterface: NumberInterface? = null
    var tfInterface: TFInterface? = null
    var dataCall: DataCall<Any>? = null

    //按钮点击防止重复点击
    private var time: Long = 0

    /**
     * Each constructor forces the context with !!, so passing null throws a NullPointerException.
     */
    constructor(context: Context?, style: Int) : super(context!!, style)
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) : super(context!!, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //泛型实例化
        val type = this.javaClass.genericSuperclass
        // A subclass of a concrete dialog has a non-parameterized superclass, so nothing is
        // inflated, binding stays uninitialized and initData is never called.
        if (type is ParameterizedType) {
            // For a direct subclass such as BaseDialog<DialogDeleteBinding>, the first type
            // argument is the generated binding class, whose static inflate(LayoutInflater) is
            // called with a null receiver.
            val vb = type.actualTypeArguments[0] as Class<*>
            val inflate = vb.getMethod("inflate", LayoutInflater::class.java)
            binding = inflate.invoke(null, layoutInflater) as V
            // These defaults are set before initData, so a subclass can override them there.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
            initData()
            initListener()
            this.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
    }

    /**
     * Does nothing if the dialog has no window.
     */
    fun setWindowSize(gravity: Int = Gravity.CENTER, width: Int = WindowManager.LayoutParams.WRAP_CONTENT, height: Int = WindowManager.LayoutParams.WRAP_CONTENT) {
        val dialogWindow = window ?: return
        val attributes = dialogWindow.attributes
        // 设置窗口高度
        attributes.height = height
        //设置窗口宽度
        attributes.width = width
        dialogWindow.attributes = attributes
        //设置窗口显示位置
        dialogWindow.setGravity(gravity)
        // LayoutParams sizes are in pixels, so the subclasses' 1000 is a fixed pixel width; the
        // transparent resource replaces the window's default background.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    abstract fun initData()

    open fun initListener() {

    }

    /**
     * Each overload returns the base Dialog type, so calls chained after it see only Dialog
     * members.
     */
    fun setMyCall(numberInterface: NumberInterface): Dialog {
        this.numberInterface = numberInterface
        return this
    }

    fun setMyCall(tfInterface: TFInterface): Dialog {
        this.tfInterface = tfInterface
        return this
    }

    fun setMyCall(dataCall: DataCall<Any>): Dialog {
        this.dataCall = dataCall
        return this
    }

    fun setOnClickListener(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    /**
     * Every view registered through setOnClickListener shares this one throttle.
     */
    override fun onClick(v: View) {
        if (isQuicklyOnClick(System.currentTimeMillis())) {
            return
        }
        onMyClick(v)
    }

    open fun onMyClick(v: View) {

    }

    /**
     * 判断是否快速点击
     */
    open fun isQuicklyOnClick(time: Long): Boolean {
        // A click is accepted only when at least 1000 ms have passed since the last accepted one,
        // and rejected clicks do not move the mark; clicks at 5000, 5600 and 6100 ms give pass,
        // drop, pass.
        if (time - this.time >= 1000) {
            this.time = time
            return false
        }
        return true
    }


}
