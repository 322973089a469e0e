/*
 * Defines the tag names used in PlusVCat data and links some of those tags to tables that turn a
 * raw field code into a described value. A tag pairs a name from Name with a VALUE map from raw
 * code to value. The Values companion builds those maps and tags, and its list finds a tag by its
 * name. To read a raw field code, you pick the tag and then look the code up in its VALUE map.
 */
package kr.co.lanrofen.models

/**
 * VALUE is out-projected, so it accepts maps of any PlusVCatDataValue subtype. This lets RA63,
 * whose entries come from PlusVCatReturnCode, be wrapped like the other tables. Through this type
 * the map can only be read, so no entries can be added via a tag.
 */
class PlusVCatDataTag(val name: String, val VALUE: LinkedHashMap<String, out PlusVCatDataValue>) {
    /**
     * Name is a nested object and not the companion, so its keys are reached as
     * PlusVCatDataTag.Name.X, while the tables below are reached straight on PlusVCatDataTag.
     */
    object Name {
        val CAT_ID = "RA00"
        val WCC = "RA01"
        val TOTAL_AMOUNT = "RA04"
        val INSTALLMENT = "RA05"
        val TAX = "RA06"
        val CHARGE = "RA07"
        val TAX_EXEMPTION = "RA08"
        val CUP_DEPOSIT = "RA09"
        val TRANSACTION_NO = "RA10"
        val CASH_TRANSACTION_CATE = "RA32"
        val CARD_KIND = "RA51"
        val BALANCE = "RA58"
        val EASY_PAY_KIND = "RA59"
        val AFFILIATE_NO = "RA61"
        val RETURN_CODE = "RA63"
        val CARD_NO_MASKED = "RA64"
        val ISSUER_CODE = "RA65"
        val ISSUER_NAME = "RA66"
        val ACQUIRER_CODE = "RA67"
        val ACQUIRER_NAME = "RA68"
        val APPROVAL_DT = "RA69"
        val APPROVAL_NO = "RA70"
        val RETURN_MESSAGE = "RA71"
        val STATEMENT_MESSAGE1 = "RA74"
        val STATEMENT_MESSAGE2 = "RA75"
        val STATEMENT_MESSAGE3 = "RA76"
        val STATEMENT_MESSAGE4 = "RA77"
        val INPUT_DATA = "RZ101"
        val NOCVM_UNDER_50KWON = "RZ106"
        val CARD_READ_TIMEOUT = "RZ107"
        val SERIAL_RECEIVE_TIMEOUT = "RZ108"
        val SCREEN_MODE = "RZ109"
        val SIGNATURE_PATH = "RZ112"
        val DEVICE_CAT_ID = "RZ113"
        val BUSINESS_REGISTER_NO = "RZ114"
        val AFFILIATE_STORE_NAME = "RZ115"
        val AFFILIATE_STORE_ADDRESS = "RZ116"
        val SERIAL_NO = "RZ117"
        val SCREEN_ORIENTATION = "RZ118"
        val CASH_IC_SIMPLIFIED = "RZ119"
        val SIMPLIFIED_WON_UP_TO = "RZ120"
        val REPRESENTATIVE_NAME = "RZ129"
        val BUSINESS_PHONE_NO = "RZ130"

        /**
         * Holds every key declared above, but in its own order: setOf keeps insertion order, so
         * iteration starts with CAT_ID, RETURN_CODE, RETURN_MESSAGE instead of following the
         * declaration order. A new key must also be added here for membership checks on this set
         * to find it.
         */
        val list = setOf(
            CAT_ID, RETURN_CODE, RETURN_MESSAGE, WCC, TOTAL_AMOUNT, INSTALLMENT,
            TAX, CHARGE, TAX_EXEMPTION, CUP_DEPOSIT, TRANSACTION_NO, CASH_TRANSACTION_CATE,
            CARD_KIND, BALANCE, EASY_PAY_KIND, AFFILIATE_NO, CARD_NO_MASKED, ISSUER_CODE,
            ISSUER_NAME, ACQUIRER_CODE, ACQUIRER_NAME, APPROVAL_DT, APPROVAL_NO,
            STATEMENT_MESSAGE1, STATEMENT_MESSAGE2, STATEMENT_MESSAGE3, STATEMENT_MESSAGE4,
            INPUT_DATA, NOCVM_UNDER_50KWON, CARD_READ_TIMEOUT, SERIAL_RECEIVE_TIMEOUT, SCREEN_MODE,
            SIGNATURE_PATH, DEVICE_CAT_ID, BUSINESS_REGISTER_NO, AFFILIATE_STORE_NAME,
            AFFILIATE_STORE_ADDRESS, SERIAL_NO, SCREEN_ORIENTATION, CASH_IC_SIMPLIFIED,
            SIMPLIFIED_WON_UP_TO, REPRESENTATIVE_NAME, BUSINESS_PHONE_NO
        )
    }

    /**
     * Companion properties initialise in declaration order, so each table is declared above the
     * tag built from it.
     */
    companion object Values {
        /**
         * Each key equals the code of the value it maps to. For example, "02" maps to
         * CRTC_BUSINESS, whose code is also "02", so looking up a value's own code returns that
         * value.
         */
        val RA31 = linkedMapOf(
            Pair("01", PlusVCatDataValue.Value.CRTC_CUSTOMER),
            Pair("02", PlusVCatDataValue.Value.CRTC_BUSINESS),
            Pair("03", PlusVCatDataValue.Value.CRTC_SELF)
        )

        /**
         * Keys are single digits, so a lookup with "00" or " 0" misses and get returns null.
         */
        val RA51 = linkedMapOf(
            Pair("0", PlusVCatDataValue.Value.CREDIT_CARD),
            Pair("1", PlusVCatDataValue.Value.CHECK_CARD),
            Pair("2", PlusVCatDataValue.Value.PREPAID_CARD)
        )

        /**
         * CARD_KIND is not put into list below, so it is reached only through this property.
         */
        val CARD_KIND = PlusVCatDataTag(Name.CARD_KIND, RA51)

        /**
         * linkedMapOf keeps this insertion order, so iterating the table yields NVP first and SGA
         * last.
         */
        val RA59 = linkedMapOf(
            Pair("NVP", PlusVCatDataValue.Value.NVP),
            Pair("KKO", PlusVCatDataValue.Value.KKO),
            Pair("SGP", PlusVCatDataValue.Value.SGP),
            Pair("ZRP", PlusVCatDataValue.Value.ZRP),
            Pair("ALP", PlusVCatDataValue.Value.ALP),
            Pair("WEP", PlusVCatDataValue.Value.WEP),
            Pair("LPY", PlusVCatDataValue.Value.LPY),
            Pair("APP", PlusVCatDataValue.Value.APP),
            Pair("EMQ", PlusVCatDataValue.Value.EMQ),
            Pair("SMP", PlusVCatDataValue.Value.SMP),
            Pair("SGC", PlusVCatDataValue.Value.SGC),
            Pair("SGM", PlusVCatDataValue.Value.SGM),
            Pair("SGA", PlusVCatDataValue.Value.SGA)
        )

        val EASY_PAY_KIND = PlusVCatDataTag(Name.EASY_PAY_KIND, RA59)

        /**
         * Keys are not fixed-width ("PV01" next to "PV109"), and "0000" is the only key without
         * the PV prefix. A code that is not listed gives null from get.
         */
        val RA63 = linkedMapOf(
            Pair("0000", PlusVCatReturnCode.Value.FINE),
            Pair("PV01", PlusVCatReturnCode.Value.PV01),
            Pair("PV02", PlusVCatReturnCode.Value.PV02),
            Pair("PV03", PlusVCatReturnCode.Value.PV03),
            Pair("PV04", PlusVCatReturnCode.Value.PV04),
            Pair("PV05", PlusVCatReturnCode.Value.PV05),
            Pair("PV06", PlusVCatReturnCode.Value.PV06),
            Pair("PV07", PlusVCatReturnCode.Value.PV07),
            Pair("PV08", PlusVCatReturnCode.Value.PV08),
            Pair("PV09", PlusVCatReturnCode.Value.PV09),
            Pair("PV10", PlusVCatReturnCode.Value.PV10),
            Pair("PV11", PlusVCatReturnCode.Value.PV11),
            Pair("PV12", PlusVCatReturnCode.Value.PV12),
            Pair("PV13", PlusVCatReturnCode.Value.PV13),
            Pair("PV14", PlusVCatReturnCode.Value.PV14),
            Pair("PV59", PlusVCatReturnCode.Value.PV59),
            Pair("PV69", PlusVCatReturnCode.Value.PV69),
            Pair("PV79", PlusVCatReturnCode.Value.PV79),
            Pair("PV89", PlusVCatReturnCode.Value.PV89),
            Pair("PV90", PlusVCatReturnCode.Value.PV90),
            Pair("PV91", PlusVCatReturnCode.Value.PV91),
            Pair("PV92", PlusVCatReturnCode.Value.PV92),
            Pair("PV93", PlusVCatReturnCode.Value.PV93),
            Pair("PV94", PlusVCatReturnCode.Value.PV94),
            Pair("PV95", PlusVCatReturnCode.Value.PV95),
            Pair("PV96", PlusVCatReturnCode.Value.PV96),
            Pair("PV109", PlusVCatReturnCode.Value.PV109),
            Pair("PV110", PlusVCatReturnCode.Value.PV110),
            Pair("PV111", PlusVCatReturnCode.Value.PV111),
            Pair("PV119", PlusVCatReturnCode.Value.PV119),
            Pair("PV120", PlusVCatReturnCode.Value.PV120),
            Pair("PV130", PlusVCatReturnCode.Value.PV130),
            Pair("PV149", PlusVCatReturnCode.Value.PV149),
            Pair("PV159", PlusVCatReturnCode.Value.PV159)
        )

        val RETURN_CODE = PlusVCatDataTag(Name.RETURN_CODE, RA63)

        /**
         * Finds a tag by its Name key; for example, list[Name.RETURN_CODE] gives RETURN_CODE. It
         * has only two entries, so any other key, including Name.CARD_KIND, yields null.
         */
        val list = linkedMapOf(
            Pair(Name.EASY_PAY_KIND, EASY_PAY_KIND),
            Pair(Name.RETURN_CODE, RETURN_CODE)
        )

    }
}
