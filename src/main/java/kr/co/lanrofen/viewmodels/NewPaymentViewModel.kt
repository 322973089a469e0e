/*
 * Builds requests for a payment terminal and exposes them, along with a progress flag, log text
 * and parsed replies, as coroutine flows for a UI to collect. Each request method sets the
 * progress flag and fills an ordered field map. It then wraps that map with setSendData or its
 * cancel or extra variant into a two-entry map of JSON payload and screen mode, and emits the
 * result on requestEvent. Replies come back through resolveResult and are republished on
 * plusVCatResponse, while finishLoading is the only place the progress flag is cleared. Receipt
 * text is assembled from a reply and the stored settingsAndInfo with width-aware padding helpers,
 * then sent as one more request.
 */
package kr.co.lanrofen.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import kr.co.lanrofen.models.NewPaymentCommonResponse
import kr.co.lanrofen.models.NvcatTransModel
import kr.co.lanrofen.models.PlusVCat
import kr.co.lanrofen.models.PlusVCatReceived
import kr.co.lanrofen.models.ScreenMode
import kr.co.lanrofen.models.SettingsAndInfoResponse

/**
 * Holds no constructor state. All request building runs in viewModelScope, so coroutines still
 * pending when the view model is cleared are cancelled along with their emissions.
 */
class NewPaymentViewModel() : ViewModel() {
    /**
     * Starts true, and toggleDebug is the only writer.
     */
    private val _isDebug = MutableStateFlow(true)
    val isDebug: StateFlow<Boolean> = _isDebug.asStateFlow()

    companion object {
        // The getter builds a fresh pretty-printing Gson on every access, so serialized payloads
        // are indented multi-line JSON.
        val gson: Gson
            get() = GsonBuilder().setPrettyPrinting().create()

        // Wraps the field map and the three type codes in an NvcatTransModel, serializes it to
        // JSON and pairs it with screenMode's string form. The returned map has exactly these two
        // entries, and because the field map keeps insertion order, the fields are serialized in
        // the order they were put in.
        fun setSendData(screenMode: ScreenMode, data: LinkedHashMap<String, Any>,
                        type1: String, type2: String = "10", type3: String = ""): Map<String, String> {
            val nvcatTrsModel = NvcatTransModel(type1, type2, type3, data)
            return mutableMapOf(PlusVCat.Header.DATA to gson.toJson(nvcatTrsModel),
                PlusVCat.Header.SCREEN_MODE to screenMode.toString())
        }

        // Same as setSendData with type2 fixed to "50". Every cancel method in this class goes
        // through it.
        fun setSendDataCancel(screenMode: ScreenMode, data: LinkedHashMap<String, Any>,
                              type1: String, type3: String = ""): Map<String, String> {
            return setSendData(screenMode, data, type1, "50", type3)
        }

        // Same as setSendData with type1 fixed to "A0", leaving the caller to choose type2. The
        // device and utility requests such as receipt printing and barcode input use it.
        fun setSendDataExtra(screenMode: ScreenMode, data: LinkedHashMap<String, Any>,
                              type2: String, type3: String = ""): Map<String, String> {
            return setSendData(screenMode, data, "A0", type2, type3)
        }

        // Returns a new empty map on each access, so a request that later adds entries never
        // shares them with another.
        val emptySendData: LinkedHashMap<String, Any>
            get() = linkedMapOf()

        // Parses the text as a Long and formats it with the grouping separators of the default
        // locale, e.g. "1234567" becomes "1,234,567" under an English locale. Anything that does
        // not parse, such as "12.5", "1,000", a blank string or a value beyond Long range, comes
        // back unchanged.
        fun withComma(number: String): String {
            return try {
                String.format("%,d", number.toLong())
            } catch (e: NumberFormatException) {
                number
            }
        }

        // Goes through toString, so a Double such as 1000.0 yields "1000.0", fails Long parsing
        // and is returned without separators.
        fun withComma(number: Number): String {
            return withComma(number.toString())
        }

        // For Int and Long arguments the compiler picks these more specific overloads over Number,
        // and they give the same result.
        fun withComma(number: Int): String {
            return withComma(number.toString())
        }

        fun withComma(number: Long): String {
            return withComma(number.toString())
        }
    }

    /**
     * No replay and no buffer. With no active collector an emitted log line is dropped, and with a
     * slow collector the emitting coroutine suspends until the line is taken.
     */
    private val _logActions = MutableSharedFlow<String>()
    val logActions = _logActions.asSharedFlow()

    private val _isProgress = MutableStateFlow(false)
    /**
     * Backed by a StateFlow, so collectors get the current value first and see only the latest of
     * quick successive changes. Every request method sets it true and only finishLoading sets it
     * false.
     */
    val isProgress: SharedFlow<Boolean> = _isProgress.asSharedFlow()

    /**
     * Carries the two-entry maps built by setSendData and its variants. Like the log flow it has
     * no replay, so a request emitted while nothing collects is lost while isProgress stays true.
     */
    private val _requestEvent = MutableSharedFlow<Map<String, String>>()
    val requestEvent = _requestEvent.asSharedFlow()

    /**
     * Public backing field. Writing it directly stores the text without emitting it, while writing
     * log also emits.
     */
    var _log = ""
    var log: String
        get() = _log
        set(value) {
            this._log = value
            // The emit runs in a launched coroutine, so the setter returns at once and the value
            // is already stored before any collector sees it.
            viewModelScope.launch {
                _logActions.emit(value)
            }
        }

    private val _plusVCatResponse = MutableSharedFlow<PlusVCatReceived>()
    val plusVCatResponse = _plusVCatResponse.asSharedFlow()

    /**
     * Merchant and device details read by printPaymentReceipt. While this is null, receipt
     * printing does nothing.
     */
    var settingsAndInfo: SettingsAndInfoResponse? = null

    /**
     * Re-serializes the reply through the pretty-printing Gson so the log shows indented JSON
     * under the return code. JsonParser throws JsonSyntaxException when the text is not valid
     * JSON, and log is then left unchanged.
     */
    fun setLogResult(nvcatRecvData: String, nvcatReturnCode: String) {
        val json = JsonParser.parseString(nvcatRecvData)
        with(
            """
            NVCATRETURNCODE : ${nvcatReturnCode}
            
            NVCATRECVDATA : ${gson.toJson(json)}
        """.trimIndent()
        ) {
            log = this
        }
    }

    
    /**
     * Sends a card approval with type1 "CA", computing SA06 from the amount rather than taking it
     * from the caller.
     */
    fun creditAuth(
        amount: Long, 
        taxExemption: Long = 0,
        installment: String = "00", 
        charge: String = "00", 
        signatureMethod: String = "", 
        screenMode: ScreenMode = ScreenMode.KIOSK
    ) {
        viewModelScope.launch {
            // VAT contained in the taxable part of the amount
            val tax = (amount - taxExemption) / 11.0
            _isProgress.value = true
            // With amount 11000 and no exemption, tax is 1000.0 and SA06 is "1000". With amount
            // 11000 and taxExemption 1000, 10000 / 11 is about 909.09, and toLong truncates it to
            // "909".
            val data = linkedMapOf<String, Any>(
                "SA04" to amount.toString(),
                "SA05" to installment,
                "SA06" to tax.toLong().toString(),
                "SA07" to charge,
                "SZ104" to signatureMethod
            )
            
            // SA08 is present only for a positive exemption. Zero or a negative value leaves it
            // out of the payload.
            if (taxExemption > 0) {
                data["SA08"] = taxExemption.toString()
            }
           
            _requestEvent.emit(setSendData(screenMode, data, "CA"))
        }
    }

    /**
     * Unlike creditAuth, the tax is computed before launching, using the same divide-by-11
     * truncation.
     */
    fun cashReceiptApproval(
        amount: Long = 1004, transactionCate: String = "01", taxExemption: Long = 0,
        inputNumber: String? = null, inputMethod: String = "", charge: String = "00",
        screenMode: ScreenMode = ScreenMode.POS
    ) {
        val tax = (amount - taxExemption) / 11.toDouble()
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "" to "",
                "SA04" to amount.toString(),
                "SA06" to tax.toLong().toString(),
                "SA07" to charge,
                "" to transactionCate
            )
            // A null inputNumber sends inputMethod in its place. Otherwise the number is sent and
            // inputMethod is ignored.
            if(inputNumber == null) {
                data[""] = inputMethod
            } else {
                data[""] = inputNumber
            }
            _requestEvent.emit(setSendData(screenMode, data, "RA"))
        }
    }

    /**
     * Amount and tax arrive as ready-made strings and are sent unchecked. Nothing here derives the
     * tax from the amount.
     */
    fun easyPaymentApproval(
        amount: String = "1004", installment: String = "00", tax: String = "00",
        charge: String = "00",
        signatureMethod: String = "",
        screenMode: ScreenMode = ScreenMode.KIOSK
    ) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "SA04" to amount,
                "SA05" to installment,
                "SA06" to tax,
                "SA07" to charge,
                "SZ104" to signatureMethod
            )
            _requestEvent.emit(setSendData(screenMode, data, "QA"))
        }
    }

    /**
     * Same shape as easyPaymentApproval without SZ104, sent with type1 "HA".
     */
    fun cashIcApproval(
        amount: String = "1004", installment: String = "00", tax: String = "00",
        charge: String = "00",
        screenMode: ScreenMode = ScreenMode.KIOSK
    ) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "SA04" to amount,
                "SA05" to installment,
                "SA06" to tax,
                "SA07" to charge
            )
            _requestEvent.emit(setSendData(screenMode, data, "HA"))
        }
    }

    /**
     * Cancels go through setSendDataCancel with type1 "CC". taxExemption defaults to the amount,
     * so unless it is given, SA08 repeats SA04.
     */
    fun cancelCreditPayment(
        approvalNumber: String, approvalDate: String, amount: String = "1004",
        installment: String = "00", tax: String = "00", charge: String = "00",
        taxExemption: String = amount,
        signatureMethod: String = "",
        screenMode: ScreenMode = ScreenMode.POS
    ) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "SA04" to amount,
                "SA05" to installment,
                "SA06" to tax,
                "SA07" to charge,
                "SA08" to taxExemption,
                "" to approvalNumber,
                "" to approvalDate,
                "SZ104" to signatureMethod
            )
            _requestEvent.emit(setSendDataCancel(screenMode, data, "CC"))
        }
    }

    /**
     * Builds the cash receipt cancel like cashReceiptApproval, but takes tax as a string and adds
     * the original approval details and a cancel reason. It is sent as "RC".
     */
    fun cancelCashReceiptApproval(
        approvalNumber: String, approvalDate: String, amount: String = "1004",
        tax: String = "00", charge: String = "00", taxExemption: String = amount,
        transactionCate: String = "01", cancelReasonType: String = "1",
        inputNumber: String? = null, inputMethod: String = "",
        screenMode: ScreenMode = ScreenMode.POS
    ) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "" to "",
                "SA04" to amount,
                "SA06" to tax,
                "SA07" to charge,
                "SA08" to taxExemption,
                "" to approvalNumber,
                "" to approvalDate,
                "" to transactionCate,
                "" to cancelReasonType
            )
            // Same choice as in cashReceiptApproval: inputMethod is used only when no number is
            // given.
            if(inputNumber == null) {
                data[""] = inputMethod
            } else {
                data[""] = inputNumber
            }
            _requestEvent.emit(setSendDataCancel(screenMode, data, "RC"))
        }
    }

    /**
     * Mirrors easyPaymentApproval with the original approval number and date added, sent as "QC".
     */
    fun cancelEasyPaymentApproval(
        approvalNumber: String, approvalDate: String, amount: String = "1004",
        installment: String = "00", tax: String = "00", charge: String = "00",
        signatureMethod: String = "",
        screenMode: ScreenMode = ScreenMode.POS
    ) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "SA04" to amount,
                "SA05" to installment,
                "SA06" to tax,
                "SA07" to charge,
                "" to approvalNumber,
                "" to approvalDate,
                "SZ104" to signatureMethod,
            )
            _requestEvent.emit(setSendDataCancel(screenMode, data, "QC"))
        }
    }

    /**
     * Mirrors cashIcApproval without installment, adding the original approval details and cancel
     * reason, sent as "HC".
     */
    fun cancelCashIcApproval(
        approvalNumber: String, approvalDate: String, amount: String = "1004",
        tax: String = "00", charge: String = "00", cancelReasonType: String = "1",
        screenMode: ScreenMode = ScreenMode.POS
    ) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "SA04" to amount,
                "SA06" to tax,
                "SA07" to charge,
                "" to approvalNumber,
                "" to approvalDate,
                "" to cancelReasonType,
            )
            _requestEvent.emit(setSendDataCancel(screenMode, data, "HC"))
        }
    }

    /**
     * Uses the same type1 "HA" as cashIcApproval, with an empty field map. Only type2 "80" tells
     * the two apart.
     */
    fun checkAccountBalance(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = emptySendData
            _requestEvent.emit(setSendData(screenMode, data, "HA", "80"))
        }
    }

    /**
     * Same type1 "TA" as taxRefundLater, but with type2 "10" and no fields.
     */
    fun downloadTrsInfo(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = emptySendData
            _requestEvent.emit(setSendData(screenMode, data, "TA", "10"))
        }
    }

    fun taxRefundLater(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            // Gson serializes the nested list of maps as a JSON array of objects inside the
            // payload. All values are fixed in code, not taken from parameters.
            val data = linkedMapOf<String, Any>(
                "" to "",
                "" to "",
                "" to "",
                "" to listOf(
                    linkedMapOf(
                        "" to "",
                        "" to "",
                        "" to "1",
                        "" to "10000",
                    ),
                    linkedMapOf(
                        "" to "",
                        "" to "",
                        "" to "3",
                        "" to "35000"
                    ),
                )
            )
            _requestEvent.emit(setSendData(screenMode, data, "TA", "11"))
        }
    }

    /**
     * Sent through setSendDataCancel, so type2 is "50" with type1 "TC".
     */
    fun cancelTaxRefund(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "" to "",
                "" to ""
            )
            _requestEvent.emit(setSendDataCancel(screenMode, data, "TC"))
        }
    }

    /**
     * All three settings are passed as strings exactly as given and sent as extra request "00".
     */
    fun changeSettingPreference(
        noCvmUnder5kWon: String = "1",
        cardReadTimeout: String = "30",
        defaultScreenMode: String = "0",
        screenMode: ScreenMode = ScreenMode.ELSE
    ) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "" to noCvmUnder5kWon,
                "" to cardReadTimeout,
                "" to defaultScreenMode
            )
            _requestEvent.emit(setSendDataExtra(screenMode, data, "00"))
        }
    }

    /**
     * Joins title and printData into one string value and sends it as extra request "01".
     * printPaymentReceipt builds both parts.
     */
    fun receiptPrint(title: String = "", printData: String = "", screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "" to "" + title + "" + printData + ""
            )
            _requestEvent.emit(setSendDataExtra(screenMode, data, "01"))
        }
    }

    /**
     * Builds the receipt text line by line from the reply and settingsAndInfo, then sends it
     * through receiptPrint. isForCustomer only changes the status line, and detailContents is
     * inserted between the approval block and the amount block.
     */
    fun printPaymentReceipt(resp: NewPaymentCommonResponse, isForCustomer: Boolean = true, detailContents: String = "") {
        // Only a credit card cancel counts as a cancel here, so only that reply gets a minus sign
        // on its amounts.
        val isCancelPayment = resp.header == PlusVCat.CANCEL_CREDIT_PAYMENT
        // Receipt category used to pick the transaction line and the installment line
        val paymentType = when(resp.header) {
            PlusVCat.CREDIT_AUTH, PlusVCat.CANCEL_CREDIT_PAYMENT -> "credit"
            PlusVCat.CASH_IC_APPROVAL, PlusVCat.CANCEL_CASH_IC_APPROVAL -> "cashIc"
            PlusVCat.CASH_RECEIPT_APPROVAL, PlusVCat.CANCEL_CASH_RECEIPT_APPROVAL -> "cash"
            PlusVCat.EASY_PAYMENT_APPROVAL, PlusVCat.CANCEL_EASY_PAYMENT_APPROVAL -> "easyPay"
            else -> "unknown"
        }
        val totalSign = if(isCancelPayment) "-" else ""
        // Headers without a branch, including easy payment and cash IC replies, get the
        // placeholder title.
        val paymentTypeText = when(resp.header) {
            PlusVCat.CREDIT_AUTH -> "신용카드 승인"
            PlusVCat.CANCEL_CREDIT_PAYMENT -> ""
            PlusVCat.CASH_RECEIPT_APPROVAL -> "현금영수증 승인"
            PlusVCat.CANCEL_CASH_RECEIPT_APPROVAL -> "현금영수증 취소"
            else -> "????"
        }
        // apply is skipped on null, so no receipt request is emitted until settingsAndInfo is set.
        settingsAndInfo?.apply {
            val titleStr = "" + getCentered(paymentTypeText + "", 19) + ""
            val dividerLine = getDividerLine()
            val statusLine = if(isForCustomer) ""
                else "//////////////// 사업장 보관용 /////////////////\n"
            val dividerLine2 = getDividerLine()
            val merchantStr = "" + affiliateStoreName + "" + representativeName + "" +
                    businessRegisterNo + "" + businessPhoneNo + "" + affiliateStoreAddress + "\n"
            val dividerLine3 = getDividerLine()
            val paymentCateStr = when(paymentType) {
                "credit" -> ""
                "cashIc" -> ""
                "cash" -> "${when(resp.cashTransactionCate) {
                    "01" -> "소비자(소득공제)"
                    "02" -> "사업자(지출증빙)"
                    "03" -> "자진발급"
                    else -> "????"
                }} 현금영수증 발행"
                "easyPay" -> ""
                else -> "????"
            }
            val transactionStr = getCentered("*** " + paymentCateStr + (if(isCancelPayment) "" else "") + "")
            val issuerNameStr = "" + resp.issuerName
            val cardNoStr = "" + resp.cardNoMasked + "\n"
            // Cash receipts get no installment line. For other types an installment of "00" takes
            // the first branch, and any other value is parsed in base 10 to drop leading zeros,
            // e.g. "03" prints as "3". A non-numeric value throws NumberFormatException, and null
            // falls to the last fallback.
            val installmentStr = if(paymentType != "cash")
                "" + ("".takeIf { resp.installment == "00" }
                    ?: resp.installment?.let { it.toInt(10).toString() + "" }
                    ?: "") + "\n" else ""
            val acquirerNameStr = "" + resp.acquirerName
            val totalAmountStr = "" + (resp.totalAmount?.let { totalSign + withComma(it) } ?: "?")
            val approvalNoStr = "" + resp.approvalNo
            // A 12-digit yyMMddHHmmss value is reparsed and shown as yyyy-MM-dd HH:mm:ss in the
            // default locale. A null value prints question marks instead.
            val approvalDTStr = "" + (
                resp.approvalDT?.let {
                    val formatter = SimpleDateFormat("yyMMddHHmmss", Locale.getDefault())
                    return@let formatter.parse(it)?.let {
                        val displayFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        return@let displayFormatter.format(it)
                    }
                } ?: "????????"
            ) + "\n"
            val affiliateNoStr = resp.affiliateNo?.let { "" + it + "\n" } ?: ""
            val dividerLine4 = getDividerLine()
            // Amount lines are right-aligned to 35 characters. A missing amount prints 0 rather
            // than question marks.
            val totalPriceStr = "" + getPaddedAfterLabel(resp.totalAmount?.let { totalSign + withComma(it) } ?: "0")
            val chargeStr = "" + getPaddedAfterLabel(resp.charge?.let { totalSign + withComma(it) } ?: "0")
            val nonTaxObjFeeStr = "" + getPaddedAfterLabel(resp.taxExemption?.let { totalSign + withComma(it) } ?: "0")
            // The taxable part is total minus exemption, both converted with toInt first, e.g. a
            // total of 11000 with 1000 exempt prints "10,000". A missing value counts as 0.
            val taxObjFeeStr = "" + getPaddedAfterLabel(
                totalSign + withComma(((resp.totalAmount?.toInt() ?: 0) - (resp.taxExemption?.toInt() ?: 0)).toString()))
            val taxFeeStr = "" + getPaddedAfterLabel(resp.tax?.let { totalSign + withComma(it) } ?: "0") + "\n"
            val dividerDetailPrice = getDividerLine()
            // Prints the device clock at the time the receipt is built, not the approval time.
            val sysTimeStr = "" +
                getPaddedAfterLabel(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())) + ""
            val dividerLine5 = getDividerLine()
            // Each statement message adds its own line only when present.
            val statementMessage1Str = resp.statementMessage1?.plus("\n") ?: ""
            val statementMessage2Str = resp.statementMessage2?.plus("\n") ?: ""
            val statementMessage3Str = resp.statementMessage3?.plus("\n") ?: ""
            val statementMessage4Str = resp.statementMessage4?.plus("\n") ?: ""
            // Pieces are concatenated in the fixed order below. Nothing is added between them
            // beyond the newlines already inside each piece.
            receiptPrint(
                titleStr,
                "$dividerLine$statusLine$dividerLine2$merchantStr$dividerLine3" +
                        "$transactionStr$issuerNameStr$cardNoStr$installmentStr" +
                        "$acquirerNameStr$totalAmountStr$approvalNoStr$approvalDTStr$affiliateNoStr$dividerLine4" +
                        "$detailContents$totalPriceStr$chargeStr$nonTaxObjFeeStr$taxObjFeeStr$taxFeeStr$dividerDetailPrice" +
                        "$sysTimeStr$dividerLine5" +
                        "$statementMessage1Str$statementMessage2Str$statementMessage3Str$statementMessage4Str"
            )
        }
    }

    /**
     * padStart counts characters, so a value of 35 characters or more is returned as is.
     */
    fun getPaddedAfterLabel(value: String, length: Int = 35): String {
        return value.padStart(length, ' ')
    }

    // Display width: Hangul and other wide characters count as 2, half-width and ASCII as 1
    fun calcStringLength(input: String): Int {
        var length = 0
        for(it in input) {
            // Characters the regex does not match fall to the range test, where anything outside
            // printable ASCII and the half-width forms counts 2. That includes tabs and newlines,
            // so "A가\n" measures 1 + 2 + 2 = 5.
            if(Regex("[\uac00-\ud7a3\u314f-\u3163\u3131-\u314e\u3000]").matchesAt(it.toString(), 0)) {
                length += 2
            } else {
                val validChar = (it in '\uFF61' until '\uFFA0') || (it in '\u0020' until '\u007F')
                length += if(validChar) 1 else 2
            }
        }
        return length
    }

    fun getPadded(value: String, length: Int = 48): String {
        val byteSize = calcStringLength(value)
        val secondPad = length - abs(byteSize - length)
        return value.padStart(secondPad - byteSize, ' ')
    }

    /**
     * Only the final padEnd guarantees the result has at least length characters. A value already
     * that long is not cut.
     */
    fun getCentered(value: String, length: Int = 48): String {
        val byteSize = calcStringLength(value)
        val secondPad = length - abs(byteSize - length)
        val fixedPadFront = (secondPad - byteSize) / 2
        val fixedPadBack = (secondPad - byteSize) % 2
        return value.padStart(fixedPadFront + byteSize + fixedPadBack, ' ').padEnd(length, ' ')
    }

    /**
     * Every divider in printPaymentReceipt comes from this call, so changing it changes all six at
     * once.
     */
    fun getDividerLine(): String {
        return ""
    }

    /**
     * This and the device requests after it send an empty or fixed field map through
     * setSendDataExtra. They differ only in the type2 code, from "02" here to "10" for
     * requestSignature.
     */
    fun inputBarcode(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = emptySendData
            _requestEvent.emit(setSendDataExtra(screenMode, data, "02"))
        }
    }

    fun inputCustomerNumber(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = emptySendData
            _requestEvent.emit(setSendDataExtra(screenMode, data, "03"))
        }
    }

    fun openMoneyBox(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = emptySendData
            _requestEvent.emit(setSendDataExtra(screenMode, data, "04"))
        }
    }

    /**
     * Sends two fixed fields, not taken from parameters, as extra request "05".
     */
    fun receiveSerialData(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "" to "",
                "" to ""
            )
            _requestEvent.emit(setSendDataExtra(screenMode, data, "05"))
        }
    }

    fun resetSerialPort(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = emptySendData
            _requestEvent.emit(setSendDataExtra(screenMode, data, "06"))
        }
    }

    fun checkCardInsert(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = emptySendData
            _requestEvent.emit(setSendDataExtra(screenMode, data, "07"))
        }
    }

    /**
     * The reply arrives through resolveResult like any other. This class does not fill
     * settingsAndInfo from it.
     */
    fun getSettingPreferencesAndDeviceInfo(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = emptySendData
            _requestEvent.emit(setSendDataExtra(screenMode, data, "08"))
        }
    }

    fun getApprovalHistories(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "" to "",
            )
            _requestEvent.emit(setSendDataExtra(screenMode, data, "09"))
        }
    }

    fun requestSignature(screenMode: ScreenMode = ScreenMode.ELSE) {
        viewModelScope.launch {
            _isProgress.value = true
            val data = linkedMapOf<String, Any>(
                "" to "",
            )
            _requestEvent.emit(setSendDataExtra(screenMode, data, "10"))
        }
    }

    /**
     * Hands the return code and raw text to PlusVCatReceived.ResponseKind.parse and emits the
     * result on plusVCatResponse. It does not clear isProgress, which is left to finishLoading.
     */
    fun resolveResult(returnCode: Int, receiveData: String) {
        viewModelScope.launch {
            _plusVCatResponse.emit(PlusVCatReceived.ResponseKind.parse(returnCode, receiveData))
        }
    }

    /**
     * With no argument it flips the current value, and passing a value sets it directly.
     */
    fun toggleDebug(isDebug: Boolean = !_isDebug.value) {
        this._isDebug.value = isDebug
    }

    /**
     * The only place the progress flag returns to false, so each request needs a matching call to
     * hide progress.
     */
    fun finishLoading() {
        _isProgress.value = false
    }
}
