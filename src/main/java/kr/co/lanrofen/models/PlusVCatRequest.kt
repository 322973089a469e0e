/*
 * Builds a request from a map of send fields: the DATA entry is decoded from JSON into a plain map
 * without interpretation, the header comes from type codes, and json() serialises the whole object
 * back out.
 */
package kr.co.lanrofen.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * JSON Builder
 * 수신한 데이터는 해석하지 않고 단순하게 map 으로 전달한다
 */
class PlusVCatRequest(
    val header: PlusVCat,
    val data: Map<String, Any>?,
    val screenMode: String?,
) {

    companion object {
        fun parse(sendDataMap: Map<String, String>): PlusVCatRequest {
            val dataJson: Map<String, Any>? = sendDataMap[PlusVCat.Header.DATA]?.let { data ->
                Gson().fromJson(data, MutableMap::class.java) as MutableMap<String, Any>?
            }

            // Type codes at the top level of the map take precedence; otherwise they are read from
            // the decoded data, with missing or non-string codes passed as empty strings.
            val header: PlusVCat = if (sendDataMap.containsKey(PlusVCat.Header.TYPE1)) {
                PlusVCat.Header.parse(sendDataMap)
            } else {
                PlusVCat.Header.parse(
                    type1code = dataJson?.get(PlusVCat.Header.TYPE1) as? String ?: "",
                    type2code = dataJson?.get(PlusVCat.Header.TYPE2) as? String ?: "",
                    type3code = dataJson?.get(PlusVCat.Header.TYPE3) as? String ?: ""
                )
            }

            return PlusVCatRequest(
                header = header,
                data = dataJson,
                screenMode = sendDataMap[PlusVCat.Header.SCREEN_MODE],
            )
        }
    }

    // JSON 형식으로 자동 변환
    fun json(): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        return gson.toJson(this)
    }
}
