/*
 * Defines coded field values for NVCat messages. Each NVCatColumnValue pairs a code string with an
 * optional description, and the companion object Value holds the named constants, which
 * NVCatCommon maps from code strings.
 */
package kr.co.lanrofen.models

/**
 * Only code is required: desc defaults to an empty string and recommended to null, and no constant
 * below passes recommended.
 */
class NVCatColumnValue(val code: String, val desc: String = "", val recommended: String? = null) {
    companion object Value {
        val EMPTY = NVCatColumnValue("")

        /**
         * Four-digit message-type codes in the FOR group. Each code in the BY group below is the
         * matching FOR code plus ten, so 0200 pairs with 0210 and 0421 with 0431.
         */
        val FOR_BASIC_AUTH = NVCatColumnValue("0200")
        val FOR_CANCEL_AUTH = NVCatColumnValue("0420")
        val FOR_CANCEL_ON_LINE_AUTH = NVCatColumnValue("0421")
        val FOR_POINT_OR_PAYPRO_AUTH = NVCatColumnValue("0300", "포인트승인/PAYPRO 통합전문 승인")
        val FOR_POINT_OR_PAYPRO_CANCEL_AUTH = NVCatColumnValue("0520")

        val BY_BASIC_AUTH = NVCatColumnValue("0210")
        val BY_CANCEL_AUTH = NVCatColumnValue("0430")
        val BY_CANCEL_ON_LINE_AUTH = NVCatColumnValue("0431")
        val BY_POINT_OR_PAYPRO_AUTH = NVCatColumnValue("0310", "포인트승인/PAYPRO 통합전문 승인")
        val BY_POINT_OR_PAYPRO_CANCEL_AUTH = NVCatColumnValue("0530")

        val CASE_CREDIT_OR_PAYPRO_AUTH = NVCatColumnValue("10")
        val CASE_CASH_APPROVAL_AUTH = NVCatColumnValue("21")
        val CASE_MAY_BE_CREDIT_AUTH = NVCatColumnValue("30")
        /**
         * This constant and two other CASE constants carry an empty code, as EMPTY does, so they
         * can be told apart only by desc.
         */
        val CASE_UNION_PAY_AUTH = NVCatColumnValue("", "은련카드(*망상취소)")
        val CASE_POINT_SKT = NVCatColumnValue("70")
        val CASE_POINT_LGT = NVCatColumnValue("90")
        val CASE_POINT_HYUNDAI_M = NVCatColumnValue("", "현대M포인트선할인")
        val CASE_DCC = NVCatColumnValue("")

        val WCC_I = NVCatColumnValue("I")
        val WCC_T = NVCatColumnValue("T")
        val WCC_F = NVCatColumnValue("F")
        val WCC_P = NVCatColumnValue("P", "POS입력(KeyIn)")
        val WCC_L = NVCatColumnValue("L")

        val CRTC_CUSTOMER = NVCatColumnValue("01")
        val CRTC_BUSINESS = NVCatColumnValue("02")
        val CRTC_SELF = NVCatColumnValue("03")
        val CRTC_H_COIN = NVCatColumnValue("04")

        val BCC_KRW = NVCatColumnValue("410")
        val BCC_USD = NVCatColumnValue("840")

        /**
         * The desc text gives the decimal places: none for won and two for US dollars. These pair
         * with BCC_KRW 410 and BCC_USD 840 above.
         */
        val BCP_KRW = NVCatColumnValue("0", "원화 소수점 이하 없음")
        val BCP_USD = NVCatColumnValue("2", "미국달러 소수점 이하 2자리")

        val FT_HPS = NVCatColumnValue("HPS")
        val FT_PAYPRO = NVCatColumnValue("PRO")
        /**
         * Single-digit codes 0, 1 and 2 stand for credit, check and prepaid cards. The FT_
         * constants and the group below use three-letter codes instead.
         */
        val CREDIT_CARD = NVCatColumnValue("0")
        val CHECK_CARD = NVCatColumnValue("1")
        val PREPAID_CARD = NVCatColumnValue("2")

        val KKP = NVCatColumnValue("KKP")
        val SG2 = NVCatColumnValue("SG2", "SSGPAY")
        val LPY = NVCatColumnValue("LPY", "L.PAY")
        val ZRP = NVCatColumnValue("ZRP")
        val ALP = NVCatColumnValue("ALP")
        val WCP = NVCatColumnValue("WCP")
        val BCQ = NVCatColumnValue("BCQ")
        val UPQ = NVCatColumnValue("UPQ")
        val APP = NVCatColumnValue("APP")
        val DGB = NVCatColumnValue("DGB")
        val NHQ = NVCatColumnValue("NHQ")
    }
}
