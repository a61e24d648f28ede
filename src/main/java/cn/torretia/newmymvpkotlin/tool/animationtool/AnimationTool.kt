/*
 * Builds a constant-speed rotation about a view's own centre and, when a view is given, starts it
 * at once.
 */
package cn.torretia.newmymvpkotlin.tool.animationtool

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * 动画工具
 */
class AnimationTool {

    /**
     * 绕自身中心匀速旋转；view 不为空时直接开始
     */
    fun setRotateAnimation(view: View?, fromDegrees: Float = 0f, toDegrees: Float = 360f, duration: Long): Animation {
        // RELATIVE_TO_SELF with 0.5f on both axes puts the pivot at the view's centre. duration is
        // in milliseconds. No repeat count is set, so the animation runs once unless the caller
        // changes the returned object.
        val animation = RotateAnimation(
            fromDegrees, toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = duration
        // A linear interpolator keeps the turning speed even, with no easing at the start or end.
        animation.interpolator = LinearInterpolator()
        view?.startAnimation(animation)
        return animation
    }
}
