package cn.torretia.newmymvpkotlin.data

/**
 * 数据清理数据类
 */
data class DataClearData(val dataItemName:String,val dataImageId:Int)
