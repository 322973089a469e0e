/*
 * Base view over a reply's data map, reading return code and message once at construction.
 */
package kr.co.lanrofen.models

open class PlusVCatResponse(
    val header: PlusVCat,
    val data: LinkedHashMap<String, Any?>
) {

    operator fun get(tag: String) = data[tag]?.toString()

    val returnCode: String? = get(PlusVCatDataTag.Name.RETURN_CODE)

    /**
     * Codes not listed in RA63 are wrapped directly.
     */
    val returnCodeType: PlusVCatReturnCode? = returnCode?.let { returnCode ->
        (PlusVCatDataTag.Values.RA63[returnCode]
            ?: PlusVCatReturnCode(returnCode))
    }

    val returnMessage: String? = get(PlusVCatDataTag.Name.RETURN_MESSAGE)?.trimStart()

}
