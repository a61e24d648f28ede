/*
 * Shows a full-screen preview of one recovered item. initData reads the item stored by setData and
 * either plays it in the VideoView or loads it into the ImageView with Glide, hiding the other
 * view. The close button and the back key both dismiss the dialog, and onStop stops any playback.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.MediaController
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.DialogPreviewBinding
import cn.torretia.newmymvpkotlin.tool.recover.RecoverTool
import cn.torretia.newmymvpkotlin.tool.showToast
import com.bumptech.glide.Glide

/**
 * @功能描述 图片 / 视频预览 Dialog
 */
class PreviewDialog(context: Context) : BaseDialog<DialogPreviewBinding>(context, R.style.Dialog_Fullscreen) {

    private var data: RecoverData? = null

    /**
     * Read in initData, so this must be called before show.
     */
    fun setData(data: RecoverData): PreviewDialog {
        this.data = data
        return this
    }

    override fun initData() {
        setWindowSize(Gravity.CENTER, 1000)
        // 返回键也可关闭预览
        setCancelable(true)
        setOnClickListener(binding.tvClose)
        // Without setData the dialog still sizes itself and wires the close button, but the name
        // and the preview stay empty.
        val data = data ?: return
        binding.tvPreviewName.text = data.name
        // Only items whose signType equals RecoverTool.videoSign go to the VideoView; every other
        // type is treated as an image.
        if (data.signType == RecoverTool.videoSign) {
            //视频
            binding.ivPreview.visibility = View.GONE
            binding.vvPreview.visibility = View.VISIBLE
            binding.vvPreview.setMediaController(MediaController(context))
            binding.vvPreview.setVideoPath(data.url)
            // Playback starts only once the path has been prepared, not right after setVideoPath.
            binding.vvPreview.setOnPreparedListener { binding.vvPreview.start() }
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and the user sees only the toast.
            binding.vvPreview.setOnErrorListener { _, _, _ ->
                showToast("该视频无法播放")
                true
            }
        } else {
            //图片
            binding.vvPreview.visibility = View.GONE
            binding.ivPreview.visibility = View.VISIBLE
            // The image branch loads data.file, while the video branch plays data.url.
            Glide.with(context).load(data.file).into(binding.ivPreview)
        }
    }

    override fun onMyClick(v: View) {
        dismiss()
    }

    /**
     * Stopping here covers every way the dialog closes, including the close button and the back
     * key.
     */
    override fun onStop() {
        // 关闭时停止播放
        binding.vvPreview.stopPlayback()
        super.onStop()
    }
}
