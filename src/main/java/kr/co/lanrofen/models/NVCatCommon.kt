package kr.co.lanrofen.models

import android.icu.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class NVCatCommon(val cols: List<String>) {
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

        fun getCols(data: String): List<String> = data.split(*charArrayOf())

        fun getData(cols: List<String>): String = cols.joinToString("")
    }

    val isPayment: Boolean
        get() = cols.size == 31

    fun getData(): String = Values.getData(cols)

    fun getRaw(column: Int): String = cols[column]

    fun get(column: Int): String {
        try {
            return cols[column].trim()
        } catch (ignored: IndexOutOfBoundsException) {
        }

        return ""
    }

    fun getNullWhenEmpty(column: Int): String? = get(column).ifEmpty { null }

    fun getTrimmedSharp(column: Int): String = get(column).trimStart(*charArrayOf())

    fun getTrimmed0(column: Int): String {
        val text = get(column)

        return when {
            text.matches(NVCat.Constants.ZERO_FILLED) -> "0"
            else -> text.trimStart('0')
        }
    }

    fun getInt(column: Int): Int? = getTrimmed0(column).toIntOrNull()
    fun getLong(column: Int): Long? = getTrimmed0(column).toLongOrNull()

    open fun getAuthMethod(): String = get(Column.AUTH_METHOD)
    open fun getAuthCase(): String = get(Column.AUTH_CASE)

    fun getAuthCode(): String = NVCatHeader.Headers.getAuthCode(getAuthMethod(), getAuthCase())
    fun getHeader(): NVCatHeader? = NVCatHeader.Headers.findBy(authMethod = getAuthMethod(), authCase = getAuthCase())
    fun getAuthKind(): String = getHeader()?.getAuthKind() ?: getAuthCode()

    open fun getTotalAmount(): Long? = getLong(Column.TOTAL_AMOUNT)
    open fun getTax(): Long? = getLong(Column.TAX)
    open fun getCharge(): Long? = getLong(Column.CHARGE)
    open fun getInstallment(): Int? = getInt(Column.INSTALLMENT)
    open fun getApprovalNo(): String = get(Column.APPROVAL_NO)
    open fun getApprovalDT(): String = get(Column.APPROVAL_DT)

    val approvalDate: Date? by lazy {
        when {
            getApprovalDT().isNotEmpty() -> SimpleDateFormat("", Locale.getDefault()).parse(getApprovalDT())
            else -> null
        }
    }

    val approvalDatetime: String by lazy {
        approvalDate?.let { SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(it) } ?: ""
    }

    fun getRequest(): NVCatRequest? = if (NVCatRequestHeader.RequestHeader.list.containsValue(getHeader())) NVCatRequest(cols) else null
    fun getResponse(): NVCatResponse? = if (NVCatResponseHeader.ResponseHeader.list.containsValue(getHeader())) NVCatResponse(cols) else null
}
