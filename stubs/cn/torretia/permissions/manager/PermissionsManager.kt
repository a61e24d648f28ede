// Stand-in for cn.torretia.permissions.manager.PermissionsManager (the maker's own permission library, not served).
package cn.torretia.permissions.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * PermissionsManager.init().setPermissionsData(text, list).setPermissionsSdList().request(context) { granted -> }
 * Calls back true at once when every permission is already granted; otherwise asks the user through
 * PermissionsActivity and calls back with the real answer.
 */
class PermissionsManager private constructor() {

    companion object {
        fun init(): PermissionsManager = PermissionsManager()
    }

    //申请说明
    private var text = ""
    private val permissions = LinkedHashSet<String>()

    fun setPermissionsData(text: String, list: List<String>): PermissionsManager {
        this.text = text
        permissions.addAll(list)
        return this
    }

    //存储权限
    fun setPermissionsSdList(): PermissionsManager {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return this
    }

    fun request(context: Context, call: (Boolean) -> Unit) {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            call(true)
        } else {
            PermissionsActivity.start(context, text, denied, call)
        }
    }
}
