/*
 * Wraps one reply from the terminal library: the integer code returned by the call plus the reply
 * JSON, parsed into NvcatTransModel when possible. Each derived value is a lazy property computed
 * once on first read, so changing recvdata or raw afterwards does not update values already read.
 * The three type codes resolve to a header, which classifies the reply and feeds the typed
 * response views built from the data map.
 */
package kr.co.lanrofen.models

import com.google.gson.Gson

class PlusVCatReceived(
    val rawReturnCode: Int,
    var recvdata: NvcatTransModel? = null,
    var raw: String? = null
) {

    /**
     * The raw flags check only the integer code from the call itself, not the return code carried
     * inside the JSON data.
     */
    val isOkRaw by lazy {
        rawReturnCode == NVCat.ReturnCodes.PLUSVCAT_OK.code
    }

    val isErrorRaw by lazy {
        rawReturnCode == NVCat.ReturnCodes.PLUSVCAT_FAILURE.code
    }

    val isUnknownRaw by lazy {
        rawReturnCode == NVCat.ReturnCodes.UNKNOWN_FAILURE.code
    }

    val isEmpty by lazy {
        recvdata == null && raw == null
    }

    /**
     * True only when JSON text exists but could not be parsed into a model, as in the exception
     * branch of parse; a parsed model gives false even though raw is also set.
     */
    val isFault by lazy {
        recvdata?.let { recvdata ->
            return@lazy false
        }
        raw?.let { raw ->
            return@lazy true
        }
        // null
        false
    }

    val type1code by lazy {
        recvdata?.type1
    }

    val type2code by lazy {
        recvdata?.type2
    }

    val type3code by lazy {
        recvdata?.type3
    }

    val type1 by lazy {
        type1code?.let { type1 ->
            PlusVCatType1.Code.parse(type1)
        }
    }

    /**
     * Type 2 lookup depends on type 1: under A0 the code comes from the extra table, otherwise
     * both codes are parsed together, so type1 must resolve first.
     */
    val type2 by lazy {
        type2code?.let { type2 ->
            if (type1 == PlusVCatType1.Code.A0) PlusVCatType2Extra.Code.parse(type2)
            else PlusVCatType2.Code.parse(type1, type2)
        }
    }

    val type3 by lazy {
        type3code?.let { type3 ->
            PlusVCatType3.Code.parse(type2, type3)
        }
    }

    val header by lazy {
        PlusVCat.Header.parse(this)
    }

    val data by lazy {
        recvdata?.data as LinkedHashMap<String, Any?>?
    }

    fun getDataValue(tag: String): String? {
        return data?.get(tag)?.toString()
    }

    /**
     * Looks up the tag's table of known values; an unlisted tag or unknown value is wrapped as a
     * plain PlusVCatDataValue, and a missing tag gives null.
     */
    fun getDataType(tag: String): PlusVCatDataValue? {
        return getDataValue(tag)?.let { value ->
            return@let PlusVCatDataTag.Values.list[tag]?.VALUE?.get(value) ?: PlusVCatDataValue(value)
        }
    }

    /**
     * The empty-map fallback lets the response views below be built even when the reply carried no
     * data.
     */
    val requireData by lazy {
        data ?: linkedMapOf()
    }

    /**
     * Credit and cash receipt approvals and their cancels share one kind; any other header falls
     * back to its string form, so callers compare strings.
     */
    val responseKind by lazy {
        when (header) {
            PlusVCat.Header.CREDIT_AUTH,
            PlusVCat.Header.CANCEL_CREDIT_PAYMENT,
            PlusVCat.Header.CASH_RECEIPT_APPROVAL,
            PlusVCat.Header.CANCEL_CASH_RECEIPT_APPROVAL
            -> ResponseKind.PAYMENT
            else -> header.toString()
        }
    }

    val authKind by lazy {
        when (header) {
            PlusVCat.Header.CREDIT_AUTH,
            PlusVCat.Header.CASH_RECEIPT_APPROVAL
            -> ResponseKind.AUTH_PAYMENT

            PlusVCat.Header.CANCEL_CREDIT_PAYMENT,
            PlusVCat.Header.CANCEL_CASH_RECEIPT_APPROVAL
            -> ResponseKind.AUTH_CANCEL_PAID

            else -> header.toString()
        }
    }

    val payMethod by lazy {
        when (header) {
            PlusVCat.Header.CREDIT_AUTH,
            PlusVCat.Header.CANCEL_CREDIT_PAYMENT
            -> ResponseKind.PAY_METHOD_CREDIT_AUTH

            PlusVCat.Header.CASH_IC_APPROVAL,
            PlusVCat.Header.CANCEL_CASH_IC_APPROVAL
            -> ResponseKind.PAY_METHOD_CASH_IC_AUTH

            PlusVCat.Header.CASH_RECEIPT_APPROVAL,
            PlusVCat.Header.CANCEL_CASH_RECEIPT_APPROVAL
            -> ResponseKind.PAY_METHOD_CASH_RECEIPT_APPROVAL

            PlusVCat.Header.EASY_PAYMENT_APPROVAL,
            PlusVCat.Header.CANCEL_EASY_PAYMENT_APPROVAL
            -> ResponseKind.PAY_METHOD_EASY_PAYMENT_APPROVAL

            else -> header.toString()
        }
    }

    val returnCode by lazy {
        getDataValue(PlusVCatDataTag.Name.RETURN_CODE)
    }

    val returnCodeMatch by lazy {
        PlusVCatDataTag.Values.RETURN_CODE.VALUE[returnCode]
    }

    /**
     * Known codes come from the RETURN_CODE table; an unlisted code becomes a fresh
     * PlusVCatReturnCode, and a missing code leaves this null.
     */
    val returnCodeType by lazy {
        returnCode?.let { returnCode ->
            returnCodeMatch ?: PlusVCatReturnCode(returnCode)
        }
    }

    val returnMessage by lazy {
        getDataValue(PlusVCatDataTag.Name.RETURN_MESSAGE)
    }

    val isOk by lazy {
        returnCodeType == PlusVCatReturnCode.Value.FINE
    }

    val isUserCancel by lazy {
        returnCodeType == PlusVCatReturnCode.Value.PV01
    }

    val isTimeout by lazy {
        when (returnCodeType) {
            PlusVCatReturnCode.Value.PV08,
            PlusVCatReturnCode.Value.PV90
            -> true

            else -> false
        }
    }

    val isCanceled by lazy {
        isUserCancel || isTimeout
    }

    /**
     * Anything neither OK nor canceled counts as an error, including a reply with no return code,
     * so isError and isUnknown can both be true.
     */
    val isError by lazy {
        (isOk || isCanceled).not()
    }

    val isUnknown by lazy {
        returnCodeType == null
    }

    val settingsAndInfoResponse by lazy {
        SettingsAndInfoResponse(requireData)
    }

    val paymentCommonResponse by lazy {
        NewPaymentCommonResponse(header, requireData)
    }

    val creditAuthResponse by lazy {
        CreditAuthNewResponse(requireData)
    }

    val cancelCreditAuthResponse by lazy {
        CancelCreditAuthNewResponse(requireData)
    }
    val cashReceiptApprovalResponse by lazy {
        CashReceiptApprovalNewResponse(requireData)
    }
    val cancelCashReceiptApprovalResponse by lazy {
        CancelCashReceiptApprovalNewResponse(requireData)
    }

    override fun toString(): String {
        return """
            [$returnCode] $returnCodeType
            $returnMessage
        """.trimIndent()
    }

    /**
     * Holds the string constants returned by the kind properties, plus the factory that builds
     * instances from the library's output.
     */
    companion object ResponseKind {
        val PAYMENT = "RESPONSE_KIND_PAYMENT"
        val AUTH_PAYMENT = "RESPONSE_AUTH_KIND_PAYMENT"
        val AUTH_CANCEL_PAID = "RESPONSE_AUTH_KIND_CANCEL_PAID"
        val PAY_METHOD_CREDIT_AUTH = "PAY_METHOD_CREDIT_AUTH"
        val PAY_METHOD_CASH_IC_AUTH = "PAY_METHOD_CASH_IC_AUTH"

        val PAY_METHOD_CASH_RECEIPT_APPROVAL = "PAY_METHOD_CASH_RECEIPT_APPROVAL"

        val PAY_METHOD_EASY_PAYMENT_APPROVAL = "PAY_METHOD_EASY_PAYMENT_APPROVAL"

        /**
         * Always keeps the JSON text as raw; if Gson throws, the stack trace is printed and
         * recvdata stays null, which makes isFault true instead of failing the call.
         */
        fun parse(nvcatReturnCode: Int, json: String): PlusVCatReceived {
            val recv: NvcatTransModel?
            try {
                //바로 parsing
                recv = Gson().fromJson(json, NvcatTransModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return PlusVCatReceived(
                    nvcatReturnCode, recvdata = null, raw = json
                )
            }

            return PlusVCatReceived(
                nvcatReturnCode, recvdata = recv, raw = json
            )
        }
    }
}
