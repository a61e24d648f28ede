/*
 * Scans a list of files and directories on a worker pool for files of one chosen kind and hands
 * each match to the main thread as it is found. startRecover starts a coordinator thread that
 * queues one task per top-level entry. Each task walks its entry recursively, checks every file of
 * at least 1024 bytes with FileTypeTool against userChooseSign, and posts a what-200 message for
 * each match. Once every task has counted down the latch, a what-0 message clears isScanning on
 * the main thread. stop detaches both callbacks and empties the handler, so results still queued
 * are dropped.
 */
package cn.torretia.newmymvpkotlin.tool.recover

import android.os.Handler
import android.os.Looper
import android.os.Message
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * dataCall receives matches on the main thread through mHandler. pProgressBarCall is called
 * directly from pool threads, once per finished top-level entry. Both are nullable so that stop
 * can detach them.
 */
class RecoverTool(private var dataCall:DataCall<RecoverData>?, private var pProgressBarCall:DataCall<Int>?){
    companion object{
        /**
         * Values for userChooseSign; each selects one FileTypeTool check in isFileType, and a
         * value outside 0..5 makes isFileType throw.
         */
        const val imageSign = 0
        const val videoSign = 1
        const val musicSign = 2
        const val fileSign = 3
        const val zipSign = 4
        const val apkSign = 5
    }
    private var thread: Thread?=null
    private val fileTypeTool = FileTypeTool()
    /**
     * Written by startRecover before the scan thread starts, then read by every pool task and by
     * getMessage. It cannot change during a scan because a new startRecover is refused while
     * isScanning is true.
     */
    private var userChooseSign = 0
    /**
     * Set on the calling thread and cleared on the main thread by the end message.
     */
    private var isScanning=false
    fun stop(){
        try {
            mHandler.removeCallbacksAndMessages(null)
            pProgressBarCall=null
            dataCall=null
            // The callbacks are cleared first so late results are dropped. The scan is awaited on
            // a thread of its own, so the caller is not held until every entry is scanned. The
            // second remove drops what was queued during the wait, including the end message.
            Thread {
                thread?.join()
                mHandler.removeCallbacksAndMessages(null)
            }.start()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * what 200 carries a RecoverData. Any other what is the end signal and clears isScanning so a new
     * scan may start.
     */
    private val mHandler=Handler(Looper.getMainLooper()){
        if (it.what==200){
            dataCall?.postData(it.obj as RecoverData)
        }else{
            isScanning=false
        }
        false
    }

    fun startRecover(dataList: List<File>, userChooseSign: Int) {
        try {
            // A call while a scan is running, or with an empty list, is ignored and leaves isScanning
            // unchanged.
            if (isScanning||dataList.isEmpty()) return
            this.userChooseSign=userChooseSign
            isScanning=true
            val threadFun = Runnable {
                // Core size is the processor count and the maximum is twice that. The queue holds
                // at least as many tasks as there are entries, so no execute call overflows it;
                // with 8 processors and 20 entries, 8 tasks run and 12 wait.
                val coreSize = Runtime.getRuntime().availableProcessors()
                val executors = ThreadPoolExecutor(
                    coreSize,
                    coreSize * 2,
                    1,
                    TimeUnit.SECONDS,
                    ArrayBlockingQueue(dataList.size + 3)
                )
                // Counts top-level entries, not files found. With three entries, the coordinator
                // waits for three countdowns however deep each directory is.
                val countDownLatch = CountDownLatch(dataList.size)
                dataList.forEach {
                    executors.execute {
                        getData(it)
                        countDownLatch.countDown()
                        // Sends the value 1 for each finished entry, so the receiver has to sum
                        // the calls itself; five entries give five calls.
                        pProgressBarCall?.postData(1)     // 搜索完一个文件则更新进度
                    }
                }
                // Only the coordinator thread blocks here. Each task sends its match messages
                // before it counts down, so the end message is queued after every match.
                countDownLatch.await()
                executors.shutdown()
                mHandler.sendEmptyMessage(0)
            }

            thread= Thread(threadFun)
            thread?.start()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Directories are walked depth-first. A directory whose listFiles returns null is skipped
     * without an error.
     */
    private fun getData(file: File){
        if (!file.exists()) return
        if (file.isFile) { // 文件
            isFileType(file)
        } else {   // 目录
            val files=file.listFiles()
            if (files!=null){
                files.forEach { fileX->
                    if (fileX.isFile){   // 文件
                        isFileType(fileX)
                    }else{
                        getData(fileX)
                    }
                }
            }
        }
    }

    private fun isFileType(file: File) {
        // Missing files and files under 1024 bytes are never checked; a 1000-byte image, for
        // example, is not reported.
        if (!file.exists()||file.length()<1024) return
        if (userChooseSign==imageSign&&fileTypeTool.isImage(file)){ // 图片类型
            mHandler.sendMessage(getMessage(file))
        }else if (userChooseSign==videoSign&&fileTypeTool.isMp4(file)){ // 视频类型
            mHandler.sendMessage(getMessage(file))
        }else if (userChooseSign==musicSign&&fileTypeTool.isMp3(file)){ // 音乐类型
            mHandler.sendMessage(getMessage(file))
        }else if (userChooseSign==zipSign&&fileTypeTool.isZip(file)){ // zip文件类型
            mHandler.sendMessage(getMessage(file))
        }else if (userChooseSign==fileSign&&fileTypeTool.isFile(file)){ // 文件类型
            mHandler.sendMessage(getMessage(file))
        }else if (userChooseSign==apkSign&&fileTypeTool.isApk(file)){ // 安装包类型
            mHandler.sendMessage(getMessage(file))
        }else{
            // This branch is reached whenever the file is not of the chosen kind. The exception is
            // thrown only for a sign outside 0..5, and it is thrown on the pool thread running
            // that task.
            if (userChooseSign >= 6||userChooseSign<0){
                throw Exception("数据类型标签越位")
            }
        }
    }

    /* 创建Message */
    private fun getMessage(file: File): Message {
        // 200 is the what value that mHandler treats as a match.
        val message=Message()
        message.what=200
        val path=file.path
        val fileName=file.name
        val length = file.length()
        val lastTime=file.lastModified()
        message.obj=RecoverData(path,fileName,length,lastTime,userChooseSign,"",false) // 创建数据
        return message
    }

    /* 获取文件MD5 */
    private fun getFileMD5(file: File): String? {
        if (!file.isFile) {
            return null
        }
        var digest: MessageDigest
        var `in`: FileInputStream
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            `in` = FileInputStream(file)
            while (`in`.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            `in`.close()
            val bigInt = BigInteger(1, digest.digest())
            return bigInt.toString(16)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
