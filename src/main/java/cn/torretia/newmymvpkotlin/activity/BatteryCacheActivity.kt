/*
 * Plays a 2000 ms rotate animation from AnimationTool on the temperature background image each
 * time the screen resumes. When the listener reports state 2 while the screen is still in the
 * foreground, it opens BatteryActivity and finishes itself.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityBatteryCacheBinding
import cn.torretia.newmymvpkotlin.tool.animationtool.AnimationTool
import cn.torretia.newmymvpkotlin.tool.animationtool.MyAnimationListenerCustom

class BatteryCacheActivity : BaseActivity<ActivityBatteryCacheBinding>() {
    /**
     * Set true in onResume and false in onPause, so a listener callback that arrives after the
     * screen has left the foreground does not launch BatteryActivity.
     */
    private var isGotoBattery = true


    override fun onResume() {
        super.onResume()
        isGotoBattery = true
        setAnimation()
    }

    override fun onPause() {
        super.onPause()
        isGotoBattery = false
        // Clearing the animation on pause means each onResume starts a fresh run and attaches a
        // new listener.
        binding.ivTemperatureBg.clearAnimation()
    }

    override fun initData() {}

    private fun setAnimation() {
        val animation = AnimationTool().setRotateAnimation(null, 0f, 0f, 2000L)
        animation.setAnimationListener(MyAnimationListenerCustom{ animationState: Int ->
            if (animationState == 2 && isGotoBattery) {
                val intent = Intent(AppClient.appContext, BatteryActivity::class.java)
                // The launch goes through AppClient.appContext rather than this activity; when
                // that context is not an activity, Android requires the new-task flag to start
                // one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppClient.appContext.startActivity(intent)
                finish()
            }
        })
        binding.ivTemperatureBg.startAnimation(animation)
    }
}
