package cn.torretia.newmymvpkotlin.adapter

import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ItemDataclearNofileBinding
import cn.torretia.newmymvpkotlin.dialog.PreviewDialog
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.OpenIntentFiles
import cn.torretia.newmymvpkotlin.tool.recover.RecoverTool

class DataClearNoFileAdapter(dataList: List<RecoverData>)
    : BaseAdapter<RecoverData, ItemDataclearNofileBinding>(dataList, null) {
    override fun setDataView(
        binding: ItemDataclearNofileBinding,
        data: RecoverData,
        position: Int
    ) {
        GlideLoadingTool.glideLoad(binding.ivItemImage, data.url,15)
        binding.cbChoose.isChecked = data.isSelected

        // Only videos show a duration.
        binding.tvTimeLong.visibility = if (data.signType==RecoverTool.videoSign) View.VISIBLE else View.GONE
        if (data.signType==RecoverTool.videoSign) {
            getMediaPlayer(data.url).setOnPreparedListener {
                it.duration.let {
                    val time = it/1000
                    // Duration is in milliseconds; e.g. 125,000 ms becomes "2:5", because seconds
                    // are not zero-padded.
                    binding.tvTimeLong.text = "${time/60}:${time%60}"
                }
                // Only the duration is needed, so the player is let go at once.
                it.release()
            }
        }

        binding.ivItemImage.setOnClickListener {
            // Images and videos open the in-app preview; other types go to an external app.
            if (data.signType==RecoverTool.imageSign||data.signType==RecoverTool.videoSign) {
                PreviewDialog(it.context).setData(data).show()
            }
            else{
                it.context.startActivity(OpenIntentFiles().getIntentFile(data))
            }
        }

        binding.cbChoose.setOnClickListener {
            data.isSelected = binding.cbChoose.isChecked
        }

    }

    /**
     * 加载音频
     * @param url String
     * @return MediaPlayer
     */
    private fun getMediaPlayer(url:String): MediaPlayer {
        // prepareAsync keeps binding from blocking; the duration can only be read in the prepared
        // callback.
        return MediaPlayer().apply {
            setDataSource(url)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // A file that can't be prepared lets its player go too.
            setOnErrorListener { player, _, _ -> player.release(); true }
            prepareAsync()
        }
    }
}
