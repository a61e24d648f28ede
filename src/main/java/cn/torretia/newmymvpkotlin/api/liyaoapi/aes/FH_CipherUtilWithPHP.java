/*
 * Encrypts bytes with AES in CBC mode under the fixed KEY and IV, both read as UTF-8 bytes, and
 * returns Base64 with no line breaks. A new Cipher is created on each call.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与PHP服务端对应的AES加密：AES/CBC/PKCS5Padding，结果为Base64文本
 */
public class FH_CipherUtilWithPHP {
    // 16位秘钥与偏移量，服务端用同一对解密
    public static final String KEY = "YOUR_LIYAO_KEY16";
    public static final String IV = "YOUR_LIYAO_IV_16";

    public String encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every cipher failure becomes an unchecked exception, so callers never get null back.
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }
}
