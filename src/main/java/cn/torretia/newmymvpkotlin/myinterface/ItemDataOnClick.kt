/*
 * List item click callback that receives the view, its position and the item.
 * ItemDataOnClickCustom forwards all three to a lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

/**
 * 列表条目点击回调
 */
interface ItemDataOnClick<T> {
    fun onItemClick(view: View, position: Int, data: T)
}

class ItemDataOnClickCustom<T>(private val call: (View, Int, T) -> Unit) : ItemDataOnClick<T> {
    override fun onItemClick(view: View, position: Int, data: T) {
        call(view, position, data)
    }
}
