/*
 * Encrypts UTF-8 text with AES in ECB mode under a key given by the caller and returns Base64 with
 * no line breaks; the key's UTF-8 byte length must be 16, 24 or 32, or init throws.
 */
package cn.torretia.newmymvpkotlin.api.publicapi.aes

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 公共接口加密：AES/ECB/PKCS5Padding，结果为Base64文本
 */
object PublicAESEncrypUtil {
    fun Encrypt(text: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
