/*
 * Builds a random code and returns it as a list of one-character strings: type picks the alphabet
 * and numberLength sets how many characters are drawn, with repeats allowed.
 */
package cn.torretia.newmymvpkotlin.tool

import java.util.Random

class RandomTool {
    public var type =  0
    public var numberLength = 6
    private val numberString = "1234567890"
    private val letterString = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"
    private val assemblyString = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"

    fun getRandomString(): List<String> {
        val charArray: CharArray
        var randomStr = ""
        // type 0 selects digits and letters, 1 letters only, and any other value digits only.
        charArray = if (type == 0) assemblyString.toCharArray() else {
            if (type == 1) letterString.toCharArray() else numberString.toCharArray()
        }
        val len = charArray.size
        for (i in 1..numberLength) {
            // A new Random is made for each draw; numberLength 0 or less gives an empty list
            // because the range 1..0 is empty.
            randomStr += charArray[Random().nextInt(len)]
        }
        val randomList = mutableListOf<String>()
        for (c in randomStr) {
            randomList.add(c.toString())
        }
        return randomList
    }


}
