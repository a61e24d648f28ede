/*
 * Integer callback; NumberInterfaceCustom forwards numberEvent to the lambda it wraps.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**
 * 数字回调
 */
interface NumberInterface {
    fun numberEvent(number: Int)
}

class NumberInterfaceCustom(private val call: (Int) -> Unit) : NumberInterface {
    override fun numberEvent(number: Int) {
        call(number)
    }
}
