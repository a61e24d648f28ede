/*
 * Collects log, temp and cache files, plus whole directories named temp, Cache or cache, from a
 * list of entries on a worker pool, and delivers them as one list on the main thread. startQuery
 * clears the shared list, then a coordinator thread queues one task per entry; each task walks its
 * entry and appends RecoverData records tagged tempSign. Once the latch reaches zero, a what-0
 * message passes the list to dataCall and clears isScanning. stop detaches both callbacks and
 * empties the handler after the scan thread ends.
 */
package cn.torretia.newmymvpkotlin.tool.recover

import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import cn.torretia.newmymvpkotlin.tool.showToast
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class SystemTool(private var dataCall:DataCall<List<RecoverData>>?,private var pProgressBarCall:DataCall<Int>?){
    companion object{
        const val tempSign = -1
    }
    private var isScanning=false
    private var thread: Thread?=null
    /**
     * Many pool threads add to this at the same time, which a copy-on-write list accepts. This
     * same object is handed to dataCall, so the next startQuery clears the list the receiver
     * already holds.
     */
    private val dataList = CopyOnWriteArrayList<RecoverData>()

    fun stop(){
        try {
            mHandler.removeCallbacksAndMessages(null)
            pProgressBarCall=null
            dataCall=null
            // Awaited on a thread of its own, so the caller is not held until the scan ends.
            Thread {
                thread?.join()
                mHandler.removeCallbacksAndMessages(null)
            }.start()
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Only what 0 is sent. It hands over the whole list and clears isScanning.
     */
    private val mHandler=Handler(Looper.getMainLooper()){
        if (it.what==0){
            dataCall?.postData(dataList)
            isScanning=false
        }
        false
    }


    fun startQuery(
        dataList: List<File>
    ){
        // An empty list shows a toast. A call made while a scan is running returns silently.
        if (isScanning||dataList.isEmpty()){
            if (dataList.isEmpty()){
                showToast("请检查权限问题")
            }
            return
        }
        isScanning=true
        // Each query starts from an empty list.
        this.dataList.clear()
        val threadFun = Runnable {
            val coreSize = Runtime.getRuntime().availableProcessors()
            val executors = ThreadPoolExecutor(
                coreSize,
                coreSize * 2,
                1,
                TimeUnit.SECONDS,
                ArrayBlockingQueue(dataList.size + 3)
            )
            val countDownLatch = CountDownLatch(dataList.size)
            // A running total shared by all tasks; each finished entry posts the new total, for
            // example 1, 2, 3 for three entries. When tasks finish together, the calls can arrive
            // out of order.
            val progressBar = AtomicInteger()
            dataList.forEach {
                executors.execute {
                    getData(it)
                    countDownLatch.countDown()
                    pProgressBarCall?.postData(progressBar.incrementAndGet())     // 搜索完一个文件则更新进度
                }
            }
            countDownLatch.await()
            executors.shutdown()
            // Sent only after every task has counted down, so the list is complete when it is
            // handed over.
            mHandler.sendEmptyMessage(0)
        }
        thread= Thread(threadFun)
        thread?.start()
    }


    private fun getData(file: File) {
        if (!file.exists()) return
        if (file.isFile) { // 文件
            isFileType(file)
        } else {   // 目录
            // A directory with exactly one of these names is recorded as a single entry and not
            // walked into. The 1024-byte minimum does not apply to it.
            when(file.name){
                "temp","Cache","cache" ->{
                    getMessage(file)
                    return
                }
            }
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
        if (!file.exists()||file.length()<1024) return
        val filePath = file.path
        // For "/sdcard/app/run.log" this yields "log". A path with no dot yields the whole path,
        // because lastIndexOf returns -1. The match is case-sensitive, so "run.LOG" is not kept.
        val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
        when(extension){
            "log","temp","cache"->{ getMessage(file) }
        }
    }

    /* 记录文件数据 */
    private fun getMessage(file: File){
        val path=file.path
        val fileName=file.name
        val length = file.length()
        val lastTime=file.lastModified()
        // Every record is tagged tempSign (-1), which is outside RecoverTool's 0..5 signs.
        val data=RecoverData(path,fileName,length,lastTime,tempSign,"",false)
        dataList.add(data)
    }

    /* 获取文件MD5 */
    private fun getFileMD5(file: File): String? {
        if (!file.isFile) {
            return null
        }
        val digest: MessageDigest
        val `in`: FileInputStream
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
