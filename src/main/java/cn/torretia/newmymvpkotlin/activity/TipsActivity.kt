/*
 * A screen that only inflates ActivityTipsBinding through BaseActivity; initData does nothing.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityTipsBinding

class TipsActivity : BaseActivity<ActivityTipsBinding>() {
    override fun initData() {

    }
}
