/*
 * Holds one payment, and optionally its cancellation, in one of two raw forms: NVCat column lists
 * kept as delimited strings, or PlusVCat header and data maps kept as JSON text. Only those
 * strings and the bookkeeping fields are stored. Every typed view, such as payRequest,
 * paidResponse or paidRecord, is rebuilt from them on each read, so edits must go through the
 * setters to take effect. The response setters also derive paidDate and cancelledDate, and the
 * constructors, parse factories and setCancelled stamp lastUpdated through dataUpdated. isSynced
 * compares that stamp with lastSynced, and forSync flattens the record into a PaymentRecordRefined
 * that syncJson serializes.
 */
package kr.co.lanrofen.terminal

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Date
import kr.co.lanrofen.models.CancelCashReceiptApprovalNewResponse
import kr.co.lanrofen.models.CancelCreditAuthNewResponse
import kr.co.lanrofen.models.CancelPaymentAuthNewResponse
import kr.co.lanrofen.models.CashReceiptApprovalNewResponse
import kr.co.lanrofen.models.CreditAuthNewResponse
import kr.co.lanrofen.models.NVCatCommon
import kr.co.lanrofen.models.NVCatRequest
import kr.co.lanrofen.models.NVCatResponse
import kr.co.lanrofen.models.PaymentAuthNewResponse
import kr.co.lanrofen.models.PaymentResponseParsed
import kr.co.lanrofen.models.PlusVCat

/**
 * 강제 초기화 시, [PaymentRecord.Companion.parse()]를 사용하세요.
 * */
class PaymentRecord() {
    /**
     * Delimited NVCat request text; null means no NVCat data, and isNVCat needs both this and
     * payResData set.
     */
    var payReqData: String? = null
    var payResData: String? = null
    /**
     * Starts as the JSON literal null rather than Kotlin null, so Gson reads it back as null,
     * which payHeader turns into an empty map, and isPlusVCat detects an unset value by comparing
     * with JSON_NULL.
     */
    var payHeaderJson: String = JSON_NULL
    var payDataJson: String = JSON_NULL
    var cancelReqData: String? = null
    var cancelResData: String? = null
    /**
     * Unlike the payment JSON fields, the cancellation JSON fields use Kotlin null for absent,
     * which isCanceled and cancelHeader test.
     */
    var cancelHeaderJson: String? = null
    var cancelDataJson: String? = null
    var id: Long = 0
    var paidDate: Date? = null
    var cancelledDate: Date? = null
    var phoneNumber: String? = null
    var pprsCode: String? = null
    var studentName: String? = null
    var initialDigitalReceiptSentForCustomer: Boolean = true
    var initialDigitalReceiptSentForClassOrg: Boolean = true
    /**
     * No code in this class writes this field; isSynced treats the record as synced only while it
     * equals lastUpdated.
     */
    var lastSynced: Long? = null
    var syncFailedWhen: Date? = null
    var syncFailedMessage: String? = null
    var syncFailedBy: String? = null
    var memoOpened: String? = null
    var memoClosed: String? = null
    var specifierNo: String? = null
    var aacode: String? = null
    var ssaid: String? = null
    /**
     * Zero counts as unset, since the JSON parse factory replaces a stored 0 with its argument.
     */
    var posEstablished: Long = 0
    var catId: String? = null
    /**
     * Epoch milliseconds from dataUpdated, compared with lastSynced.
     */
    var lastUpdated: Long = 0

    /**
     * Builds an NVCat record for an uncancelled payment; the setters encode the columns and take
     * paidDate from the response before dataUpdated stamps the time.
     */
    constructor(
        payRequest: List<String>,
        payResponse: List<String>,
        posEstablished: Long,
        ssaid: String? = null,
        aacode: String? = null,
        catId: String? = null,
        specifierNo: String? = null,
    ) : this() {
        this.payRequest = payRequest
        this.payResponse = payResponse
        this.specifierNo = specifierNo
        this.aacode = aacode
        this.ssaid = ssaid
        this.posEstablished = posEstablished
        this.catId = catId
        dataUpdated()
    }

    /**
     * Same as the uncancelled NVCat form, but also stores the cancellation, so cancelledDate is
     * derived as well.
     */
    constructor(
        payRequest: List<String>,
        payResponse: List<String>,
        cancelRequest: List<String>,
        cancelResponse: List<String>,
        posEstablished: Long,
        ssaid: String? = null,
        aacode: String? = null,
        catId: String? = null,
        specifierNo: String? = null,
    ) : this() {
        this.payRequest = payRequest
        this.payResponse = payResponse
        this.cancelRequest = cancelRequest
        this.cancelResponse = cancelResponse
        this.specifierNo = specifierNo
        this.aacode = aacode
        this.ssaid = ssaid
        this.posEstablished = posEstablished
        this.catId = catId
        dataUpdated()
    }

    constructor(
        payHeader: LinkedHashMap<String, String>,
        payData: LinkedHashMap<String, Any?>,
        posEstablished: Long,
        ssaid: String? = null,
        aacode: String? = null,
        catId: String? = null,
        specifierNo: String? = null,
    ) : this() {
        // The header must be stored before payData, because the payData setter reads paidHeader to
        // choose the response type; without the header, paidResponse cannot be built and paidDate
        // stays unset.
        this.payHeader = payHeader
        this.payData = payData
        this.specifierNo = specifierNo
        this.aacode = aacode
        this.ssaid = ssaid
        this.posEstablished = posEstablished
        this.catId = catId
        dataUpdated()
    }

    constructor(
        payHeader: LinkedHashMap<String, String>,
        payData: LinkedHashMap<String, Any?>,
        cancelHeader: LinkedHashMap<String, String>,
        cancelData: LinkedHashMap<String, Any?>,
        posEstablished: Long,
        ssaid: String? = null,
        aacode: String? = null,
        catId: String? = null,
        specifierNo: String? = null,
    ) : this() {
        this.payHeader = payHeader
        this.payData = payData
        // Same order rule as the payment pair: cancelledResponse returns null until cancelHeader
        // is present, so cancelledDate would be skipped.
        this.cancelHeader = cancelHeader
        this.cancelData = cancelData
        this.specifierNo = specifierNo
        this.aacode = aacode
        this.ssaid = ssaid
        this.posEstablished = posEstablished
        this.catId = catId
        dataUpdated()
    }

    // region ::::::::: Basic data (NVCat)

    var payRequest: List<String>
        get() = NVCatCommon.Values.getCols(payReqData!!)
        set(value) {
            // NVCatCommon.Values.getData joins the columns into one string; the getter splits them
            // back with getCols and throws NullPointerException if no request was stored.
            payReqData = NVCatCommon.Values.getData(value)
        }

    var payResponse: List<String>
        get() = NVCatCommon.Values.getCols(payResData!!)
        set(value) {
            payResData = NVCatCommon.Values.getData(value)
            // Replaced on every set with whatever the parsed response reports, while the PlusVCat
            // setter only overwrites when a date is present.
            paidDate = paidResp?.approvalDate
        }

    var cancelRequest: List<String>?
        get() = if (cancelReqData != null) NVCatCommon.Values.getCols(cancelReqData!!) else null
        set(value) {
            // Passing null clears the stored cancel request text.
            cancelReqData = if (value != null) NVCatCommon.Values.getData(value) else null
        }

    var cancelResponse: List<String>?
        get() = if (cancelResData != null) NVCatCommon.Values.getCols(cancelResData!!) else null
        set(value) {
            cancelResData = if (value != null) NVCatCommon.Values.getData(value) else null
            cancelledDate = cancelledResp?.approvalDate
        }


    // endregion

    // region ::::::::: Basic data (PlusVCat)

    var payHeader: LinkedHashMap<String, String>
        get() {
            // Gson rebuilds the map from the stored JSON on each read, and the JSON_NULL default
            // yields null, which is replaced by an empty map; the returned map is a new object, so
            // changing it does not change the record until it is assigned back.
            val json =
                Gson().fromJson(
                    payHeaderJson,
                    object : TypeToken<LinkedHashMap<String, String>>() {}.type
                ) as LinkedHashMap<String, String>?
            return if (json == null) LinkedHashMap<String, String>() else json
        }
        set(value) {
            payHeaderJson = Gson().toJson(value)
        }

    var payData: LinkedHashMap<String, Any?>
        get() {
            // With a default Gson instance, numbers under Any come back as Double, so a value
            // stored as 1000 reads back as 1000.0.
            val json =
                Gson().fromJson(
                    payDataJson,
                    object : TypeToken<LinkedHashMap<String, Any?>>() {}.type
                ) as LinkedHashMap<String, Any?>?
            return if (json == null) LinkedHashMap<String, Any?>() else json
        }
        set(value) {
            payDataJson = Gson().toJson(value)
            // Only a non-null approval date replaces paidDate, and payHeader must already hold the
            // response header for paidResponse to be built.
            paidResponse?.approvalDate?.let { paidDate = it }
        }

    var cancelHeader: LinkedHashMap<String, String>?
        get() = if (cancelHeaderJson != null) Gson().fromJson(
            cancelHeaderJson!!,
            object : TypeToken<LinkedHashMap<String, String>>() {}.type
        ) as LinkedHashMap<String, String>? else null
        set(value) {
            cancelHeaderJson = if (value != null) Gson().toJson(value) else null
        }

    var cancelData: LinkedHashMap<String, Any?>?
        get() = if (cancelDataJson != null) Gson().fromJson(
            cancelDataJson!!,
            object : TypeToken<LinkedHashMap<String, Any?>>() {}.type
        ) as LinkedHashMap<String, Any?>? else null
        set(value) {
            cancelDataJson = if (value != null) Gson().toJson(value) else null
            // cancelledResponse needs both cancelHeader and this data, so the date is taken only
            // when the header was set first.
            cancelledResponse?.approvalDate?.let { cancelledDate = it }
        }

    // endregion

    // region ::::::::: Utils

    companion object {
        /**
         * Gson writes this literal for a null value, and it serves as the unset marker for the
         * payment JSON fields.
         */
        const val JSON_NULL = "null"

        /**
         * 저장된 JSON으로부터 레코드를 복원하고, 비어 있는 식별 정보는 인자 값으로 채움.
         * */
        fun parse(
            json: String,
            posEstablished: Long,
            ssaid: String,
            aacode: String,
            catId: String? = null,
            specifierNo: String? = null,
        ): PaymentRecord? =
            Gson().fromJson(json, PaymentRecord::class.java)?.apply {
                // Fields absent from the stored JSON keep the no-arg constructor defaults, and
                // each identity field is filled from the arguments only when empty; dataUpdated is
                // not called, so a restored record keeps its stored lastUpdated and sync state.
                if (this.specifierNo == null) this.specifierNo = specifierNo
                if (this.aacode == null) this.aacode = aacode
                if (this.ssaid == null) this.ssaid = ssaid
                if (this.posEstablished == 0L) this.posEstablished = posEstablished
                if (this.catId == null) this.catId = catId
            }

        /**
         * Stores the column lists of the NVCat request and response objects.
         */
        fun parse(
            payReq: NVCatRequest,
            payResp: NVCatResponse,
            posEstablished: Long,
            ssaid: String? = null,
            aacode: String? = null,
            catId: String? = null,
            specifierNo: String? = null,
        ): PaymentRecord =
            PaymentRecord(
                payReq.cols,
                payResp.cols,
                posEstablished,
                ssaid,
                aacode,
                catId,
                specifierNo,
            )

        fun parse(
            payReq: NVCatRequest,
            payResp: NVCatResponse,
            cancelReq: NVCatRequest,
            cancelResp: NVCatResponse,
            posEstablished: Long,
            ssaid: String? = null,
            aacode: String? = null,
            catId: String? = null,
            specifierNo: String? = null,
        ): PaymentRecord =
            PaymentRecord(
                payReq.cols,
                payResp.cols,
                cancelReq.cols,
                cancelResp.cols,
                posEstablished,
                ssaid,
                aacode,
                catId,
                specifierNo,
            )

        /**
         * The response's header map goes to payHeader and its data map to payData.
         */
        fun parse(
            payResp: PaymentAuthNewResponse,
            posEstablished: Long,
            ssaid: String? = null,
            aacode: String? = null,
            catId: String? = null,
            specifierNo: String? = null,
        ): PaymentRecord =
            PaymentRecord(
                payResp.header.hashMap,
                payResp.data,
                posEstablished,
                ssaid,
                aacode,
                catId,
                specifierNo,
            )

        fun parse(
            payResp: PaymentAuthNewResponse,
            cancelResp: CancelPaymentAuthNewResponse,
            posEstablished: Long,
            ssaid: String? = null,
            aacode: String? = null,
            catId: String? = null,
            specifierNo: String? = null,
        ): PaymentRecord =
            PaymentRecord(
                payResp.header.hashMap,
                payResp.data,
                cancelResp.header.hashMap,
                cancelResp.data,
                posEstablished,
                ssaid,
                aacode,
                catId,
                specifierNo,
            )
    }

    // endregion

    // region ::::::::: Computed properties (NVCat)

    val isNVCat: Boolean
        get() = payReqData != null && payResData != null

    /**
     * A new NVCatRequest is built from the stored text on each read.
     */
    val paidReq: NVCatRequest?
        get() = if (payReqData != null) NVCatRequest(payReqData!!) else null

    val paidResp: NVCatResponse?
        get() = if (payResData != null) NVCatResponse(payResData!!) else null

    /**
     * Combines the response with the request's forJson, which is passed as null when no request
     * text exists.
     */
    val paidRec: PaymentResponseParsed?
        get() = paidResp?.forData(paidReq?.forJson)


    // endregion

    // region ::::::::: Computed properties (PlusVCat)

    val isPlusVCat: Boolean
        get() = payHeaderJson != JSON_NULL && payDataJson != JSON_NULL

    val paidHeader: PlusVCat
        get() = PlusVCat.Header.parse(payHeader)

    /**
     * Only credit auth and cash receipt approval headers map to a response type; any other header
     * gives null.
     */
    val paidResponse: PaymentAuthNewResponse?
        get() = when (paidHeader) {
            PlusVCat.Header.CREDIT_AUTH ->
                CreditAuthNewResponse(payData)

            PlusVCat.Header.CASH_RECEIPT_APPROVAL ->
                CashReceiptApprovalNewResponse(payData)

            else ->
                null
        }

    /**
     * The reified cast returns null instead of throwing when the stored response is another
     * subtype; the two properties below infer T from their declared types.
     */
    inline fun <reified T : PaymentAuthNewResponse> getPaidResponseAs(): T? = paidResponse as? T
    val creditAuthResponse: CreditAuthNewResponse? get() = getPaidResponseAs()
    val cashReceiptApprovalResponse: CashReceiptApprovalNewResponse? get() = getPaidResponseAs()

    // endregion

    // region ::::::::: Single Data

    /**
     * 데이터가 [NVCatCommon]인지 [PlusVCat]인지에 따라 해당 데이터에서 결제 기록을 추출함
     * */
    val paidRecord: PaymentResponseParsed?
        get() =
            if (isNVCat)
                /**
                 * NVCat is checked first, so a record holding both forms reports the NVCat
                 * payment.
                 */
                paidRec!!
            else if (isPlusVCat)
                /**
                 * Throws when the PlusVCat header is neither credit auth nor cash receipt
                 * approval. Missing fields are filled on the parsed object: for example,
                 * totalAmount 15000 and tax 1000 give taxExemption 15000 - 1000 * 11 = 4000, and a
                 * null or non-integer total or tax throws.
                 */
                paidResponse!!.forData.also {
                    if (it.installment == null) it.installment = "0"
                    if (it.taxExemption == null) it.taxExemption =
                        (it.totalAmount!!.toLong() - it.tax!!.toLong() * 11).toString()
                    if (it.catId == null) it.catId = catId
                }
            else
                null

    /**
     * Null when neither form is stored; for example, authKind CR, approvalNo 123 and approvalDT T
     * give "CR#123@T", and a null part appears as the text null.
     */
    val recordId: String?
        get() = paidRecord?.run { "${this.authKind}#${this.approvalNo}@${this.approvalDT}" }

    /**
     * True when either the NVCat cancel pair or the PlusVCat cancel pair is complete; a half-set
     * pair does not count.
     */
    val isCanceled: Boolean
        get() = (cancelReqData != null && cancelResData != null) || (cancelHeaderJson != null && cancelDataJson != null)

    // endregion

    // region ::::::::: Computed properties (NVCat)

    val cancelledReq: NVCatRequest?
        get() = if (cancelReqData != null) NVCatRequest(cancelReqData!!) else null
    val cancelledResp: NVCatResponse?
        get() = if (cancelResData != null) NVCatResponse(cancelResData!!) else null

    /**
     * Null when no cancel response text is stored; the request's forJson is passed when available.
     */
    val cancelledRec: PaymentResponseParsed?
        get() = cancelledResp?.forData(cancelledReq?.forJson)

    // endregion

    // region ::::::::: Computed properties (PlusVCat)

    val cancelledHeader: PlusVCat?
        get() = cancelHeader?.let { PlusVCat.Header.parse(it) }

    /**
     * A missing map gives null; otherwise the cancel header picks the response type, and unknown
     * headers also give null.
     */
    val cancelledResponse: CancelPaymentAuthNewResponse?
        get() {
            val header = cancelHeader ?: return null
            val data = cancelData ?: return null

            return when (PlusVCat.Header.parse(header)) {
                PlusVCat.Header.CANCEL_CREDIT_PAYMENT ->
                    CancelCreditAuthNewResponse(data)

                PlusVCat.Header.CANCEL_CASH_RECEIPT_APPROVAL ->
                    CancelCashReceiptApprovalNewResponse(data)

                else ->
                    null
            }
        }

    /**
     * Same reified cast as getPaidResponseAs, applied to the cancellation response.
     */
    inline fun <reified T : CancelPaymentAuthNewResponse> getCancelledResponseAs(): T? = cancelledResponse as? T
    val cancelCreditAuthResponse: CancelCreditAuthNewResponse? get() = getCancelledResponseAs()
    val cancelCashReceiptApprovalResponse: CancelCashReceiptApprovalNewResponse? get() = getCancelledResponseAs()

    // endregion

    // region ::::::::: Functions (PlusVCat)

    val cancelledRecord: PaymentResponseParsed?
        get() = if (isNVCat) {
            // For NVCat records, this is null when no cancellation is stored.
            cancelledRec
        } else {
            if (isPlusVCat) {
                // Unlike paidRecord, a missing or unknown cancel response gives null instead of
                // throwing, and taxExemption is left as parsed.
                cancelledResponse?.forData?.also {
                    if (it.installment == null) it.installment = "0"
                    if (it.catId == null) it.catId = catId
                }
            } else {
                null
            }
        }

    fun setCancelled(cancelReq: NVCatRequest, cancelResp: NVCatResponse) {
        // Through the setters, so cancelledDate is taken from the cancel response.
        cancelRequest = cancelReq.cols
        cancelResponse = cancelResp.cols
        // Stamps lastUpdated, so a record that was synced reads as unsynced afterwards.
        dataUpdated()
    }

    fun setCancelled(cancelResp: CancelPaymentAuthNewResponse) {
        // Header before data, so the cancelData setter can build cancelledResponse and take its
        // date.
        cancelHeader = cancelResp.header.hashMap
        cancelData = cancelResp.data
        dataUpdated()
    }

    // endregion

    // region ::::::::: Functions

    fun dataUpdated() {
        // Plain property setters do not call this, so after direct edits isSynced can still
        // report true.
        lastUpdated = System.currentTimeMillis()
    }

    /**
     * Any later dataUpdated call moves lastUpdated away from the recorded lastSynced, which turns
     * this false.
     */
    val isSynced: Boolean
        get() = lastSynced != null && lastSynced == lastUpdated
    val isNotSynced: Boolean
        get() = !isSynced

    /**
     * Gson serializes backing fields only, so the stored strings and bookkeeping fields are
     * written while the computed views, which have no backing field, are not; parse(json, ...)
     * reads this form back.
     */
    fun getJson(): String = Gson().toJson(this)

    /**
     * paidRecord!! throws for a record with no payment data in either form; dates are sent as
     * epoch milliseconds.
     */
    val forSync: PaymentRecordRefined
        get() =
            PaymentRecordRefined(
                id,
                aacode,
                ssaid,
                posEstablished,
                paidRecord!!,
                cancelledRecord,
                paidDate?.time,
                cancelledDate?.time,
                lastUpdated,
                specifierNo,
                phoneNumber,
                studentName,
                memoOpened,
                memoClosed,
            )

    val syncJson: String
        get() = Gson().toJson(forSync)
    val syncJsonPretty: String
        get() = GsonBuilder().setPrettyPrinting().create().toJson(forSync)

    /**
     * Equality is reference identity inherited from Any.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Computed by serializing the whole record, so each call costs a full serialization and the
     * value changes whenever a stored field changes.
     */
    override fun hashCode(): Int = getJson().hashCode()

    /**
     * Same JSON as getJson, so printing a record writes every stored field, including phoneNumber
     * and studentName.
     */
    override fun toString(): String = getJson()

    // endregion
}
