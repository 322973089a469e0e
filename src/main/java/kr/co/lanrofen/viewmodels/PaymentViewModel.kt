/*
 * Turns payment actions into NVCatRequest objects and publishes them on a shared flow for a
 * collector to carry out, and takes results back through resolveResult as NVCatResponse on a
 * second flow. Each request method launches in viewModelScope and sets the progress flag before
 * emitting. The flag stays true until finishLoading is called. Text assigned to log is stored and
 * also pushed to logActions. The companion supplies a pretty-printing Gson and thousands-separator
 * formatting.
 */
package kr.co.lanrofen.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import kr.co.lanrofen.models.NVCatColumnValue
import kr.co.lanrofen.models.NVCatRequest
import kr.co.lanrofen.models.NVCatResponse

class PaymentViewModel: ViewModel() {
    private val _isDebug = MutableStateFlow(true)
    val isDebug = _isDebug.asStateFlow()

    /**
     * MutableSharedFlow with default settings has no replay, so a log line emitted while nothing
     * is collecting is dropped.
     */
    private val _logActions = MutableSharedFlow<String>()
    val logActions: SharedFlow<String> = _logActions.asSharedFlow()

    private val _isProgress = MutableStateFlow(false)
    /**
     * Backed by a StateFlow, so a new collector first gets the current value and repeated equal
     * values are not re-emitted.
     */
    val isProgress: SharedFlow<Boolean> = _isProgress.asSharedFlow()

    /**
     * No replay or buffer: a request emitted with no active collector is lost, and with a
     * collector emit suspends until it is delivered.
     */
    private val _nVCatRequest = MutableSharedFlow<NVCatRequest>()
    val nVCatRequest: SharedFlow<NVCatRequest> = _nVCatRequest.asSharedFlow()

    private val _nVCatResponse = MutableSharedFlow<NVCatResponse>()
    val nVCatResponse: SharedFlow<NVCatResponse> = _nVCatResponse.asSharedFlow()

    var _log = ""
    /**
     * The getter returns the stored text at once, while the setter's emission happens later in a
     * coroutine.
     */
    var log: String
        get() = _log
        set(value) {
            _log = value
            viewModelScope.launch {
                _logActions.emit(value)
            }
        }

    companion object {
        /**
         * Each access builds a new Gson instance.
         */
        val gson: Gson
            get() = GsonBuilder().setPrettyPrinting().create()

        /**
         * Parses the text as Long and applies %,d grouping, so "1234567" gives "1,234,567"; "12.5"
         * or "" fail parsing and come back unchanged.
         */
        fun withComma(number: String) =
            try {
                number.toLong().let { "%,d".format(it) }
            } catch (e: NumberFormatException) {
                number
            }

        fun withComma(number: Int) = withComma(number.toString())
        fun withComma(number: Long) = withComma(number.toString())
        /**
         * A Double such as 1234.0 turns into "1234.0", which fails toLong and is returned as is.
         */
        fun withComma(number: Number) = withComma(number.toString())
    }

    /**
     * With the default amount 1004 and no exemption, integer division gives tax 91, truncating the
     * remainder; 11000 gives exactly 1000. taxExemption is narrowed to Int when stored.
     */
    fun creditAuth(
        amount: Long = 1004,
        installment: Int = 0,
        taxExemption: Long = 0,
        charge: Long = 0,
        inputMethod: String = "I"
    ) {
        viewModelScope.launch {
            // VAT share of the taxable part of the amount
            val tax = (amount - taxExemption) / 11

            _isProgress.value = true
            // Requests.creditAuth builds a fresh request on each access, so any field not set here
            // stays empty.
            NVCatRequest.Requests.creditAuth.apply {
                wcc = inputMethod
                totalAmount = amount
                this.tax = tax
                this.charge = charge
                this.installment = installment
                this.taxExemption = taxExemption.toInt()
                _nVCatRequest.emit(this)
            }
        }
    }

    /**
     * The input method follows inputNumber: "T" when it is null, "P" when a number is given.
     */
    fun cashReceiptApproval(
        amount: Long = 1004,
        transactionCate: Int = 1,
        taxExemption: Long = 0,
        inputNumber: String? = null,
        inputMethod: String = if (inputNumber == null) "T" else "P",
        charge: Long = 0
    ) {
        viewModelScope.launch {
            // VAT share of the taxable part of the amount
            val tax = (amount - taxExemption) / 11
            _isProgress.value = true
            NVCatRequest.Requests.cashReceiptApprovalAuth.apply {
                wcc = inputMethod
                totalAmount = amount
                this.tax = tax
                this.charge = charge
                cashTransactionCate = transactionCate.toString()
                this.taxExemption = taxExemption.toInt()
                inputNumber?.also { specifierNo = it }
                _nVCatRequest.emit(this)
            }
        }
    }

    /**
     * Unlike the approval methods, tax is taken as given rather than derived from the amount. The
     * approval number, date, catId and requestNo identify the transaction being cancelled.
     */
    fun cancelCreditPayment(
        approvalNumber: String,
        approvalDate: String,
        catId: String,
        requestNo: String,
        amount: Long = 1004,
        installment: Int = 1,
        tax: Long = 0,
        charge: Long = 0,
        taxExemption: Long = 0,
        inputMethod: String = "I"
    ) {
        viewModelScope.launch {
            _isProgress.value = true
            NVCatRequest.Requests.cancelCreditPayment.apply {
                wcc = inputMethod
                this.approvalNo = approvalNumber
                this.approvalDT = approvalDate
                totalAmount = amount
                this.tax = tax
                this.charge = charge
                this.installment = installment
                this.taxExemption = taxExemption.toInt()
                this.requestNo = requestNo
                this.catId = catId
                _nVCatRequest.emit(this)
            }
        }
    }

    fun cancelCashReceiptApproval(
        approvalNumber: String,
        approvalDate: String,
        catId: String,
        requestNo: String,
        transactionCate: Int,
        amount: Long = 1004,
        tax: Long = 0,
        charge: Long = 0,
        taxExemption: Long = 0,
        inputNumber: String? = null,
        inputMethod: String = if (inputNumber == null) "T" else "P"
    ) {
        viewModelScope.launch {
            _isProgress.value = true
            NVCatRequest.Requests.cancelCashReceiptApproval.apply {
                wcc = inputMethod
                this.approvalNo = approvalNumber
                this.approvalDT = approvalDate
                totalAmount = amount
                this.tax = tax
                this.charge = charge
                cashTransactionCate = transactionCate.toString()
                this.taxExemption = taxExemption.toInt()
                this.requestNo = requestNo
                this.catId = catId
                // Assigned even when null, whereas cashReceiptApproval leaves specifierNo
                // untouched when no number is given.
                specifierNo = inputNumber
                _nVCatRequest.emit(this)
            }
        }
    }

    /**
     * Builds a new request from the columns of req, retargets it to online cancel authorisation
     * and counts one more try. Callers can read cancelOnLineTries to limit retries.
     */
    fun cancelOnLine(req: NVCatRequest) {
        viewModelScope.launch {
            NVCatRequest(req.cols).run {
                authFor = NVCatColumnValue.Value.FOR_CANCEL_ON_LINE_AUTH.code
                cancelOnLineTries = req.cancelOnLineTries + 1
                _isProgress.value = true
                _nVCatRequest.emit(this)
            }
        }
    }

    /**
     * This and the next few methods emit a predefined request unchanged, with no fields set.
     */
    fun checkValid() {
        viewModelScope.launch {
            _isProgress.value = true
            _nVCatRequest.emit(NVCatRequest.Requests.checkValid)
        }
    }

    fun restart() {
        viewModelScope.launch {
            _isProgress.value = true
            _nVCatRequest.emit(NVCatRequest.Requests.restart)
        }
    }

    fun inputCustomerNumber() {
        viewModelScope.launch {
            _isProgress.value = true
            _nVCatRequest.emit(NVCatRequest.Requests.reqCashNo)
        }
    }

    fun inputBarcode() {
        viewModelScope.launch {
            _isProgress.value = true
            _nVCatRequest.emit(NVCatRequest.Requests.reqBarcode)
        }
    }

    fun getReaderInfo() {
        viewModelScope.launch {
            _isProgress.value = true
            _nVCatRequest.emit(NVCatRequest.Requests.getReaderInfo)
        }
    }

    /**
     * Assigning log here also triggers an emission on logActions.
     */
    fun setLogResult(nvcatRecvData: String, nvcatReturnCode: String) {
        log = """
            NVCATRETURNCODE : $nvcatReturnCode
            
            NVCATRECVDATA : $nvcatRecvData
            """.trimIndent()
    }

    /**
     * The response is returned to the caller immediately; the emission on nVCatResponse runs later
     * in its own coroutine.
     */
    fun resolveResult(returnCode: Int, receiveData: String): NVCatResponse {
        return NVCatResponse(receiveData, returnCode).also {
            viewModelScope.launch {
                _nVCatResponse.emit(it)
            }
        }
    }

    /**
     * Called with no argument it flips the current value.
     */
    fun toggleDebug(isDebug: Boolean = !_isDebug.value) { _isDebug.value = isDebug }
    /**
     * The only place the progress flag is cleared.
     */
    fun finishLoading() { _isProgress.value = false }
}
