/*
 * Shows six data-management categories in a three-column grid. Tapping one applies a quick-tap
 * guard, then asks for storage permission, and only if it is granted opens DataClearActivity with
 * the tapped position and the item's name as extras. A separate text view opens
 * ClearCacheActivity. The cache size label is filled in onResume rather than initData, so it is
 * recomputed whenever the screen becomes visible again, including after returning from the
 * cache-clearing screen.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.ClearCacheActivity
import cn.torretia.newmymvpkotlin.activity.DataClearActivity
import cn.torretia.newmymvpkotlin.adapter.DataClearAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.data.DataClearData
import cn.torretia.newmymvpkotlin.databinding.FragmentDataclearBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.CacheDataManager
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.permissions.manager.PermissionsManager

class DataClearFragment : BaseFragment<FragmentDataclearBinding>() {

    /**
     * Passed to the adapter, so the position handed to the click callback is tied to these entries
     * and their order.
     */
    private val dataList = listOf(
        DataClearData("照片管理", R.mipmap.clear_ic_photo),
        DataClearData("视频管理", R.mipmap.clear_ic_video),
        DataClearData("音频管理", R.mipmap.clear_ic_music),
        DataClearData("文档管理", R.mipmap.clear_ic_file),
        DataClearData("压缩文件管理", R.mipmap.clear_ic_zip),
        DataClearData("APK管理", R.mipmap.clear_ic_apk)
    )

    private val dataLists = listOf(
        DataClearData("照片管理", R.mipmap.clear_ic_photo),
        DataClearData("视频管理", R.mipmap.clear_ic_video),
        DataClearData("音频管理", R.mipmap.clear_ic_music),
        DataClearData("文档管理", R.mipmap.clear_ic_file),
        DataClearData("压缩文件管理", R.mipmap.clear_ic_zip),
        DataClearData("APK管理", R.mipmap.clear_ic_apk)
    )

    override fun initData() {
        binding.rvChooseList.also { rv ->
            rv.adapter = DataClearAdapter(
                dataList,
                ItemDataOnClickCustom<DataClearData> { _, position, itemData ->
                    if (isQuicklyOnClick(System.currentTimeMillis())) return@ItemDataOnClickCustom
                    // The request callback receives whether permission was granted; a denial falls
                    // through and nothing opens.
                    PermissionsManager.init()
                        .setPermissionsData("我们需要您的存储权限，您才能正常使用数据管理的相关功能。", emptyList())
                        .setPermissionsSdList()
                        .request(requireContext()) {
                            if (it) {
                                // The position and the name are packed together by MyBundleData,
                                // so the destination screen gets both from one set of extras.
                                val extras = MyBundleData.setKeyData(
                                    position, itemData.dataItemName
                                )
                                // Activities are started from the application context rather than
                                // the fragment, and Android requires FLAG_ACTIVITY_NEW_TASK when
                                // starting an activity from a non-activity context.
                                val intent = Intent(AppClient.appContext, DataClearActivity::class.java)
                                    .putExtras(extras)
                                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                                AppClient.appContext.startActivity(intent)
                            }
                        }
                }
            )
            // With three columns, the six entries lay out as two rows of three.
            rv.layoutManager = GridLayoutManager(rv.context, 3)
            rv.addItemDecoration(MyItemDecoration(30, 30, 30, 30))
        }
        binding.tvClear.setOnClickListener {
            val intent = Intent(AppClient.appContext, ClearCacheActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            AppClient.appContext.startActivity(intent)
        }
        binding.topContent.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // requireContext is safe here because onResume only runs while the fragment is attached.
        binding.tvCacheSize.text = CacheDataManager.getTotalCacheSize(requireContext())
    }

}
