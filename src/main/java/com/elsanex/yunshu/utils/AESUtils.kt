/*
 * Both directions build a fresh cipher from the same fixed key and IV, so decrypt inverts encrypt:
 * encrypt takes UTF-8 bytes, encrypts them and Base64-encodes without line breaks, and decrypt
 * reverses those steps.
 */
package com.elsanex.yunshu.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Encryption of the JSON bodies exchanged with the server: AES/CBC/PKCS5Padding, Base64 text. */
object AESUtils {
    private const val KEY = "YOUR_AES_KEY_016"
    private const val IV = "YOUR_AES_IV_0016"

    /**
     * Built anew for each call, so no Cipher state is shared between calls.
     */
    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
    }

    fun encrypt(text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP)

    /**
     * Throws if text is not valid Base64 or if its padding fails to check out on decryption.
     */
    fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)))
}
