/*
 * Adapts Animation.AnimationListener to one lambda that receives a state code: 1 on start, 2 on
 * end, 3 on repeat. The Animation argument is not passed on.
 */
package cn.torretia.newmymvpkotlin.tool.animationtool

import android.view.animation.Animation

/**
 * 动画状态回调：1 开始，2 结束，3 重复
 */
class MyAnimationListenerCustom(private val call: (Int) -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        call(1)
    }

    override fun onAnimationEnd(animation: Animation?) {
        call(2)
    }

    override fun onAnimationRepeat(animation: Animation?) {
        call(3)
    }
}
