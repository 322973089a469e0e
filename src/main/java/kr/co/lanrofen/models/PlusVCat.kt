/*
 * PlusVCat models a command as three linked codes (type1, type2, type3), with ready-made commands
 * held in the companion object. The parse overloads build instances from typed values, from a
 * received object, from code strings or from a string map. hashMap and getTag turn an instance
 * back into codes. When parsing from strings, the type1 result feeds type2 parsing and the type2
 * result feeds type3 parsing, so the three levels are resolved in that order. Equality and hashing
 * both go through toString.
 */
package kr.co.lanrofen.models

class PlusVCat(
    val type1: PlusVCatType1 = PlusVCatType1.Code.EMPTY,
    val type2: PlusVCatType2 = PlusVCatType2.Code.EMPTY,
    val type3: PlusVCatType3 = PlusVCatType3.Code.EMPTY
) {
    /**
     * TYPE1, TYPE2 and TYPE3 are the keys that hashMap writes and that parse(map) reads, so
     * changing one changes both directions.
     */
    companion object Header {
        val TYPE1 = "type1"
        val TYPE2 = "type2"
        val TYPE3 = "type3"
        val DATA = "data"
        val SCREEN_MODE = "screenMode"

        /**
         * Built entirely from the constructor defaults, so all three levels are their EMPTY codes.
         */
        val EMPTY = PlusVCat()

        // Credit card payment approval requests
        val CREDIT_AUTH = PlusVCat(PlusVCatType1.Code.CA, PlusVCatType2.Code.APPROVAL)
        val CANCEL_CREDIT_PAYMENT = PlusVCat(PlusVCatType1.Code.CC, PlusVCatType2.Code.CANCELLATION)

        // Cash receipt approval requests
        val CASH_RECEIPT_APPROVAL = PlusVCat(PlusVCatType1.Code.RA, PlusVCatType2.Code.APPROVAL)
        val CANCEL_CASH_RECEIPT_APPROVAL =
            PlusVCat(PlusVCatType1.Code.RC, PlusVCatType2.Code.CANCELLATION)

        // Simplified payment approval service requests
        val EASY_PAYMENT_APPROVAL = PlusVCat(PlusVCatType1.Code.QA, PlusVCatType2.Code.APPROVAL)
        val CANCEL_EASY_PAYMENT_APPROVAL =
            PlusVCat(PlusVCatType1.Code.QC, PlusVCatType2.Code.CANCELLATION)

        // Cash IC approval requests
        val CASH_IC_APPROVAL = PlusVCat(PlusVCatType1.Code.HA, PlusVCatType2.Code.APPROVAL)
        val CANCEL_CASH_IC_APPROVAL = PlusVCat(PlusVCatType1.Code.HC, PlusVCatType2.Code.CANCELLATION)
        val CHECK_ACCOUNT_BALANCE = PlusVCat(PlusVCatType1.Code.HA, PlusVCatType2.Code.CHECK_BALANCE)

        // Tax refund approval requests
        val DOWNLOAD_TRS_INFO = PlusVCat(PlusVCatType1.Code.TA, PlusVCatType2.Code.APPROVAL)
        val POST_TAX_REFUND = PlusVCat(PlusVCatType1.Code.TA, PlusVCatType2.Code.POST_TAX_REFUND)
        /**
         * Only type1 is given, so type2 and type3 fall back to their EMPTY defaults.
         */
        val CANCEL_TAX_REFUND = PlusVCat(PlusVCatType1.Code.TC)

        // A0 extra commands
        val CHANGE_SETTINGS = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.CHANGE_SETTINGS)
        val PRINT_RECEIPT = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.PRINT_RECEIPT)
        val SCAN_BARCODE = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.SCAN_BARCODE)
        val RECEIVE_CUSTOMER_NO = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.RECEIVE_CUSTOMER_NO)
        val OPEN_MONEY_BOX = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.OPEN_MONEY_BOX)
        val RECEIVE_SERIAL = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.RECEIVE_SERIAL)
        val RESET_SERIAL_PORT = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.RESET_SERIAL_PORT)
        val CHECK_CARD_INSERT = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.CHECK_CARD_INSERT)
        val GET_SETTINGS_AND_INFO = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.GET_SETTINGS_AND_INFO)
        val GET_APPROVAL_HISTORY = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.GET_APPROVAL_HISTORY)

        val RECEIVE_SIGNATURE = PlusVCat(PlusVCatType1.Code.A0, PlusVCatType2Extra.Code.RECEIVE_SIGNATURE)


        // =========================================================================================
        fun parse(
            type1: PlusVCatType1 = PlusVCatType1.Code.EMPTY,
            type2: PlusVCatType2 = PlusVCatType2.Code.EMPTY.also { it.type1 = type1 },
            type3: PlusVCatType3 = PlusVCatType3.Code.EMPTY.also { it.type2 = type2 },
        ) = PlusVCat(type1, type2, type3)

        /**
         * The fully linked chain type3 → type2 → type1 is used when every link is non-null. If any
         * link is null, such as a type3 with no type2, the three received fields are used directly
         * instead, and each null field is replaced by its EMPTY code.
         */
        fun parse(received: PlusVCatReceived) =
            received.type3?.let { type3 ->
                type3.type2?.let { type2 ->
                    type2.type1?.let { type1 -> PlusVCat(type1, type2, type3) }
                }
            } ?: PlusVCat(
                received.type1 ?: PlusVCatType1.Code.EMPTY,
                received.type2 ?: PlusVCatType2.Code.EMPTY,
                received.type3 ?: PlusVCatType3.Code.EMPTY,
            )

        /**
         * type2 is resolved against the already parsed type1, and type3 against the parsed type2.
         * Omitted codes default to "".
         */
        fun parse(type1code: String, type2code: String = "", type3code: String = ""): PlusVCat {
            val type1 = PlusVCatType1.Code.parse(type1code)
            val type2 = PlusVCatType2.Code.parse(type1, type2code)
            val type3 = PlusVCatType3.Code.parse(type2, type3code)

            return parse(type1, type2, type3)
        }

        /**
         * A missing key is read as "", exactly as if that argument had been left out of the string
         * overload.
         */
        fun parse(map: Map<String, String>) = parse(
            map[TYPE1] ?: "",
            map[TYPE2] ?: "",
            map[TYPE3] ?: ""
        )
    }

    /**
     * A new insertion-ordered map is built on every access, with keys in the order type1, type2,
     * type3. Empty codes are kept here, unlike in getTag.
     */
    val hashMap: LinkedHashMap<String, String> get() {
        val hashMap = linkedMapOf<String, String>()

        hashMap[TYPE1] = type1.code
        hashMap[TYPE2] = type2.code
        hashMap[TYPE3] = type3.code

        return hashMap
    }

    /**
     * @return [type1]:[type2]:[type3]
     */
    fun getTag(): String {
        // Empty codes are skipped, so an instance whose type2 and type3 codes are empty yields
        // just the type1 code with no stray colons.
        val element = ArrayList<String>()

        type1.code.takeIf { it.isNotEmpty() }?.let { element.add(it) }
        type2.code.takeIf { it.isNotEmpty() }?.let { element.add(it) }
        type3.code.takeIf { it.isNotEmpty() }?.let { element.add(it) }

        return element.joinToString(":")
    }

    /**
     * Each type is rendered with its own toString rather than its code.
     */
    override fun toString() = "$type1,$type2,$type3"

    /**
     * Equality compares rendered strings, so it follows the types' toString output, and hashCode
     * hashes that same string so that equal values hash alike.
     */
    override fun equals(other: Any?) = this.toString() == other?.toString()
    override fun hashCode() = this.toString().hashCode()
}
