/*
 * Copies recovered files into an exportPath folder at the external storage root on a background
 * thread, showing progress in a bottom dialog. Export starts from initData as soon as the dialog
 * is created. The worker counts finished files in progressBarNumber and posts a message after
 * each. The main-thread handler turns that count into a percentage and a progress-bar value, and
 * closes with a toast once the count reaches the list size.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.DialogExportBinding
import cn.torretia.newmymvpkotlin.tool.recover.FileOperate
import cn.torretia.newmymvpkotlin.tool.showToast
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ExportDialog(context: Context) : BaseDialog<DialogExportBinding>(context, R.style.Dialog_Fullscreen) {

    //存放数据集合
    private val dataList: MutableList<RecoverData> = ArrayList()

    //存放路径
    private val saveFile: File = File(Environment.getExternalStorageDirectory(), "exportPath")
    private var progressBarNumber = 0


    private val mHandler = Handler(Looper.getMainLooper()) {
        val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        val numberF = decimalFormat.format(progressBarNumber.toDouble() / dataList.size)
        val number = numberF.toDouble() * 100
        binding.tvBaiFenNumber.text = "$number%"
        binding.myProgressBar.setShowData(progressBarNumber)
        if (progressBarNumber >= dataList.size) {
            showToast("为您导出到根目录${saveFile.name}下")
            dismiss()
        }
        // Returning false lets the Handler go on to its own handleMessage.
        false
    }

    /**
     * Appends rather than replaces. It must be called before show, because initData reads the size
     * and starts exporting.
     */
    fun setDataList(dataList: MutableList<RecoverData>): ExportDialog {
        this.progressBarNumber = 0
        this.dataList.addAll(dataList)
        return this
    }

    override fun initData() {
        //如果文件夹不存在的话，生成文件夹
        if (!saveFile.exists()) {
            saveFile.mkdirs()
        }
        setWindowSize(Gravity.BOTTOM, 1000)
        binding.myProgressBar.setMaxData(dataList.size)
        startExport()
    }

    private fun startExport() {
        Thread {
            val fileOperate = FileOperate()
            // A file already at the target is not copied again, but the media refresh runs for it
            // either way. With an empty list no message is sent, so the handler never runs.
            dataList.forEach {
                val exportFile = File(saveFile, it.name)
                if (!exportFile.exists()) {
                    fileOperate.fileCopy(it.file, exportFile)
                }
                fileOperate.refreshDCIM(AppClient.appContext, exportFile)
                //每次进度 +1
                progressBarNumber++
                //设置一个延时
                Thread.sleep(300)
                //发送信息
                mHandler.sendEmptyMessage(1)
            }
        }.start()
    }


}
