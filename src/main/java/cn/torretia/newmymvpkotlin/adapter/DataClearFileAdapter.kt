/*
 * Fills a row for each recovered file with a type icon, name, readable size and a selection
 * checkbox. No item callback is passed; instead, selection is written straight into each
 * RecoverData, and a row tap opens the file in another app.
 */
package cn.torretia.newmymvpkotlin.adapter

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.databinding.ItemDataclearFileBinding
import cn.torretia.newmymvpkotlin.tool.OpenIntentFiles
import cn.torretia.newmymvpkotlin.tool.recover.RecoverTool

class DataClearFileAdapter(dataList: List<RecoverData>)
    : BaseAdapter<RecoverData, ItemDataclearFileBinding>(dataList, null) {
    override fun setDataView(
        binding: ItemDataclearFileBinding,
        data: RecoverData,
        position: Int
    ) {
        // Audio, archives and APKs use fixed icons; other files are matched by the text after the
        // last dot.
        when (data.signType) {
            RecoverTool.musicSign -> {
                binding.ivItemImage.setImageResource(R.mipmap.icon_list_yinyue)
            }
            RecoverTool.zipSign -> {
                binding.ivItemImage.setImageResource(R.mipmap.file_ic_zip)
            }
            RecoverTool.apkSign -> {
                binding.ivItemImage.setImageResource(R.mipmap.file_ic_apk)
            }
            else -> {
                // A multi-dot name such as "notes.v2.txt" splits into three parts, and its last
                // part "txt" picks the text icon.
                data.name.split(".").apply {
                    if (this.size>=2){
                        when (this[this.size-1]) {
                            "doc","docx" -> {
                                binding.ivItemImage.setImageResource(R.mipmap.file_ic_doc)
                            }
                            "pdf" -> {
                                binding.ivItemImage.setImageResource(R.mipmap.file_ic_pdf)
                            }
                            "ppt","pptx" -> {
                                binding.ivItemImage.setImageResource(R.mipmap.file_ic_ppt)
                            }
                            "txt" -> {
                                binding.ivItemImage.setImageResource(R.mipmap.file_ic_txt)
                            }
                            "xls","xlsx" -> {
                                binding.ivItemImage.setImageResource(R.mipmap.file_ic_xls)
                            }
                        }
                    }
                }
            }
        }

        binding.tvFileName.text = data.name
        binding.cbChoose.isChecked = data.isSelected

        (data.size/1024).let {
            binding.tvFileSize.text = buildString {
                if (it>=1024){
                    append("${it/1024}MB")
                }
                else if(it<=0){
                    append("${data.size}B")
                }
                else{
                    append("${it}KB")
                }
            }
        }

        binding.cbChoose.setOnClickListener {
            data.isSelected = binding.cbChoose.isChecked
        }

        binding.root.setOnClickListener {
            // OpenIntentFiles builds the Intent from the file's data, and it is started from the
            // row's own context.
            it.context.startActivity(OpenIntentFiles().getIntentFile(data))
        }
    }
}
