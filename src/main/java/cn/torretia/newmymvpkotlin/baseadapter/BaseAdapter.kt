/*
 * RecyclerView adapter over a fixed list. onCreateViewHolder builds each row by reflectively
 * calling the three-argument static inflate of the ViewBinding class given as the second type
 * argument, without attaching the row to parent. onBindViewHolder passes that binding, the item
 * and its position to setDataView. Subclasses wire taps to sendOnClick, which forwards them only
 * when a listener was given.
 */
package cn.torretia.newmymvpkotlin.baseadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import java.lang.reflect.ParameterizedType

/**
 * 列表适配器基类：条目布局由第二个类型参数（ViewBinding）反射生成
 */
abstract class BaseAdapter<T, V : ViewBinding>(
    private val dataList: List<T>,
    private val itemDataOnClick: ItemDataOnClick<T>?
) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder>() {

    class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        //反射
        val binding = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return BaseViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        setDataView(holder.binding as V, dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * 绑定条目
     */
    abstract fun setDataView(binding: V, data: T, position: Int)

    /**
     * 条目点击回调
     */
    fun sendOnClick(view: View, position: Int, data: T) {
        itemDataOnClick?.onItemClick(view, position, data)
    }

    private fun bindingClass(): Class<*> {
        // Climbs the superclasses until it reaches the parameterized BaseAdapter itself and takes
        // its argument at index 1, so the concrete subclass must bind V to a real class, as
        // MyAdapter does with ItemMyBinding.
        var type = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == BaseAdapter::class.java) {
                return type.actualTypeArguments[1] as Class<*>
            }
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        throw IllegalStateException("${javaClass.name} 没有 ViewBinding 类型参数")
    }
}
