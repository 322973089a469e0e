/*
 * Defines the first-level command codes as shared constants with Korean descriptions, registered
 * by code in insertion order in the companion's map. Lookups go through parse, and equality comes
 * from the header class, which compares only the trimmed code, so a freshly built instance matches
 * a constant with the same code.
 */
package kr.co.lanrofen.models

class PlusVCatType1(code: String, desc: String = ""): PlusVCatTypeHeader(code, desc) {
    // static
    companion object Code : PlusVCatTypeCodeStatic<PlusVCatType1>("type1"){
        val EMPTY = PlusVCatType1(CODE_EMPTY)
        val CA = PlusVCatType1("CA", "신용 승인")
        val CC = PlusVCatType1("CC", "신용 승인 취소")
        val RA = PlusVCatType1("RA", "현금영수증 승인")
        val RC = PlusVCatType1("RC", "현금영수증 승인 취소")
        val QA = PlusVCatType1("QA", "간편결제(QR/바코드) 승인")
        val QC = PlusVCatType1("QC", "간편결제(QR/바코드) 승인 취소")
        val HA = PlusVCatType1("HA", "현금 IC 승인")
        val HC = PlusVCatType1("HC", "현금 IC 취소")
        val CK = PlusVCatType1("CK", "수표 조회")
        val TA = PlusVCatType1("TA", "개시거래(일반)/환급")
        val TC = PlusVCatType1("TC", "(사후/즉시) 환급 취소")
        val A0 = PlusVCatType1("A0", "기능 호출")

        override var list: LinkedHashMap<String, PlusVCatType1> = linkedMapOf(
            CODE_EMPTY to EMPTY,
            CA.code to CA,
            CC.code to CC,
            RA.code to RA,
            RC.code to RC,
            QA.code to QA,
            QC.code to QC,
            HA.code to HA,
            HC.code to HC,
            CK.code to CK,
            TA.code to TA,
            TC.code to TC,
            A0.code to A0
        )

        /**
         * Unregistered codes fall back to a new instance with an empty description; the map is
         * keyed by the raw argument while the instance trims, so " CA" misses the map yet yields
         * an object equal to CA.
         */
        override fun parse(code: String): PlusVCatType1 {
            return list[code] ?: PlusVCatType1(code)
        }
    }
}
