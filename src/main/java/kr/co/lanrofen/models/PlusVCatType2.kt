/*
 * Defines second-level codes, each optionally linked to a first-level type through the mutable
 * type1 field. The registered constants carry no link, and the two-argument parse attaches one
 * only when the code is not registered.
 */
package kr.co.lanrofen.models

open class PlusVCatType2(var type1: PlusVCatType1? = null, code: String, desc: String = ""): PlusVCatTypeHeader(code, desc) {
    companion object Code : PlusVCatTypeCodeStatic<PlusVCatType2>("type2") {
        val EMPTY = PlusVCatType2(null, CODE_EMPTY)
        val APPROVAL = PlusVCatType2(null, "10", "승인 요청")
        val POST_TAX_REFUND = PlusVCatType2(null, "11", "사후 환급 (일반)")
        val CANCELLATION = PlusVCatType2(null, "50", "승인 취소 요청")
        val CHECK_BALANCE = PlusVCatType2(null, "80", "잔액 조회")
        override var list: LinkedHashMap<String, PlusVCatType2> = linkedMapOf(
            CODE_EMPTY to EMPTY,
            APPROVAL.code to APPROVAL,
            POST_TAX_REFUND.code to POST_TAX_REFUND,
            CANCELLATION.code to CANCELLATION,
            CHECK_BALANCE.code to CHECK_BALANCE
        )

        /**
         * A registered code returns the shared constant and ignores type1, so parse(CA, "10")
         * gives APPROVAL with type1 still null.
         */
        fun parse(type1: PlusVCatType1? = null, code: String): PlusVCatType2 {
            val type = list[code]
            return type ?: PlusVCatType2(type1, code)
        }

        override fun parse(code: String): PlusVCatType2 {
            return parse(null, code)
        }
    }



}
