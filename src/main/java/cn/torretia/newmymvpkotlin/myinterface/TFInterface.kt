/*
 * Boolean choice callback; TFInterfaceCustom forwards tfChoose to the lambda it wraps.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**
 * 真假回调
 */
interface TFInterface {
    fun tfChoose(b: Boolean)
}

class TFInterfaceCustom(private val call: (Boolean) -> Unit) : TFInterface {
    override fun tfChoose(b: Boolean) {
        call(b)
    }
}
