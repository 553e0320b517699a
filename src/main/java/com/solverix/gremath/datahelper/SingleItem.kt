/*
 * Carries one question, its four options, answer, solution and the user's answer between the
 * database layer and the screens. The question and solution texts stay encrypted in private fields
 * and are decoded again on each call to getQuestion or getSolution, while the other fields are
 * returned as stored. Decoding builds its key and cipher in the companion object, so all instances
 * share one cipher.
 */
package com.solverix.gremath.datahelper

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class SingleItem: Serializable {
    constructor(ques_id: Int, Question: String?, option_1: String?, option_2: String?, option_3: String?, option_4: String?, answer: String?, solution: String?, userAns: String?) {
        // The arguments follow the column order Data reads: id, question, options 1 to 4, answer,
        // solution and user answer.
        this.ques_id = ques_id
        this.Question = Question
        this.option_1 = option_1
        this.option_2 = option_2
        this.option_3 = option_3
        this.option_4 = option_4
        this.answer = answer
        this.Solution = solution
        this.userAns = userAns
    }

    val ques_id: Int
    private val Question: String?
    val option_1: String?
    val option_2: String?
    val option_3: String?
    val option_4: String?
    val answer: String?
    private val Solution: String?
    var userAns: String?

    fun getQuestion():String{
        return dataDecrypt(Question)
    }

    fun getSolution():String{
        return dataDecrypt(Solution)
    }

    /**
     * Reads one int and then eight strings in constructor order, so whatever writes the parcel
     * must use the same order.
     */
    protected constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    // Stored question and solution texts are Base64-encoded AES ciphertext
    fun dataDecrypt(str:String?): String {
        secretKey = makeSecretKey()
        try {
            // Clearing cipher first means a failed getInstance leaves null instead of the cipher
            // from an earlier call.
            cipher = null
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher!!.init(Cipher.DECRYPT_MODE, secretKey)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        try {
            // A decode or padding failure is printed and the text err is returned instead; a null
            // str is not caught here, since decrypt asserts it non-null.
            return decrypt(str)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        }
        return "err"

    }

    companion object {
        val CREATOR: Parcelable.Creator<SingleItem> = object : Parcelable.Creator<SingleItem> {
            override fun createFromParcel(parcel: Parcel): SingleItem {
                return SingleItem(parcel)
            }

            override fun newArray(size: Int): Array<SingleItem?> {
                return arrayOfNulls(size)
            }
        }

        private const val KEY = "REPLACE_WITH_KEY"
        private var secretKey: SecretKey? = null
        var keySpec: SecretKeySpec? = null
        private var cipher: Cipher? = null


        @Throws(UnsupportedEncodingException::class, BadPaddingException::class, IllegalBlockSizeException::class)
        private fun decrypt(str:String?): String {
            // The text is read as UTF-8 bytes, Base64-decoded with DEFAULT flags and decrypted in
            // one doFinal, and the plaintext bytes become a String in the platform default
            // charset.
            val str=String(cipher!!.doFinal(Base64.decode(str!!.toByteArray(charset("UTF-8")), Base64.DEFAULT)))
            return str
        }


        private fun makeSecretKey(): SecretKey {
            // The key bytes use the platform default charset and are wrapped as an AES key; the
            // same spec is also stored in the public keySpec field.
            val byteKey = KEY.toByteArray()
            val keySpec = SecretKeySpec(byteKey, "AES")
            this.keySpec = keySpec
            return keySpec
        }
    }

}
