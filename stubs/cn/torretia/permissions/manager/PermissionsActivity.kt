// Part of the stand-in for the maker's permission library (cn.torretia.permissions.manager): a transparent
// activity that shows the explanation text and asks the system for the permissions.
package cn.torretia.permissions.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat

class PermissionsActivity : Activity() {

    companion object {
        private const val EXTRA_ID = "permissions_id"
        private const val EXTRA_TEXT = "permissions_text"
        private const val EXTRA_PERMISSIONS = "permissions_list"
        private const val REQUEST_CODE = 1001

        //等待回调的请求
        private val calls = HashMap<Int, (Boolean) -> Unit>()
        private var nextId = 0

        internal fun start(context: Context, text: String, permissions: List<String>, call: (Boolean) -> Unit) {
            val id = ++nextId
            calls[id] = call
            val intent = Intent(context, PermissionsActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TEXT, text)
                .putExtra(EXTRA_PERMISSIONS, permissions.toTypedArray())
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar)
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra(EXTRA_ID, 0)
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray()
        setContentView(explainView(intent.getStringExtra(EXTRA_TEXT) ?: ""))
        if (permissions.isEmpty()) {
            answer(true)
            finish()
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
        }
    }

    //顶部的权限说明
    private fun explainView(text: String): FrameLayout {
        val dp = resources.displayMetrics.density
        val card = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val p = (16 * dp).toInt()
            setPadding(p, p, p, p)
            addView(TextView(context).apply {
                this.text = "权限申请说明"
                setTextColor(Color.parseColor("#FF333333"))
                textSize = 16f
            })
            addView(TextView(context).apply {
                this.text = text
                setTextColor(Color.parseColor("#FF666666"))
                textSize = 14f
            })
        }
        return FrameLayout(this).apply {
            val m = (12 * dp).toInt()
            addView(card, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
            ).apply { setMargins(m, m, m, m) })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        // 全部授予才算成功；空结果表示请求被打断
        answer(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        finish()
    }

    private fun answer(granted: Boolean) {
        calls.remove(id)?.invoke(granted)
    }

    override fun onDestroy() {
        // 未作答就关闭（返回键等）视为拒绝
        if (isFinishing) answer(false)
        super.onDestroy()
    }
}
