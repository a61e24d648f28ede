/*
 * Sends feedback text and an email address, read from keys "0" and "1", to the suggestion
 * endpoint, then posts either the error message or the response text.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRequsetCallBack
import cn.torretia.newmymvpkotlin.api.liyaoapi.LiyaoRetrofitManager

class OpinionModel : BaseModel<String>() {
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        // A missing key yields the string "null" instead of failing, because toString on a null
        // Any? returns "null".
        val txt = map["0"].toString()
        val email = map["1"].toString()
        val suggestion = LiyaoRetrofitManager.apiRequest.suggestion(txt, email)
        suggestion.enqueue(LiyaoRequsetCallBack(
            getMessage = { postMessage(it) },
            getData = {postSuccessful(it.toString())},
        ))
    }
}
