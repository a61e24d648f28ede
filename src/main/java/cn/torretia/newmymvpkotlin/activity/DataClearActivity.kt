/*
 * Scans the top level of external storage for recoverable items of the type passed in the bundle,
 * filling dataList and a progress bar from two RecoverTool callbacks, and lets the user select,
 * delete or export the found items. startScan resets the list and counters before each run, and
 * every exit path calls stop() on the tool. Export is gated by a shared-preferences flag keyed by
 * the screen title: the first export is free but limited to one item, and later ones pass through
 * DialogManagerTool.isNeedOpenVip.
 */
package cn.torretia.newmymvpkotlin.activity

import android.os.Environment
import android.view.View
import cn.torretia.newmymvpkotlin.adapter.DataClearFileAdapter
import cn.torretia.newmymvpkotlin.adapter.DataClearNoFileAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ActivityDataClearBinding
import cn.torretia.newmymvpkotlin.dialog.DeleteDialog
import cn.torretia.newmymvpkotlin.dialog.ExportDialog
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.showToast
import cn.torretia.newmymvpkotlin.tool.recover.RecoverTool
import androidx.recyclerview.widget.GridLayoutManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DataClearActivity : BaseActivity<ActivityDataClearBinding>() {
    /**
     * 恢复的数据会存储这里面
     */
    private val dataList by lazy {
        ArrayList<RecoverData>()
    }
    private var type = 0
    /**
     * Bundle slot 1 as text; used both as the title and as the preference key for the free-export
     * flag.
     */
    private var toString = ""
    /**
     * True once the free export for this key has been used; read from preferences in initData and
     * set in export.
     */
    private var isGratis = false
    /**
     * 恢复数据操作类
     */
    private val recoverTool =
        RecoverTool(
            DataCallCustom {
                //扫描一个设置一个
                dataList.add(it)
                // Each found item is appended and only its new last position is announced, so
                // earlier cells are not rebound.
                binding.rvList.adapter?.notifyItemInserted(dataList.size-1)
            },
            DataCallCustom {
                try {
                    // Pool threads report at the same time, so the count is raised and shown under a lock.
                    synchronized(this) {
                        progressBar = progressBar.plus(1)
                        binding.myProgressBar.setShowData(progressBar)
                    }
                    val percent = decimalFormat.format(progressBar.toDouble() / progressBarAll)
                        .toDouble() * 100
                    runOnUiThread {
                        binding.tvBaiFenNumber.text = "${percent}%"
                        // The finished state is shown once the count reaches progressBarAll − 1,
                        // and the action bar appears only if something was found.
                        if (progressBar >= progressBarAll-1) {
                            binding.tvBaiFenNumber.text = "100%"
                            binding.tvIsScanIng.text = "扫描完成"
                            if (dataList.size > 0){ binding.llMake.visibility = View.VISIBLE }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
    /**
     * Number of progress callbacks received in the current scan; reset to 0 by startScan.
     */
    private var progressBar = 0
    /**
     * Count of top-level entries in external storage, used as the progress bar's maximum.
     */
    private var progressBarAll = 0
    private var decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
    override fun initData() {
        //获取类型
        type = getBundleData(0) as Int
        // Types up to RecoverTool.videoSign get the no-file adapter in a three-column grid, higher
        // types the file adapter in a single column.
        binding.rvList.adapter = if(type <= RecoverTool.videoSign){
            DataClearNoFileAdapter(dataList)
        }else{
            DataClearFileAdapter(dataList)
        }
        binding.rvList.layoutManager = GridLayoutManager(binding.rvList.context,if(type <= RecoverTool.videoSign){ 3 }else{ 1 })
        binding.rvList.addItemDecoration(MyItemDecoration(12,12,12,12))
        toString = getBundleData(1).toString()
        isGratis = AppClient.sharedPf.getDataBoolean(toString)
        binding.llDataClearTitle.getTitleView().text = toString
        startScan()

        setOnClickListener(binding.tvRest,binding.cbAll,binding.ivDelete,binding.tvExportOk)
        // The title's back icon and the system back key both stop the scan before the screen
        // closes.
        binding.llDataClearTitle.getImageView().setOnClickListener {
            try {
                recoverTool.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
        }
    }
    override fun onBackPressed() {
        try {
            recoverTool.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onBackPressed()
    }
    override fun onMyClick(v: View) {
        when(v.id){
            binding.tvRest.id -> startScan()
            binding.cbAll.id -> {
                binding.cbAll.text =  if(binding.cbAll.isChecked) "  取消" else "  全选"
                dataList.forEach {
                    it.isSelected = binding.cbAll.isChecked
                }
                binding.rvList.adapter?.notifyDataSetChanged()
            }
            binding.ivDelete.id -> DeleteDialog(this).setMyCall(TFInterfaceCustom {
                if (it) { deleteData() }
            }).show()
            else ->{
                // Until the free export is used, export runs directly; afterwards it runs only if
                // isNeedOpenVip returns true.
                if(!isGratis){ export() }
                else if(DialogManagerTool.isNeedOpenVip(this)){ export() }
            }
        }
    }

    private fun startScan(){
        binding.llMake.visibility = View.GONE
        //先隐藏恢复文件选择框
        dataList.clear()
        // Emptied before the new scan so the positions announced by notifyItemInserted start again
        // from zero.
        binding.rvList.adapter?.notifyDataSetChanged()
        progressBar = 0
        //开始搜索
        (Environment.getExternalStorageDirectory().listFiles()?.toList())?.also {
            progressBarAll = it.size
            binding.myProgressBar.setMaxData(progressBarAll)
            binding.myProgressBar.setShowData(progressBar)
            recoverTool.startRecover(it,type)
        } ?: showToast("请检查权限问题")
    }
    private fun deleteData() {
        //删除文件
        val deleteList = ArrayList<RecoverData>()
        for (data in dataList) {
            if (data.isSelected) {
                deleteList.add(data)
            }
        }
        if (deleteList.size == 0) {
            showToast("您没有选择需要删除的文件呢")
        } else {
            DialogManagerTool.openLoadingDialog(this,"正在为您删除文件中！请耐心等待")
            // Files are deleted off the UI thread; the 500 ms pause delays the list update and the
            // dialog dismissal that follow.
            Thread {
                for (data in deleteList) {
                    data.file.delete()
                }
                Thread.sleep(500)
                runOnUiThread {
                    // The list is changed on the UI thread, where the adapter and the scan read it.
                    dataList.removeAll(deleteList)
                    DialogManagerTool.dismissLoadingDialog()
                    binding.rvList.adapter?.notifyDataSetChanged()
                }
            }.start()
        }
    }
    private fun export(){
        val list = ArrayList<RecoverData>()
        for (data in dataList){
            if (data.isSelected){ list.add(data) }
        }
        if (list.size == 0){
            showToast("请您选择需要导出的文件呢")
        }else{
            if(!isGratis){
                //免费使用只能导出一个
                if (list.size > 1){
                    // Free mode keeps only the first selected item, e.g. with three selected only
                    // the first is exported.
                    val data = list[0]
                    list.clear()
                    list.add(data)
                    showToast("免费使用一次,只能导出一个，已经默认为您导出第一个")
                }
            }
            ExportDialog(this).setDataList(list).show()
            // Marking the key as used here makes every later export under the same title go
            // through the VIP check.
            AppClient.sharedPf.setDataBoolean(toString,true)
            isGratis = true
        }
    }

    override fun onDestroy() {
        clearData()
        super.onDestroy()
    }

    /**
     * Any exception from stop is printed and swallowed so onDestroy still reaches super.onDestroy.
     */
    private fun clearData(){
        try {
            recoverTool.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
