/*
 * Finds duplicate files among the given files and folders. startQuery runs a background thread
 * that hands each top-level entry to a thread pool. Workers recurse into folders, keep files of at
 * least 1 KB that FileTypeTool classifies, hash them with MD5 and add them to a shared list. Once
 * a latch shows all entries done, queryRedundancy collects entries with equal hash and size and
 * sends them through a main-thread Handler to dataCall, which also clears isScanning.
 */
package cn.torretia.newmymvpkotlin.tool.recover

import android.annotation.SuppressLint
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

/**
 * 查询重复数据
 */
class QueryRedundancyTool(private var dataCall: DataCall<List<RecoverData>>?,private var pProgressBarCall: DataCall<Int>?) {
    private val fileTypeTool = FileTypeTool()
    /**
     * Written by several pool workers at once, hence the copy-on-write list; it is read only after
     * all workers have finished.
     */
    private val dataList = CopyOnWriteArrayList<RecoverData>()
    /**
     * Filled on the scan thread and handed to dataCall on the main thread; the same list object is
     * cleared by the next comparison.
     */
    private val dataRedundancyList = mutableListOf<RecoverData>()
    private var thread: Thread? = null
    /**
     * 查看是否正在分析
     * */
    private var isScanning = false

    /**
     * Runs on the main thread; only message 0 is acted on. Returning false passes the message on
     * to the Handler's default handleMessage, which does nothing.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = Handler(Looper.getMainLooper()){
        if (it.what == 0) {
            dataCall?.postData(dataRedundancyList)
            isScanning = false
        }
        false
    }

    /**
     * 释放资源
     */
    public fun stop() {
        try {
            // Nulling the callbacks stops progress posts from workers. The scan thread is awaited
            // on a thread of its own, so the caller is not held, and the second remove drops the
            // result message it sent meanwhile.
            mHandler.removeCallbacksAndMessages(null)
            pProgressBarCall = null
            dataCall = null
            Thread {
                thread?.join()
                mHandler.removeCallbacksAndMessages(null)
            }.start()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun startQuery(dataList: List<File>){
        // A call during a running scan is ignored without notice; only an empty input shows the
        // toast.
        if (!isScanning && dataList.isNotEmpty()) {
            isScanning = true
            // Each query starts from an empty list.
            this.dataList.clear()
            thread = Thread {
                val progressBar = AtomicInteger()
                // The queue holds the input size plus three, so every submission fits in the queue
                // and none is rejected even while only the core threads run.
                val threadPoolExecutor = ThreadPoolExecutor(
                    Runtime.getRuntime().availableProcessors(),
                    Runtime.getRuntime().availableProcessors() * 2,
                    1,
                    TimeUnit.SECONDS,
                    ArrayBlockingQueue(dataList.size + 3)
                )
                // One count per top-level entry; await returns only once each worker has counted
                // down, including workers for missing or empty paths.
                val countDownLatch = CountDownLatch(dataList.size)
                for (file in dataList) {
                    threadPoolExecutor.execute {
                        getData(file)
                        countDownLatch.countDown()
                        // Progress counts finished top-level entries, not files: with four folders
                        // it rises 1 to 4 in completion order, posted from pool threads.
                        pProgressBarCall?.postData(progressBar.incrementAndGet())
                    }
                }
                countDownLatch.await()
                threadPoolExecutor.shutdown()
                queryRedundancy()
            }
            thread?.start()
        } else {
            if (dataList.isEmpty()) "请检查权限问题".showToast()
        }

    }



    private fun getData(file: File) {


        // Missing paths are skipped, and listFiles gives null for a folder that cannot be listed,
        // which is skipped as well.
        if (file.exists()) {
            if(file.isFile){
                isFileType(file)
            }else{
                val listFiles = file.listFiles()
                if (listFiles != null) {
                    if (listFiles.isNotEmpty()) {
                        for (childFile in listFiles) {
                            //判断是否是文件
                            if (childFile.isFile) {
                                isFileType(childFile)
                            } else {
                                // Sub-folders are walked on the same worker thread, so one large
                                // folder keeps one worker busy.
                                getData(childFile)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 判断文件类型
     * */
    private fun isFileType(file: File) {
        //文件不可小于1kb
        if (!(file.exists() && file.length() >= 1024)) {
            return
        }
        when {
            //查询文件是否是图片
            fileTypeTool.isImage(file) -> {
                // The first matching check wins, so this order sets the type, for example a .mp3
                // file whose header has an image signature is recorded as an image; files matching
                // no check are not recorded.
                getMessage(file, RecoverTool.imageSign)
            }
            //查询文件是否是视频
            fileTypeTool.isMp4(file) -> {
                getMessage(file, RecoverTool.videoSign)
            }
            //查询文件是否是音频
            fileTypeTool.isMp3(file) -> {
                getMessage(file, RecoverTool.musicSign)
            }
            //查询文件是否是压缩文件
            fileTypeTool.isZip(file) -> {
                getMessage(file, RecoverTool.zipSign)
            }
            //查询文件是否是文档
            fileTypeTool.isFile(file) -> {
                getMessage(file, RecoverTool.fileSign)
            }
            //查询文件是否是Apk
            fileTypeTool.isApk(file) -> {
                getMessage(file, RecoverTool.apkSign)
            }
        }
    }


    private fun getMessage(file: File, type: Int) {

        val url = file.path
        val name = file.name
        val size = file.length()
        val date = file.lastModified()
        // md5 is null when hashing fails; such entries are stored but never match in
        // queryRedundancy.
        val md5 = getFileMD5(file)
        dataList.add(RecoverData(url, name, size, date, type, md5, false))
    }



    /**
     * 提取文件的md5
     * */
    private fun getFileMD5(file: File): String? {
        //判断传入的对象是否是文件
        if (!file.isFile) {
            return null
        }
        var digest: MessageDigest
        var fis: FileInputStream? = null
        // Reads in 1 KB chunks so large files are hashed without loading them whole.
        val buffer = ByteArray(1024)
        var len: Int

        try {
            digest = MessageDigest.getInstance("MD5")
            fis = FileInputStream(file)
            while (true) {
                len = fis.read(buffer, 0, 1024)
                if (len == -1) {
                    break
                }
                digest.update(buffer, 0, len)
            }
            fis.close()
            // Signum 1 keeps the number non-negative; toString(16) drops leading zeros, so a
            // digest starting with zero bytes has fewer than 32 digits, yet equal contents still
            // give equal strings.
            val bigInt = BigInteger(1, digest.digest())

            return bigInt.toString(16)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }

    /**
     * 查询重复数据
     * */
    private fun queryRedundancy() {



        dataRedundancyList.clear()
        val dataListTemp = mutableListOf<RecoverData>()
        // Processed entries are removed from this copy, so each entry is compared only with those
        // after it, and the first entry of a matching group is kept (never added).
        dataListTemp.addAll(dataList)
        val dataListRedundancy = mutableListOf<RecoverData>()
        // For example, with A, B and C of equal hash: for A the copy holds all three, so B and C
        // are added and all three removed; B and C then meet an empty copy, and the result is [B,
        // C].
        for (data1 in dataList) {

            dataListRedundancy.clear()
            for (data2 in dataListTemp) {

                //判断两个文件是否是重复文件
                if (data1.md5 != null && data2.md5 != null && data1.md5 == data2.md5 && data1.size == data2.size && data1.url != data2.url) {
                    //排除系统文件
                    if (data2.name.first().toString() != ".") {

                        // A name starting with a dot is never listed, and since it is not added it
                        // also stays in the copy.
                        dataListRedundancy.add(data2)
                    }
                }

            }
            dataRedundancyList.addAll(dataListRedundancy)


            for (data in dataListRedundancy) {

                dataListTemp.remove(data)
            }
            dataListTemp.remove(data1)
        }
        // Hands over to the main thread, where the handler delivers the result list.
        mHandler.sendEmptyMessage(0)
    }


}
