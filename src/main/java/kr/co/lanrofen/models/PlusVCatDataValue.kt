/*
 * Holds a coded field value together with a readable description, plus preset instances for the
 * RA31, RA51 and RA59 tables. Equality and hashing use only code, while toString returns desc.
 */
package kr.co.lanrofen.models

/**
 * recommended defaults to null, and none of the instances here sets it.
 */
open class PlusVCatDataValue(val code: String, val desc: String = "", val recommended: String? = null) {
    companion object Value {
        val CRTC_CUSTOMER = PlusVCatDataValue("01", "소비자(소득공제)")
        val CRTC_BUSINESS = PlusVCatDataValue("02", "사업자(지출증빙)")
        val CRTC_SELF = PlusVCatDataValue("03", "자진발급")

        val CREDIT_CARD = PlusVCatDataValue("0", "신용카드")
        val CHECK_CARD = PlusVCatDataValue("1", "체크카드")
        val PREPAID_CARD = PlusVCatDataValue("2", "선불카드")

        val NVP = PlusVCatDataValue("NVP", "네이버페이")
        val KKO = PlusVCatDataValue("KKO", "카카오페이")
        val SGP = PlusVCatDataValue("SGP", "SSGPAY (SSG 통합)")
        val ZRP = PlusVCatDataValue("ZRP", "제로페이")
        val ALP = PlusVCatDataValue("ALP", "알리페이")
        val WEP = PlusVCatDataValue("WEP", "위챗페이")
        val LPY = PlusVCatDataValue("LPY", "LPAY")
        val APP = PlusVCatDataValue("APP", "앱카드")
        val EMQ = PlusVCatDataValue("EMQ", "EMVQR")
        val SMP = PlusVCatDataValue("SMP", "신한은련MPM결제")
        val SGC = PlusVCatDataValue("SGC", "SSG 신용")
        val SGM = PlusVCatDataValue("SGM", "SSG 머니")
        val SGA = PlusVCatDataValue("SGA", "SSG 계좌")


    }


    // Any other object matches when its string form equals this code
    override fun equals(other: Any?): Boolean {
        // Two values with the same code are equal even if their desc differs, which matches
        // hashCode being built on code.
        return if (other is PlusVCatDataValue) {
            code == other.code
        } else {
            // For example, CREDIT_CARD.equals("0") is true, but "0".equals(CREDIT_CARD) is false,
            // because String.equals does not know this type.
            code == other.toString()
        }
    }

    override fun toString(): String {
        return desc
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }
}
