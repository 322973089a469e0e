/*
 * Models a request as a positional list of string columns held by NVCatCommon. Each property reads
 * through the parent's getters and writes straight into that list by index, using either the
 * shared NVCatCommon.Column indices or this class's own Column indices. Requests are built from a
 * command string, from a header, or as an empty instance, and the Requests factory hands out a
 * fresh instance on every access. Once the columns are filled in, forJson reads them back through
 * the same properties. It then packs into NVCatRequestData only the fields that the current
 * header's transaction family uses.
 */
package kr.co.lanrofen.models

import kr.co.lanrofen.models.NVCatRequestHeader.RequestHeader

/**
 * Every setter changes the cols list passed here in place, so that list must accept index writes
 * and already be long enough for every index written.
 */
class NVCatRequest(cols: List<String>): NVCatCommon(cols) {
    constructor(): this(NVCatCommon.Values.EMPTY_COLS)
    /**
     * The default argument is worked out from data, so a command string such as
     * Request.CHECK_VALID is split into columns by NVCatCommon.Values.getCols before the primary
     * constructor runs.
     */
    constructor(data: String, cols: List<String> = NVCatCommon.Values.getCols(data)): this(cols)
    /**
     * Starts from the empty column list and then writes the header's values through the overridden
     * setters. The list from EMPTY_COLS must therefore already have slots at AUTH_FOR and
     * AUTH_CASE.
     */
    constructor(header: NVCatRequestHeader): this() {
        authMethod = header.authMethod
        authCase = header.authCase
    }
    /**
     * These linkedMapOf tables pair each wire code with its display value and keep the order in
     * which they are declared, so iterating them lists the codes in the order shown.
     */
    companion object Values {
        val AUTH_FOR = linkedMapOf(
            "0200" to NVCatColumnValue.Value.FOR_BASIC_AUTH,
            "0420" to NVCatColumnValue.Value.FOR_CANCEL_AUTH,
            "0421" to NVCatColumnValue.Value.FOR_CANCEL_ON_LINE_AUTH,
            "0300" to NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_AUTH,
            "0520" to NVCatColumnValue.Value.FOR_POINT_OR_PAYPRO_CANCEL_AUTH
        )
        val WCC = linkedMapOf(
            "I" to NVCatColumnValue.Value.WCC_I,
            "T" to NVCatColumnValue.Value.WCC_T,
            "F" to NVCatColumnValue.Value.WCC_F,
            "P" to NVCatColumnValue.Value.WCC_P,
            "L" to NVCatColumnValue.Value.WCC_L
        )
        val CASH_TRANSACTION_CATE = linkedMapOf(
            "01" to NVCatColumnValue.Value.CRTC_CUSTOMER,
            "02" to NVCatColumnValue.Value.CRTC_BUSINESS,
            "03" to NVCatColumnValue.Value.CRTC_SELF,
            "04" to NVCatColumnValue.Value.CRTC_H_COIN
        )
        val BASE_CURRENCY_CODE = linkedMapOf(
            "410" to NVCatColumnValue.Value.BCC_KRW,
            "840" to NVCatColumnValue.Value.BCC_USD
        )
        val BASE_TOTAL_AMOUNT_PRECISION = linkedMapOf(
            "0" to NVCatColumnValue.Value.BCP_KRW,
            "2" to NVCatColumnValue.Value.BCP_USD
        )
        val FORMAT_TEXT = linkedMapOf(
            "HPS" to NVCatColumnValue.Value.FT_HPS,
            "PRO" to NVCatColumnValue.Value.FT_PAYPRO
        )
    }
    /**
     * These command strings go to the string constructor, which parses each one into columns.
     */
    object Request {
        const val CHECK_VALID = "CHKVALID"
        const val RESTART = "RESTART"
        const val REQ_CASH_NO = "REQCASHNO"
        const val REQ_BARCODE = "REQBARCODE"
        const val GET_READER_INFO = "GETREADERINFO"
        const val SET_ENV_BOOL = "SETENVBOOL"
        const val SET_ENV_INT = "SETENVINT"
        const val SET_ENV_STRING = "SETENVSTRING"
        const val CHECK_CARD_IN_MP = "CHECKCARDINMP"
    }
    /**
     * Each entry is a getter rather than a stored value, so every access builds a new request.
     * Changes made to one instance never reach the next caller.
     */
    object Requests {
        val checkValid
            get() = NVCatRequest(Request.CHECK_VALID)
        val restart
            get() = NVCatRequest(Request.RESTART)
        val reqCashNo
            get() = NVCatRequest(Request.REQ_CASH_NO)
        val reqBarcode
            get() = NVCatRequest(Request.REQ_BARCODE)
        val getReaderInfo
            get() = NVCatRequest(Request.GET_READER_INFO)
        val setEnvBool
            get() = NVCatRequest(Request.SET_ENV_BOOL)
        val setEnvInt
            get() = NVCatRequest(Request.SET_ENV_INT)
        val setEnvString
            get() = NVCatRequest(Request.SET_ENV_STRING)
        val checkCardInMp
            get() = NVCatRequest(Request.CHECK_CARD_IN_MP)
        val creditAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CREDIT_AUTH)
        val cancelCreditPayment
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_CREDIT_PAYMENT)
        val cancelOnLineCreditPayment
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_ON_LINE_CREDIT_PAYMENT)
        val unionPayAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.UNION_PAY_AUTH)
        val cancelUnionPayAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_UNION_PAY_AUTH)
        val cancelUnionPayAuthOnLine
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_UNION_PAY_AUTH_ON_LINE)
        val cashReceiptApprovalAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CASH_RECEIPT_APPROVAL_AUTH)
        val cancelCashReceiptApproval
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_CASH_RECEIPT_APPROVAL)
        val cancelOnLineCashReceiptApproval
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_ON_LINE_CASH_RECEIPT_APPROVAL)
        val sktPointAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.SKT_POINT_AUTH)
        val cancelSktPointAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_SKT_POINT_AUTH)
        val cancelSktPointAuthOnLine
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_SKT_POINT_AUTH_ON_LINE)
        val lgtPointAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.LGT_POINT_AUTH)
        val cancelLgtPointAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_LGT_POINT_AUTH)
        val cancelLgtPointAuthOnLine
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_LGT_POINT_AUTH_ON_LINE)
        val hyundaiMPointAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.HYUNDAI_M_POINT_AUTH)
        val cancelHyundaiMPointAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_HYUNDAI_M_POINT_AUTH)
        val cancelHyundaiMPointAuthOnLine
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_HYUNDAI_M_POINT_AUTH_ON_LINE)
        val dccAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.DCC_AUTH)
        val cancelDccAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_DCC_AUTH)
        val cancelDccAuthOnLine
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_DCC_AUTH_ON_LINE)
        val payproAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.PAYPRO_AUTH)
        val cancelPayproAuth
            get() = NVCatRequest(NVCatRequestHeader.RequestHeader.CANCEL_PAYPRO_AUTH)
    }
    /**
     * These are zero-based positions in the column list. Index 12 is shared by
     * BASE_TOTAL_AMOUNT_PRECISION, SPECIFIER_NO and PAYPRO_SPECIFIER_NO, so writing any one of
     * them overwrites the other two. forJson reads only the one that belongs to the current
     * header.
     */
    object Column {
        const val AUTH_FOR = 0
        const val WCC = 2
        const val CASH_TRANSACTION_CATE = 6
        const val CAT_ID = 9
        const val BASE_CURRENCY_CODE = 10
        const val BASE_TOTAL_AMOUNT = 11
        const val BASE_TOTAL_AMOUNT_PRECISION = 12
        const val SPECIFIER_NO = 12
        const val PAYPRO_SPECIFIER_NO = 12
        const val TAX_EXEMPTION = 13
        const val RESERVED_14 = 14
        const val RESERVED_15 = 15
        const val REQUEST_NO = 16
        const val FILLER = 17
        const val RESERVED_18 = 18
        const val FORMAT_TEXT = 19
        const val DEVICE_CATE = 20
        const val TRANSACTION_NO = 21
        const val DOMAIN = 22
        const val IP_ADDRESS = 23
        const val SIGN_DATA = 24
        const val RESERVED_25 = 25
        const val RESERVED_26 = 26
        const val RESERVED_27 = 27
        const val RESERVED_28 = 28
        const val RESERVED_29 = 29
        const val RESERVED_30 = 30
    }
    /**
     * Exposes the inherited list as mutable through a cast, so writes land in the same list the
     * parent getters read.
     */
    val bound: MutableList<String>
        get() = cols as MutableList<String>
    /**
     * Replaces the value at an existing index and never grows the list. An index at or beyond the
     * list size throws IndexOutOfBoundsException.
     */
    fun set(col: Int, value: String) {
        bound[col] = value
    }
    /**
     * authMethod and authFor are aliases: both read super.authMethod and both write column
     * AUTH_FOR (0).
     */
    override var authMethod: String
        get() = super.authMethod
        set(value) { set(Column.AUTH_FOR, value) }
    var authFor: String
        get() = super.authMethod
        set(value) { set(Column.AUTH_FOR, value) }
    override var authCase: String
        get() = super.authCase
        set(value) { set(NVCatCommon.Column.AUTH_CASE, value) }
    var wcc: String
        get() = get(Column.WCC)
        set(value) { set(Column.WCC, value) }
    /**
     * A null amount clears the column to an empty string; otherwise the decimal text of the number
     * is stored, for example 1500 becomes "1500".
     */
    override var totalAmount: Long?
        get() = super.totalAmount
        set(value) { set(NVCatCommon.Column.TOTAL_AMOUNT, value?.toString() ?: "") }
    override var tax: Long?
        get() = super.tax
        set(value) { set(NVCatCommon.Column.TAX, value?.toString() ?: "") }
    override var charge: Long?
        get() = super.charge
        set(value) { set(NVCatCommon.Column.CHARGE, value?.toString() ?: "") }
    // 1 and negative values become 0, values above 99 are capped at 99
    override var installment: Int?
        get() = super.installment
        set(value) { set(NVCatCommon.Column.INSTALLMENT, value?.let {
            // The clamped number is padded to two digits. For example 1 becomes "00", 7 becomes
            // "07", 150 becomes "99", and null becomes "".
            when {
                it < 0 -> 0
                it == 1 -> 0
                it > 99 -> 99
                else -> it
            }
        }?.toString()?.padStart(2, '0') ?: "") }
    /**
     * Left-pads the value to two characters so it matches the CASH_TRANSACTION_CATE keys. For
     * example "3" becomes "03", while "04" and longer strings are stored unchanged.
     */
    var cashTransactionCate: String
        get() = get(Column.CASH_TRANSACTION_CATE)
        set(value) { set(Column.CASH_TRANSACTION_CATE, value.padStart(2, '0')) }
    override var approvalNo: String
        get() = super.approvalNo
        set(value) { set(NVCatCommon.Column.APPROVAL_NO, value) }
    /**
     * Keeps only the first six characters, so a twelve-character value is cut to its first six. A
     * value shorter than six characters throws StringIndexOutOfBoundsException.
     */
    override var approvalDT: String
        get() = super.approvalDT
        set(value) { set(NVCatCommon.Column.APPROVAL_DT, value.substring(0, 6)) }
    /**
     * The nullable string properties below all follow one pattern: setting null stores an empty
     * string, and the getter goes through getNullWhenEmpty.
     */
    var catId: String?
        get() = getNullWhenEmpty(Column.CAT_ID)
        set(value) { set(Column.CAT_ID, value ?: "") }
    var baseCurrencyCode: String?
        get() = getNullWhenEmpty(Column.BASE_CURRENCY_CODE)
        set(value) { set(Column.BASE_CURRENCY_CODE, value ?: "") }
    /**
     * The getter parses through getLong, and the setter stores the decimal text, or an empty
     * string for null.
     */
    var baseTotalAmount: Long?
        get() = getLong(Column.BASE_TOTAL_AMOUNT)
        set(value) { set(Column.BASE_TOTAL_AMOUNT, value?.toString() ?: "") }
    /**
     * This shares column 12 with specifierNo and payproSpecifierNo, so it is only meaningful for
     * DCC headers, which is the only branch of forJson that reads it.
     */
    var baseTotalAmountPrecision: Int?
        get() = getInt(Column.BASE_TOTAL_AMOUNT_PRECISION)
        set(value) { set(Column.BASE_TOTAL_AMOUNT_PRECISION, value?.toString() ?: "") }
    var specifierNo: String?
        get() = getNullWhenEmpty(Column.SPECIFIER_NO)
        set(value) { set(Column.SPECIFIER_NO, value ?: "") }
    var payproSpecifierNo: String?
        get() = getNullWhenEmpty(Column.PAYPRO_SPECIFIER_NO)
        set(value) { set(Column.PAYPRO_SPECIFIER_NO, value ?: "") }
    var taxExemption: Int?
        get() = getInt(Column.TAX_EXEMPTION)
        set(value) { set(Column.TAX_EXEMPTION, value?.toString() ?: "") }
    var requestNo: String?
        get() = getNullWhenEmpty(Column.REQUEST_NO)
        set(value) { set(Column.REQUEST_NO, value ?: "") }
    var filler: String?
        get() = getNullWhenEmpty(Column.FILLER)
        set(value) { set(Column.FILLER, value ?: "") }
    var formatText: String?
        get() = getNullWhenEmpty(Column.FORMAT_TEXT)
        set(value) { set(Column.FORMAT_TEXT, value ?: "") }
    var deviceCate: String?
        get() = getNullWhenEmpty(Column.DEVICE_CATE)
        set(value) { set(Column.DEVICE_CATE, value ?: "") }
    var transactionNo: String?
        get() = getNullWhenEmpty(Column.TRANSACTION_NO)
        set(value) { set(Column.TRANSACTION_NO, value ?: "") }
    var domain: String?
        get() = getNullWhenEmpty(Column.DOMAIN)
        set(value) { set(Column.DOMAIN, value ?: "") }
    var ipAddress: String?
        get() = getNullWhenEmpty(Column.IP_ADDRESS)
        set(value) { set(Column.IP_ADDRESS, value ?: "") }
    var signData: String?
        get() = getNullWhenEmpty(Column.SIGN_DATA)
        set(value) { set(Column.SIGN_DATA, value ?: "") }
    /**
     * The env fields are plain fields, not columns. They are never written to the column list and
     * never included in forJson.
     */
    var envKey: String? = null
    var envValueInt: Int? = null
    var envValueBoolean: Boolean? = null
    var envValueString: String? = null
    /**
     * A plain counter that starts at zero. It is not stored in the columns and nothing here
     * changes it.
     */
    var cancelOnLineTries: Int = 0

    /**
     * Returns null for any request that is not a payment, and for payment headers not listed
     * below. Arguments to NVCatRequestData are positional, so the order must match its parameter
     * list. Each branch passes null for the fields its family does not use.
     */
    val forJson: NVCatRequestData?
        get() = when (isPayment) {
            true -> when (header) {
                // Credit and union pay requests send installment but no cash transaction category,
                // base currency fields or specifier numbers.
                RequestHeader.CREDIT_AUTH,
                RequestHeader.CANCEL_CREDIT_PAYMENT,
                RequestHeader.CANCEL_ON_LINE_CREDIT_PAYMENT,
                RequestHeader.UNION_PAY_AUTH,
                RequestHeader.CANCEL_UNION_PAY_AUTH,
                RequestHeader.CANCEL_UNION_PAY_AUTH_ON_LINE ->
                    NVCatRequestData(
                        authFor, authCase, wcc, totalAmount, tax, charge, installment, null,
                        approvalNo, approvalDT, catId,
                        null, null, null,
                        null, null,
                        taxExemption,
                        requestNo, filler, formatText, deviceCate, transactionNo, domain,
                        ipAddress, signData)
                // Cash receipt requests swap installment for cashTransactionCate and send
                // specifierNo from the shared column 12.
                RequestHeader.CASH_RECEIPT_APPROVAL_AUTH,
                RequestHeader.CANCEL_CASH_RECEIPT_APPROVAL,
                RequestHeader.CANCEL_ON_LINE_CASH_RECEIPT_APPROVAL ->
                    NVCatRequestData(
                        authFor, authCase, wcc, totalAmount, tax, charge, null, cashTransactionCate,
                        approvalNo, approvalDT, catId,
                        null, null, null,
                        specifierNo, null,
                        taxExemption,
                        requestNo, filler, formatText, deviceCate, transactionNo, domain,
                        ipAddress, signData)
                // Point requests send cashTransactionCate and taxExemption but no installment,
                // base currency fields or specifier.
                RequestHeader.SKT_POINT_AUTH,
                RequestHeader.CANCEL_SKT_POINT_AUTH,
                RequestHeader.CANCEL_SKT_POINT_AUTH_ON_LINE,
                RequestHeader.LGT_POINT_AUTH,
                RequestHeader.CANCEL_LGT_POINT_AUTH,
                RequestHeader.CANCEL_LGT_POINT_AUTH_ON_LINE,
                RequestHeader.HYUNDAI_M_POINT_AUTH,
                RequestHeader.CANCEL_HYUNDAI_M_POINT_AUTH,
                RequestHeader.CANCEL_HYUNDAI_M_POINT_AUTH_ON_LINE ->
                    NVCatRequestData(
                        authFor, authCase, wcc, totalAmount, tax, charge, null, cashTransactionCate,
                        approvalNo, approvalDT, catId,
                        null, null, null,
                        null, null,
                        taxExemption,
                        requestNo, filler, formatText, deviceCate, transactionNo, domain,
                        ipAddress, signData)
                // DCC requests are the only ones that send the three base currency fields, with
                // column 12 read as the precision, and they send no taxExemption.
                RequestHeader.DCC_AUTH,
                RequestHeader.CANCEL_DCC_AUTH,
                RequestHeader.CANCEL_DCC_AUTH_ON_LINE ->
                    NVCatRequestData(
                        authFor, authCase, wcc, totalAmount, tax, charge, installment, null,
                        approvalNo, approvalDT, catId,
                        baseCurrencyCode, baseTotalAmount, baseTotalAmountPrecision,
                        null, null,
                        null,
                        requestNo, filler, formatText, deviceCate, transactionNo, domain,
                        ipAddress, signData)
                // PayPro requests read the shared column 12 as payproSpecifierNo and send
                // installment but no taxExemption.
                RequestHeader.PAYPRO_AUTH,
                RequestHeader.CANCEL_PAYPRO_AUTH ->
                    NVCatRequestData(
                        authFor, authCase, wcc, totalAmount, tax, charge, installment, null,
                        approvalNo, approvalDT, catId,
                        null, null, null,
                        null, payproSpecifierNo,
                        null,
                        requestNo, filler, formatText, deviceCate, transactionNo, domain,
                        ipAddress, signData)
                else -> null
            }
            else -> null
        }

}
