/*
 * Runs a four-row cleanup with an overall progress bar. initData first measures and clears the app
 * cache, which completes rows 1 and 2 at once. It then starts two scanners over the top-level
 * entries of external storage, one for redundant install packages and one for system junk. Each
 * scanner's result list is summed, shown as a size, and handed to a background thread that deletes
 * the files, waits, and posts message 3 or 4 to a main-thread handler, which ticks its row. When
 * the count reaches itemSize, exit is allowed and a dialog shows the total size freed.
 */
package cn.torretia.newmymvpkotlin.activity

import android.annotation.SuppressLint
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ActivityClearCacheBinding
import cn.torretia.newmymvpkotlin.dialog.ClearSucceedDialog
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.CacheDataManager
import cn.torretia.newmymvpkotlin.tool.showToast
import cn.torretia.newmymvpkotlin.tool.recover.FileOperate
import cn.torretia.newmymvpkotlin.tool.recover.QueryRedundancyTool
import cn.torretia.newmymvpkotlin.tool.recover.SystemTool
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ClearCacheActivity : BaseActivity<ActivityClearCacheBinding>() {
    //清理项总数
    private val itemSize = 4
    //进度
    private var itemProgressBar = 2
    /**
     * Holds the latest deletion thread. The next deletion joins it first, so the two scanners'
     * deletions run one after another.
     */
    private var deleteThread: Thread? = null

    //是否扫描完成
    private var isDone = false

    //清理的总大小
    private var allSize: Long = 0
    /**
     * Runs on the main thread. Message 3 completes the redundant-package row and message 4
     * completes the system-junk row, matching the type passed to disposeData.
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        // Once the screen is finishing, late messages from deletion threads are ignored.
        if (isFinish()) return@Handler false
        when (it.what) {
            3 -> {
                itemProgressBar++
                setAllProgressBar()
                binding.rlSuperfluous.removeAllViews()
                binding.rlSuperfluous.addView(getImageView())
            }
            4 -> {
                itemProgressBar++
                setAllProgressBar()
                binding.rlSystem.removeAllViews()
                binding.rlSystem.addView(getImageView())
            }
        }
        false
    }

    // 多余安装包的工具类
    private val tool = QueryRedundancyTool(DataCallCustom{ data ->
         disposeData(data, 3)
     },  DataCallCustom{ number ->
        try {
            binding.myProgressBar3.setShowData(number)
            // Only the text update is posted through runOnUiThread, and it reads the percentage
            // the bar computed from the number just set.
            runOnUiThread {
                binding.tvNUmberSize3.text = "${binding.myProgressBar3.percentage}%"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    })
    //系统垃圾的工具类
    private val systemTool = SystemTool(DataCallCustom{ data ->
        disposeData(data, 4)
    },  DataCallCustom{ number ->
        try {
            binding.myProgressBar4.setShowData(number)
            runOnUiThread {
                binding.tvNUmberSize4.text = "${binding.myProgressBar4.percentage}%"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    })
    //数字格式化
    private val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))

    /**
     * Order matters here. Cache sizes are read before clearAllCache, and the scanners' bar maxima
     * are set before the scans start.
     */
    override fun initData() {
        try {
            isDone = false
            binding.myProgressBar.setMaxData(itemSize)
            setAllProgressBar()
            binding.myProgressBar1
                .setColor("#FFEEEEEE", "#FF03C16D")
                .setPaintSize(10f)
            binding.myProgressBar2
                .setColor("#FFEEEEEE", "#FF03C16D")
                .setPaintSize(10f)
            binding.myProgressBar3
                .setColor("#FFEEEEEE", "#FF03C16D")
                .setPaintSize(10f)
            binding.myProgressBar4
                .setColor("#FFEEEEEE", "#FF03C16D")
                .setPaintSize(10f)
            //获取缓存的总大小
            val totalCacheSize = CacheDataManager.getTotalCacheSize(this)
            binding.tvLitterSize.text = totalCacheSize
            binding.tvTemporarySize.text = totalCacheSize
            // allSize collects the cache size here and each scanner's sum in disposeData, and the
            // success dialog shows the total.
            allSize += CacheDataManager.cacheAllSize
            // Setting max and shown value both to 100 draws the cache rows as full, since clearing
            // them is synchronous.
            binding.myProgressBar1.setMaxData(100f)
            binding.myProgressBar1.setShowData(100f)
            binding.myProgressBar2.setMaxData(100f)
            binding.myProgressBar2.setShowData(100f)
            //清除缓存
            CacheDataManager.clearAllCache(this)
            binding.rlLitter.removeAllViews()
            binding.rlLitter.addView(getImageView())
            binding.rlTemporary.removeAllViews()
            binding.rlTemporary.addView(getImageView())
            //扫描多余的安装包和系统垃圾
            val files = Environment.getExternalStorageDirectory().listFiles()
            // Both scanner bars use the number of top-level entries as their maximum. When listing
            // fails, itemProgressBar stays at 2, so no success dialog appears.
            if (files != null) {
                val length = files.size.toFloat()
                binding.myProgressBar3.setMaxData(length)
                binding.myProgressBar4.setMaxData(length)
                tool.startQuery(files.toList())
                systemTool.startQuery(files.toList())
            } else {
                // Storage can't be listed (no permission): nothing is scanned, so exit is not held.
                showToast("请检查权限问题")
                isDone = true
            }
            //退出按钮    ，扫描完成之前不可退出
            binding.llTitle.getImageView().setOnClickListener {
                // isDone becomes true only when every row completes or the storage listing fails.
                // Until then the title icon only shows a toast.
                if (isDone) {
                    clear()
                    finish()
                } else {
                    showToast("请等待完成清理哦,清理完成之后方可退出哦")
                }
            }
        } catch (e: Exception) {
            // Any exception during setup ends the screen with a completion toast instead of
            // leaving it half built.
            showToast("清理完成")
            finish()
        }
    }

    //处理数据
    private fun disposeData(dataList: List<RecoverData>, type: Int) {
        // Integer division picks the unit. A total of 3,000,000 bytes gives sizeTemp 2929, which
        // shows as "2MB". A total of 500 bytes gives sizeTemp 0, which shows as "500B".
        try {
            var size: Long = 0
            for (recoverData in dataList) {
                size += recoverData.size
            }
            allSize += size
            val sizeTemp = size / 1024
            val sizeStr = if (sizeTemp >= 1024) {
                (sizeTemp / 1024).toString() + "MB"
            } else if (sizeTemp in 1..1023) {
                "${sizeTemp}KB"
            } else "${size}B"
            when (type) {
                3 -> binding.tvSuperfluousSize.text = sizeStr
                4 -> binding.tvSystemSize.text = sizeStr
            }
            deleteProgressBar(dataList, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //删除数据和进度条   卡顿效果
    private fun deleteProgressBar(dataList: List<RecoverData>, type: Int) {
        try {
            // join blocks the calling thread until the previous deletion finishes. This keeps
            // deletions and row updates in sequence.
            deleteThread?.join()
            deleteThread = Thread {
                try {
                    // The 800 ms pause spaces out row completions.
                    Thread.sleep(800)
                    if (isFinish()) return@Thread
                    //删除文件
                    val fileOperate = FileOperate()
                    for (temp in dataList) {
                        fileOperate.fileDelete(temp.file)
                    }
                    // The message id equals type, which selects the handler branch for this row.
                    mHandler.sendEmptyMessage(type)
                } catch (e: Throwable) {
                    throw e
                }
            }
            deleteThread?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new centred check icon for each call, because a view can be attached to only one
     * parent row.
     */
    private fun getImageView(): ImageView {
        val imageView = ImageView(this)
        imageView.setImageResource(R.mipmap.export_ic_selected)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        imageView.layoutParams = layoutParams
        return imageView
    }

    @SuppressLint("SetTextI18n")
    private fun setAllProgressBar() {
        // The ratio is rounded to two decimals before scaling. For example, itemProgressBar 3 of 4
        // gives 0.75, then 75.0, and the text shows "75.0%".
        val percent = decimalFormat.format(
            itemProgressBar.toFloat() / itemSize.toFloat()
        ).toDouble() * 100
        binding.tvNUmberSize.text = "$percent%"
        binding.myProgressBar.setShowData(itemProgressBar)
        // The dialog's callback finishes the activity, so confirming it closes the screen.
        if (itemProgressBar >= itemSize) {
            isDone = true
            binding.tvIsScanIng.text = "已经完成"
            ClearSucceedDialog(this)
                .setCacheSize(allSize)
                .setMyCall(TFInterfaceCustom {
                    finish()
                })
                .show()
        }
    }

    //返回按钮   扫描完成之前不可退出
    override fun onBackPressed() {
        // Back is ignored with a toast until isDone, matching the title icon's rule.
        if (isDone) {
            clear()
            super.onBackPressed()
        } else {
            showToast("请等待完成清理哦,清理完成之后方可退出哦")
        }
    }

    //销毁时清除
    override fun onDestroy() {
        // clear can run twice, after an exit path and again here. Each step in it tolerates
        // repetition: joining a finished thread returns at once.
        clear()
        super.onDestroy()
    }

    /**
     * Waits for any running deletion, stops both scanners, and drops pending handler messages
     * before and after stopping. This keeps queued row updates from running during shutdown.
     */
    private fun clear() {
        try {
            deleteThread?.join()
            mHandler.removeCallbacksAndMessages(null)
            tool.stop()
            systemTool.stop()
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.removeCallbacksAndMessages(null)
        }
    }
}
