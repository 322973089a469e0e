/*
 * Wraps one terminal reply, already split into text columns, together with a numeric return code,
 * and exposes typed views of those columns. The return code is mapped to a known outcome for the
 * ok, error and unknown checks, while the column getters index into the list held by NVCatCommon.
 * Several Column indices are shared, so one position reads as different fields for different reply
 * kinds. forJson uses the reply header to decide which set of fields applies, and forData then
 * merges that set with the originating request into a PaymentResponseParsed.
 */
package kr.co.lanrofen.models

/**
 * The primary constructor takes columns that are already split; returnCode defaults to 0 and is
 * kept apart from the columns.
 */
class NVCatResponse(
    cols: List<String>,
    val returnCode: Int = 0
) : NVCatCommon(cols) {
    /**
     * Builds the columns from raw reply text. The default is written as NVCatCommon.Values.getCols
     * because an unqualified Values inside this class names its own companion, which has no
     * getCols. When cols is passed explicitly, data is used for nothing else here.
     */
    constructor(
        data: String,
        returnCode: Int = 0,
        cols: List<String> = NVCatCommon.Values.getCols(data)
    ) : this(cols, returnCode)

    /**
     * Looks returnCode up among the known codes; any code missing from the map falls back to
     * ETC_FAILURE rather than null, so callers always get an outcome.
     */
    fun getReturnCodeInfo(): NVCatReturnCode =
        NVCat.ReturnCodes.list[returnCode] ?: NVCat.ReturnCodes.ETC_FAILURE

    fun isOk(): Boolean = getReturnCodeInfo() == NVCat.ReturnCodes.OK

    /**
     * UNKNOWN_FAILURE is kept out of the error set, so an unknown outcome is neither ok nor error
     * and must be tested with isUnknown. An unmapped code resolves to ETC_FAILURE and so counts as
     * an error.
     */
    fun isError(): Boolean = getReturnCodeInfo() !in listOf(
        NVCat.ReturnCodes.OK,
        NVCat.ReturnCodes.UNKNOWN_FAILURE
    )

    fun isUnknown(): Boolean = getReturnCodeInfo() == NVCat.ReturnCodes.UNKNOWN_FAILURE

    /**
     * The device getters read columns 0 to 5, but authBy and responseCode reuse indices 0 and 2,
     * so each reply kind makes sense under only one of the two readings.
     */
    val terminalSerialNo: String
        get() = get(Column.TERMINAL_SERIAL_NO)
    val dikSerialNo: String
        get() = get(Column.DIK_SERIAL_NO)
    /**
     * Read through getTrimmedSharp rather than get, unlike the other text fields.
     */
    val modelName: String
        get() = getTrimmedSharp(Column.MODEL_NAME)
    val swVersion: String
        get() = get(Column.SW_VERSION)
    /**
     * Splits swVersion by position into one character, one character and two characters, so "1203"
     * becomes "1.2.03". swVersion needs at least four characters, or substring throws
     * StringIndexOutOfBoundsException.
     */
    val swVersionParsed: String
        get() {
            val part1 = swVersion.substring(0..0)
            val part2 = swVersion.substring(1..1)
            val part3 = swVersion.substring(2..3)
            return "$part1.$part2.$part3"
        }
    val dlVersion: String
        get() = get(Column.DL_VERSION)
    val readerVersion: String
        get() = get(Column.READER_VERSION)

    val authBy: String
        get() = get(Column.AUTH_BY)

    val responseCode: String
        get() = get(Column.RESPONSE_CODE)
    /**
     * Reads the same column as responseCode through getInt, and its type allows null.
     */
    val responseCodeInt: Int?
        get() = getInt(Column.RESPONSE_CODE)
    val issuerCode: String
        get() = get(Column.ISSUER_CODE)
    val issuerName: String
        get() = get(Column.ISSUER_NAME)
    val acquirerCode: String
        get() = get(Column.ACQUIRER_CODE)
    val acquirerName: String
        get() = get(Column.ACQUIRER_NAME)
    val affiliateNo: String
        get() = get(Column.AFFILIATE_NO)
    val catId: String
        get() = get(Column.CAT_ID)
    val balance: Int?
        get() = getInt(Column.BALANCE)
    val responseMessage: String
        get() = get(Column.RESPONSE_MESSAGE)
    val cardNoMasked: String
        get() = get(Column.CARD_NO_MASKED)
    val cardKind: String
        get() = get(Column.CARD_KIND)
    /**
     * Resolves the raw card kind through CARD_KIND; any text other than "0", "1" or "2" gives
     * null.
     */
    val cardType: NVCatColumnValue?
        get() = Values.CARD_KIND[cardKind]
    val requestNo: String
        get() = get(Column.REQUEST_NO)
    val transactionNo: String
        get() = get(Column.TRANSACTION_NO)
    val discountedAmount: Int?
        get() = getInt(Column.DISCOUNTED_AMOUNT)
    val pointEarned: Int?
        get() = getInt(Column.POINT_EARNED)
    val payAmount: Int?
        get() = getInt(Column.PAY_AMOUNT)
    val pointBalance: Int?
        get() = getInt(Column.POINT_BALANCE)
    val balanceLimit: Int?
        get() = getInt(Column.BALANCE_LIMIT)
    val accumulatedPoint: Int?
        get() = getInt(Column.ACCUMULATED_POINT)
    val cashbagAffiliateNo: String
        get() = get(Column.CASHBAG_AFFILIATE_NO)
    val cashbagApprovalNo: String
        get() = get(Column.CASHBAG_APPROVAL_NO)
    val dccWeather: String
        get() = get(Column.DCC_WEATHER)
    val deviceNo: String
        get() = get(Column.DEVICE_NO)

    val payproEasyPayKind: String
        get() = get(Column.PAYPRO_EASY_PAY_KIND)
    /**
     * Column 27 is also deviceNo, so this lookup resolves only when that column holds one of the
     * PAYPRO_EASY_PAY_KIND keys; otherwise it is null.
     */
    val easyPayType: NVCatColumnValue?
        get() = Values.PAYPRO_EASY_PAY_KIND[payproEasyPayKind]

    /**
     * Renders the bracketed numeric code with its resolved outcome on the first line, then the
     * text held as data.
     */
    override fun toString(): String {
        return """
            [$returnCode] ${getReturnCodeInfo()}
            $data
        """.trimIndent()
    }

    /**
     * Picks which reading of the shared columns applies from the header. Any header not listed,
     * including a null header, reaches the else branch and gives null.
     */
    val forJson: NVCatResponseData?
        get() {
            when (header) {
                NVCatResponseHeader.ResponseHeader.CREDIT_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_CREDIT_PAYMENT,
                NVCatResponseHeader.ResponseHeader.CANCEL_MAY_BE_CREDIT_PAYMENT,
                NVCatResponseHeader.ResponseHeader.CANCEL_ON_LINE_CREDIT_PAYMENT,
                NVCatResponseHeader.ResponseHeader.UNION_PAY_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_UNION_PAY_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_UNION_PAY_AUTH_ON_LINE,
                NVCatResponseHeader.ResponseHeader.CASH_RECEIPT_APPROVAL_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_CASH_RECEIPT_APPROVAL,
                NVCatResponseHeader.ResponseHeader.CANCEL_ON_LINE_CASH_RECEIPT_APPROVAL,
                NVCatResponseHeader.ResponseHeader.DCC_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_DCC_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_DCC_AUTH_ON_LINE,
                NVCatResponseHeader.ResponseHeader.PAYPRO_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_PAYPRO_AUTH -> {
                    // Here columns 21 to 23 are read as point earned, point balance and
                    // accumulated point. deviceNo and payproEasyPayKind both come from column 27,
                    // so they carry the same text.
                    return NVCatResponseData(
                        authBy = authBy,
                        authCate = authCase,
                        responseCode = responseCode,
                        totalAmount = totalAmount,
                        tax = tax,
                        charge = charge,
                        installment = installment,
                        approvalNo = approvalNo,
                        approvalDT = approvalDT,
                        issuerCode = issuerCode,
                        issuerName = issuerName,
                        acquirerCode = acquirerCode,
                        acquirerName = acquirerName,
                        affiliateNo = affiliateNo,
                        catId = catId,
                        balance = balance,
                        responseMessage = responseMessage,
                        cardNoMasked = cardNoMasked,
                        cardKind = cardKind,
                        requestNo = requestNo,
                        transactionNo = transactionNo,
                        pointEarned = pointEarned,
                        pointBalance = pointBalance,
                        accumulatedPoint = accumulatedPoint,
                        cashbagAffiliateNo = cashbagAffiliateNo,
                        cashbagApprovalNo = cashbagApprovalNo,
                        dccWeather = dccWeather,
                        deviceNo = deviceNo,
                        payproEasyPayKind = payproEasyPayKind
                    )
                }
                // The point headers take the second reading of the shared columns.
                NVCatResponseHeader.ResponseHeader.SKT_POINT_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_SKT_POINT_AUTH,
                NVCatResponseHeader.ResponseHeader.LGT_POINT_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_LGT_POINT_AUTH,
                NVCatResponseHeader.ResponseHeader.HYUNDAI_M_POINT_AUTH,
                NVCatResponseHeader.ResponseHeader.CANCEL_HYUNDAI_M_POINT_AUTH -> {
                    // Here the same columns 21 to 23 are read as discounted amount, pay amount and
                    // balance limit. The cashbag, DCC and easy-pay fields are not passed, so they
                    // keep whatever defaults NVCatResponseData gives them.
                    return NVCatResponseData(
                        authBy = authBy,
                        authCate = authCase,
                        responseCode = responseCode,
                        totalAmount = totalAmount,
                        tax = tax,
                        charge = charge,
                        installment = installment,
                        approvalNo = approvalNo,
                        approvalDT = approvalDT,
                        issuerCode = issuerCode,
                        issuerName = issuerName,
                        acquirerCode = acquirerCode,
                        acquirerName = acquirerName,
                        affiliateNo = affiliateNo,
                        catId = catId,
                        balance = balance,
                        responseMessage = responseMessage,
                        cardNoMasked = cardNoMasked,
                        cardKind = cardKind,
                        requestNo = requestNo,
                        transactionNo = transactionNo,
                        discountedAmount = discountedAmount,
                        payAmount = payAmount,
                        balanceLimit = balanceLimit,
                        deviceNo = deviceNo
                    )
                }
                else -> {
                    // A null here also makes forData return null.
                    return null
                }
            }
        }

    /**
     * Returns null whenever forJson does, so a request alone never yields a parsed result. req may
     * be null, and then the fields taken from it stay null.
     */
    fun forData(
        req: NVCatRequestData?
    ): PaymentResponseParsed? = forJson?.let {
        // Numbers become strings, and null stays null. The transaction number falls back in order:
        // the reply's value if not empty, then the request's value, then requestNo. For example,
        // an empty reply value with a null req gives requestNo. cardType and easyPayType are
        // descriptions of the resolved lookups and are null when the code is unmapped.
        PaymentResponseParsed(
            authKind = authKind,
            authType = header?.desc,
            catId = it.catId,
            wcc = req?.wcc,
            totalAmount = it.totalAmount?.toString(),
            installment = it.installment?.toString(),
            tax = it.tax?.toString(),
            charge = it.charge?.toString(),
            taxExemption = req?.taxExemption?.toString(),
            transactionNo = it.transactionNo?.ifEmpty { null } ?: req?.transactionNo ?: requestNo,
            cashTransactionCate = req?.cashTransactionCate,
            cardKind = it.cardKind,
            cardType = cardType?.desc,
            balance = it.balance?.toString(),
            easyPayKind = it.payproEasyPayKind,
            easyPayType = easyPayType?.desc,
            affiliateNo = it.affiliateNo,
            cardNoMasked = it.cardNoMasked,
            issuerCode = it.issuerCode,
            issuerName = it.issuerName,
            acquirerCode = it.acquirerCode,
            acquirerName = it.acquirerName,
            approvalDT = it.approvalDT,
            approvalNo = it.approvalNo
        )
    }

    /**
     * Zero-based positions in the column list. Several indices are shared between fields, so a
     * position means different things for different reply kinds.
     */
    object Column {
        const val TERMINAL_SERIAL_NO = 0
        const val DIK_SERIAL_NO = 1
        const val MODEL_NAME = 2
        const val SW_VERSION = 3
        const val DL_VERSION = 4
        const val READER_VERSION = 5
        /**
         * Same position as MODEL_NAME.
         */
        const val RESPONSE_CODE = 2
        const val ISSUER_CODE = 9
        const val ISSUER_NAME = 10
        const val ACQUIRER_CODE = 11
        const val ACQUIRER_NAME = 12
        const val AFFILIATE_NO = 13
        const val CAT_ID = 14
        const val BALANCE = 15
        const val RESPONSE_MESSAGE = 16
        const val CARD_NO_MASKED = 17
        const val CARD_KIND = 18
        const val REQUEST_NO = 19
        const val TRANSACTION_NO = 20
        /**
         * Positions 21 to 23 each carry two names, and forJson chooses which name is read from the
         * header.
         */
        const val DISCOUNTED_AMOUNT = 21
        const val POINT_EARNED = 21
        const val PAY_AMOUNT = 22
        const val POINT_BALANCE = 22
        const val BALANCE_LIMIT = 23
        const val ACCUMULATED_POINT = 23
        const val CASHBAG_AFFILIATE_NO = 24
        const val CASHBAG_APPROVAL_NO = 25
        const val DCC_WEATHER = 26
        const val DEVICE_NO = 27

        /**
         * Same position as DEVICE_NO.
         */
        const val PAYPRO_EASY_PAY_KIND = 27

        /**
         * Positions 28 to 30 have no getter in this class.
         */
        const val RESERVED_28 = 28
        const val RESERVED_29 = 29
        const val RESERVED_30 = 30

        /**
         * Same position as TERMINAL_SERIAL_NO.
         */
        const val AUTH_BY = 0
    }

    /**
     * Lookup tables from raw column text to value objects. Keys must match the column text
     * exactly, so padded or differently cased text misses and yields null.
     */
    companion object Values {
        /**
         * Keyed by the four-character text of the authBy column; linkedMapOf keeps insertion order
         * when iterating.
         */
        val AUTH_BY = linkedMapOf(
            "0210" to NVCatColumnValue.Value.BY_BASIC_AUTH,
            "0430" to NVCatColumnValue.Value.BY_CANCEL_AUTH,
            "0310" to NVCatColumnValue.Value.BY_POINT_OR_PAYPRO_AUTH,
            "0530" to NVCatColumnValue.Value.BY_POINT_OR_PAYPRO_CANCEL_AUTH
        )
        /**
         * Keys are the single-character card kind codes read by cardType.
         */
        val CARD_KIND = linkedMapOf(
            "0" to NVCatColumnValue.Value.CREDIT_CARD,
            "1" to NVCatColumnValue.Value.CHECK_CARD,
            "2" to NVCatColumnValue.Value.PREPAID_CARD
        )
        /**
         * Keys are the three-letter codes read by easyPayType; any other text maps to null.
         */
        val PAYPRO_EASY_PAY_KIND = linkedMapOf(
            "KKP" to NVCatColumnValue.Value.KKP,
            "SG2" to NVCatColumnValue.Value.SG2,
            "LPY" to NVCatColumnValue.Value.LPY,
            "ZRP" to NVCatColumnValue.Value.ZRP,
            "ALP" to NVCatColumnValue.Value.ALP,
            "WCP" to NVCatColumnValue.Value.WCP,
            "BCQ" to NVCatColumnValue.Value.BCQ,
            "UPQ" to NVCatColumnValue.Value.UPQ,
            "APP" to NVCatColumnValue.Value.APP,
            "DGB" to NVCatColumnValue.Value.DGB,
            "NHQ" to NVCatColumnValue.Value.NHQ
        )
    }
}
