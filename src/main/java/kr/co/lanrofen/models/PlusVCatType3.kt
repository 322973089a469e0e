/*
 * Defines third-level codes linked to an optional second-level type. Only EMPTY is registered, so
 * parse builds a new linked instance for any other code.
 */
package kr.co.lanrofen.models

class PlusVCatType3(var type2: PlusVCatType2? = null, code: String = CODE_EMPTY, desc: String = ""): PlusVCatTypeHeader(code, desc) {
    companion object Code : PlusVCatTypeCodeStatic<PlusVCatType3>("type3") {
        val EMPTY = PlusVCatType3()

        override var list: LinkedHashMap<String, PlusVCatType3> = linkedMapOf(
            CODE_EMPTY to EMPTY
        )

        /**
         * The type2 argument is kept only on newly built instances, never on the registered EMPTY.
         */
        fun parse(type2: PlusVCatType2? = null, code: String): PlusVCatType3 {
            val type3 = list[code]
            return type3 ?: PlusVCatType3(type2, code)
        }

        override fun parse(code: String): PlusVCatType3 {
            return parse(null, code)
        }
    }
}
