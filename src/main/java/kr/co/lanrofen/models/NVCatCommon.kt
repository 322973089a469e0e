/*
 * Wraps one NVCat message as a list of fields and reads them by fixed column index, as trimmed
 * text, as numbers with leading zeros stripped, or as a parsed approval date. The auth method and
 * case columns select an NVCatHeader. That header decides authKind and whether the same columns
 * can be rewrapped as an NVCatRequest or an NVCatResponse. The lazy date values read the open
 * approvalDT getter only once, on first access.
 */
package kr.co.lanrofen.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class NVCatCommon(val cols: List<String>) {
    /**
     * Splitting empty data yields a list with one empty field, not an empty list.
     */
    constructor(data: String, cols: List<String> = Values.getCols(data)) : this(cols)

    object Column {
        const val AUTH_METHOD = 0
        const val AUTH_CASE = 1
        const val TOTAL_AMOUNT = 3
        const val TAX = 4
        const val CHARGE = 5
        const val INSTALLMENT = 6
        const val APPROVAL_NO = 7
        const val APPROVAL_DT = 8
    }

    companion object Values {
        val AUTH_CASE = linkedMapOf(
            "10" to NVCatColumnValue.Value.CASE_CREDIT_OR_PAYPRO_AUTH,
            "21" to NVCatColumnValue.Value.CASE_CASH_APPROVAL_AUTH,
            "" to NVCatColumnValue.Value.CASE_UNION_PAY_AUTH,
            "70" to NVCatColumnValue.Value.CASE_POINT_SKT,
            "90" to NVCatColumnValue.Value.CASE_POINT_LGT,
            "" to NVCatColumnValue.Value.CASE_POINT_HYUNDAI_M,
            "" to NVCatColumnValue.Value.CASE_DCC,
        )

        // A fresh list of 31 empty columns on every access
        val EMPTY_COLS: List<String>
            get() = ArrayList<String>(31)
                .apply { for (index in 0..30) add("") }

        fun getCols(data: String): List<String> = data.split(NVCat.FS)

        /**
         * The data getter rebuilds text with NVCat.FSS, a separate constant from the NVCat.FS that
         * getCols splits on.
         */
        fun getData(cols: List<String>): String = cols.joinToString(NVCat.FSS)
    }

    /**
     * True only for exactly 31 fields, the same size that EMPTY_COLS produces.
     */
    val isPayment: Boolean
        get() = cols.size == 31

    val data: String get() = Values.getData(cols)

    fun getRaw(column: Int): String = cols[column]

    /**
     * Unlike getRaw, an index past the end gives an empty string instead of throwing.
     */
    fun get(column: Int): String {
        try {
            return cols[column].trim()
        } catch (ignored: IndexOutOfBoundsException) {
        }

        return ""
    }

    fun getNullWhenEmpty(column: Int): String? = get(column).ifEmpty { null }

    fun getTrimmedSharp(column: Int): String = get(column).trimStart(NVCat.SHARP)

    /**
     * Leading zeros are stripped, so "000150" becomes "150". Text that matches ZERO_FILLED becomes
     * "0" instead.
     */
    fun getTrimmed0(column: Int): String {
        val text = get(column)

        return when {
            text.matches(NVCat.Constants.ZERO_FILLED) -> "0"
            else -> text.trimStart('0')
        }
    }

    /**
     * Both return null for empty, non-numeric or overflowing text.
     */
    fun getInt(column: Int): Int? = getTrimmed0(column).toIntOrNull()
    fun getLong(column: Int): Long? = getTrimmed0(column).toLongOrNull()

    open val authMethod: String get() = get(Column.AUTH_METHOD)
    open val authCase: String get() = get(Column.AUTH_CASE)

    val authCode: String get() = NVCatHeader.Headers.getAuthCode(authMethod, authCase)
    val header: NVCatHeader? get() = NVCatHeader.Headers.findBy(authMethod = authMethod, authCase = authCase)
    /**
     * Falls back to authCode when no header matches.
     */
    val authKind: String get() = header?.authKind ?: authCode

    open val totalAmount: Long? get() = getLong(Column.TOTAL_AMOUNT)
    open val tax: Long? get() = getLong(Column.TAX)
    open val charge: Long? get() = getLong(Column.CHARGE)
    open val installment: Int? get() = getInt(Column.INSTALLMENT)
    open val approvalNo: String get() = get(Column.APPROVAL_NO)
    open val approvalDT: String get() = get(Column.APPROVAL_DT)

    /**
     * Parsed once. A non-empty approvalDT that cannot be parsed throws ParseException from this
     * initializer.
     */
    val approvalDate: Date? by lazy {
        when {
            approvalDT.isNotEmpty() -> SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).parse(approvalDT)
            else -> null
        }
    }

    val approvalDatetime: String by lazy {
        approvalDate?.let { SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(it) } ?: ""
    }

    /**
     * Both methods rewrap the same cols only when the header is among the values of the matching
     * header list.
     */
    fun getRequest(): NVCatRequest? = if (NVCatRequestHeader.RequestHeader.list.containsValue(header)) NVCatRequest(cols) else null
    fun getResponse(): NVCatResponse? = if (NVCatResponseHeader.ResponseHeader.list.containsValue(header)) NVCatResponse(cols) else null
}
