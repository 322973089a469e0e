/*
 * Runs the payment terminal screen. A five-tab pager of payment, quick input, settings and record
 * fragments shares one keypad and calculator. These edit amountString and related state held here,
 * and fragments register through setPayCreditScreen and its siblings so each change is pushed to
 * them. Pay buttons go to PaymentViewModel or NewPaymentViewModel depending on whether app reports
 * NVCAT or +VCAT, and the terminal's reply returns through two result launchers. processResponse
 * and processNewPayResponse turn an approval or cancellation into a stored record. Stored records
 * are then synced with callSavePosTerminal, and digital receipts are sent once a PPRSCode exists.
 */
package kr.co.lanrofen.terminal

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import io.objectbox.Box
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.lanrofen.Constants_listData
import kr.co.lanrofen.LanroFenActivity
import kr.co.lanrofen.Retrofit.DataClass.DigitalReceiptRequest
import kr.co.lanrofen.Retrofit.RetrofitClient
import kr.co.lanrofen.Retrofit.RetrofitInterface
import kr.co.lanrofen.core.repeatOnStarted
import kr.co.lanrofen.databinding.ActivityTerminalBinding
import kr.co.lanrofen.models.NVCat
import kr.co.lanrofen.models.NVCatRequest
import kr.co.lanrofen.models.NVCatResponse
import kr.co.lanrofen.models.NVCatResponseHeader
import kr.co.lanrofen.models.PlusVCat
import kr.co.lanrofen.models.PlusVCatReceived
import kr.co.lanrofen.models.PlusVCatRequest
import kr.co.lanrofen.viewmodels.NewPaymentViewModel
import kr.co.lanrofen.viewmodels.PaymentViewModel

/**
 * 망고 터미널: 신용카드 / 현금영수증 결제를 NVCAT 또는 +VCAT 으로 보내고, 결과를 ObjectBox 에 PaymentRecord 로 저장한다.
 */
class TerminalActivity : LanroFenActivity() {
    /**
     * Log tag for this screen's Log calls, also passed to the sync and receipt callbacks.
     */
    internal val TAG: String = "TerminalActivity"

    /* region Variables */
    lateinit var binding: ActivityTerminalBinding

    /**
     * Both view models are created lazily by viewModels and survive configuration changes; which
     * one handles a payment depends on the terminal kind in app.
     */
    val paymentViewModel: PaymentViewModel by viewModels()
    val newPayViewModel: NewPaymentViewModel by viewModels()

    /**
     * Opened on first use, so app.boxStore is touched only once records are read or written.
     */
    val recordBox: Box<PaymentRecord> by lazy { app.boxStore.boxFor(PaymentRecord::class.java) }

    /**
     * Reuses NewPaymentViewModel's Gson instance instead of building another.
     */
    val prettyGson: Gson get() = NewPaymentViewModel.gson

    /**
     * Re-evaluated on every access, so each use asks RetrofitClient for the interface bound to
     * app.
     */
    private val retrofitInterface: RetrofitInterface
        get() = RetrofitClient.getInstance().let { RetrofitClient.getRetrofitInterface(app) }

    /**
     * processResponse ignores every NVCAT response while this request is null.
     */
    var currentPaymentRequest: NVCatRequest? = null
    var currentNewPayRequest: PlusVCatRequest? = null

    /**
     * Registered as a field initializer, which runs before the activity starts, as
     * registerForActivityResult requires. The flag tells onTerminalResult which view model gets
     * the reply.
     */
    val paymentResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onTerminalResult(it, false) }
    val newPayResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onTerminalResult(it, true) }

    /**
     * Null until the matching fragment registers through its setter, which is why every push to a
     * screen goes through ?.
     */
    private var payCreditScreen: PayCreditFragment? = null
    private var payCashScreen: PayCashFragment? = null
    private var recordsScreen: TerminalPaymentRecordsFragment? = null

    // 결제 내역에서 고른 레코드, 취소 중인 레코드, 메모를 쓰는 레코드
    var selectedRecord: PaymentRecord? = null
    /**
     * Set by cancelPaid and cleared by onCancelled; a cancellation response arriving while this is
     * null is ignored.
     */
    private var cancellingRecord: PaymentRecord? = null
    /**
     * Record whose note panel is open; saveNote does nothing while it is null.
     */
    private var noteRecord: PaymentRecord? = null

    // "case:for", 또는 둘이 같으면 "for"
    var cursorLocationCase = "amount"
        private set
    var cursorLocationFor = "amount"
        private set

    /**
     * While true, digit and backspace keys edit the calculator expression calc instead of the
     * current target.
     */
    private var calcMode = false
    private var calc = ""

    var amountString: String = ""
        set(value) {
            field = value
            // An empty amount is shown as 0 with separators from withComma, while both payment
            // screens receive the raw string.
            binding.displayAmount.text = NewPaymentViewModel.withComma(value.ifEmpty { "0" })
            payCreditScreen?.amountString = value
            payCashScreen?.amountString = value
        }

    // "" 는 일시불, "3" 은 3개월
    var installmentString: String = ""
        set(value) {
            field = value
            val label = if (value.isEmpty()) "일시불" else "${value}개월"
            binding.displayInstallment.text = label
            // 드롭다운에서 온 값이면 화면은 이미 같으므로 다시 넘기지 않는다
            if (payCreditScreen?.installmentString != label) payCreditScreen?.installmentString = value
        }

    // 0 선택 안 함, 1 소비자, 2 사업자, 3 자진발급
    var transactionClass: Int = 0
        set(value) {
            field = value
            // Only the cash screen mirrors the class; requestPayCash reads it when sending.
            payCashScreen?.transactionClass = value
        }

    /* endregion */

    fun isNVCat() = app.isNVCat()
    fun isPlusVCat() = app.isPlusVCat()
    fun isDebug() = app.getDebugMode()

    /* region override Methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTerminalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Positions map to fragments in TAB_TITLES order, and any position past 3 gets the records
        // fragment.
        binding.tabContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TAB_TITLES.size
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> PayCreditFragment()
                1 -> PayCashFragment()
                2 -> QuickAppendFragment.newInstance(2)
                3 -> SettingsFragment()
                else -> TerminalPaymentRecordsFragment()
            }
        }
        // With five pages, a limit of four keeps every tab's fragment created whichever page is
        // shown.
        binding.tabContent.offscreenPageLimit = TAB_TITLES.size - 1
        // Tab labels are taken from TAB_TITLES by position, so its order must match
        // createFragment.
        TabLayoutMediator(binding.tabs, binding.tabContent) { tab, position -> tab.text = TAB_TITLES[position] }.attach()

        setPadListeners()
        // Shows the configured terminal kind, or nothing when none is set.
        binding.terminalInfo.text = app.getCatKind()?.kind ?: ""
        // The note, keypad and calculator panels start hidden; openNote, setCursorLocation and the
        // calculator button show them later.
        binding.notePaidBlock.visibility = View.GONE
        binding.keypadDisplayArea.visibility = View.GONE
        binding.calcDisplayArea.visibility = View.GONE

        // Each collector runs in its own coroutine tied to the activity lifecycle.
        lifecycleScope.launch { observeDebugVisibility(this@TerminalActivity) }
        lifecycleScope.launch { observeLogActions(this@TerminalActivity) }
        lifecycleScope.launch { observeProgress() }
        lifecycleScope.launch { observeRequests(this) }
        lifecycleScope.launch { observeResponses(this@TerminalActivity) }
        lifecycleScope.launch { hideLoadingAfterDelay(binding) }
        lifecycleScope.launch { showTerminalBlockAfterDelay(binding, View.VISIBLE) }
        // The clock updates once a second, only while the activity is started. Date and time are
        // formatted from one Date, so they always agree.
        repeatOnStarted {
            while (true) {
                val now = Date()
                setIndicDate(binding, DATE_FORMAT.format(now))
                setIndicTime(binding, TIME_FORMAT.format(now))
                setDumbPadDate(binding, DATE_FORMAT.format(now))
                setDumbPadTime(binding, TIME_FORMAT.format(now))
                delay(1000L)
            }
        }
        // +VCAT 영수증 출력에는 가맹점 정보가 필요하므로 먼저 받아 둔다
        lifecycleScope.launch {
            delay(500L)
            if (isPlusVCat()) newPayViewModel.getSettingPreferencesAndDeviceInfo()
        }
        // 전자영수증을 아직 보내지 못한 레코드를 동기화하고 보낸다
        sendDigitalReceiptsAfterSync()
        // Resets the amount, installment, cash number and approval info, and puts the cursor on
        // the amount. Screens not yet registered receive the amount when they register.
        initStep()
    }

    private fun setPadListeners() = with(binding) {
        // Both digit rows, btnNo and keyNo, share one handler, so input alone decides where each
        // key goes.
        mapOf(btnNo0 to "0", btnNo1 to "1", btnNo2 to "2", btnNo3 to "3", btnNo4 to "4", btnNo5 to "5",
            btnNo6 to "6", btnNo7 to "7", btnNo8 to "8", btnNo9 to "9", btnNo00 to "00", btnNo000 to "000",
            keyNo0 to "0", keyNo1 to "1", keyNo2 to "2", keyNo3 to "3", keyNo4 to "4", keyNo5 to "5",
            keyNo6 to "6", keyNo7 to "7", keyNo8 to "8", keyNo9 to "9", keyNo00 to "00", keyNo000 to "000",
        ).forEach { (button, key) -> button.setOnClickListener { input(key) } }
        btnBS.setOnClickListener { backspace() }
        keyBackspace.setOnClickListener { backspace() }
        btnClearAmount.setOnClickListener { amountString = "" }
        // An operator is appended only in calc mode and only after a digit. So "12+" cannot become
        // "12++", and an expression cannot start with an operator.
        mapOf(btnAdd to "+", btnSub to "-", btnMul to "×", btnDiv to "÷").forEach { (button, op) ->
            button.setOnClickListener { if (calcMode && calc.lastOrNull()?.isDigit() == true) showCalc(calc + op) }
        }
        // Entering calc mode seeds the expression with the current amount; leaving clears it.
        btnCalc.setOnClickListener {
            calcMode = !calcMode
            calcDisplayArea.isVisible = calcMode
            showCalc(if (calcMode) amountString else "")
        }
        btnEnter.setOnClickListener {
            // In calc mode, Enter leaves calc mode through btnCalc and applies the result, clamped
            // to at least 0, as the amount; for example "5-8" gives -3, stored as "0". Otherwise
            // Enter moves the cursor back to the amount.
            if (calcMode) calcResult().coerceAtLeast(0).let { btnCalc.performClick(); amountString = it.toString() }
            else setCursorLocation("amount")
        }
        btnCancel.setOnClickListener { initStep() }
        btnHome.setOnClickListener { tabContent.currentItem = 0 }
        exitTerminal.setOnClickListener { finish() }
        sideTabPayCredit.setOnClickListener { tabContent.currentItem = 0 }
        sideTabPayCash.setOnClickListener { tabContent.currentItem = 1 }
        sideTabInquiryPaid.setOnClickListener { lifecycleScope.launch { selectTabAfterDelay(binding) } }
        // The button stays disabled for one second after a tap, so a quick second tap does not
        // send another request.
        btnPayCredit.setOnClickListener {
            it.isEnabled = false
            requestPayCredit()
            lifecycleScope.launch { enableViewAfterDelay(it) }
        }
        btnPayCash.setOnClickListener {
            it.isEnabled = false
            requestPayCash()
            lifecycleScope.launch { enableViewAfterDelay(it) }
        }
        cashForCustomer.setOnClickListener { transactionClass = 1 }
        cashForBusiness.setOnClickListener { transactionClass = 2 }
        cashForSelf.setOnClickListener { transactionClass = 3 }
        noteLinePhoneNo.setOnClickListener { setCursorLocation("keypad:phoneNo") }
        // Focus on the open memo field goes through markMemoOpened rather than straight to
        // setCursorLocation.
        editMemoOpened.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) markMemoOpened() }
        editMemoClosed.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) setCursorLocation("keyboard:memoClosed") }
        btnSaveNote.setOnClickListener { saveNote() }
        btnCloseNote.setOnClickListener { closeNote() }
        notePaidBlind.setOnClickListener { closeNote() }
    }
    /* endregion */

    /* region Screens */
    fun setPayCreditScreen(screen: PayCreditFragment) {
        // A screen created after state has changed catches up here with the current UI mode and
        // amount.
        payCreditScreen = screen
        screen.uiMode = app.getTerminalUiMode()
        screen.amountString = amountString
    }

    fun setPayCashScreen(screen: PayCashFragment) {
        payCashScreen = screen
        screen.uiMode = app.getTerminalUiMode()
        screen.amountString = amountString
    }

    fun setPaymentRecordsScreen(screen: TerminalPaymentRecordsFragment) {
        recordsScreen = screen
    }

    /**
     * runOnUiThread lets callers on any thread refresh the records list.
     */
    fun refreshRecords() = runOnUiThread { recordsScreen?.refresh() }

    fun setCursorLocation(location: String) {
        // For example, "keypad:phoneNo" gives case keypad and target phoneNo, while "amount" gives
        // amount for both.
        val parts = location.split(":")
        cursorLocationCase = parts[0]
        cursorLocationFor = if (parts.size > 1) parts[1] else parts[0]
        payCreditScreen?.cursorLocation = location
        payCashScreen?.cursorLocation = location
        // The keypad panel shows only for the keypad case, with the KEYPAD_MESSAGES text for the
        // target, or an empty text if the target has none.
        binding.keypadDisplayArea.isVisible = cursorLocationCase == "keypad"
        if (cursorLocationCase == "keypad") lifecycleScope.launch {
            binding.showKeypadMessageText(KEYPAD_MESSAGES[cursorLocationFor] ?: "")
        }
        // Any case other than keyboard hides the soft keyboard.
        if (cursorLocationCase != "keyboard") hideInputKeyboard()
    }

    /**
     * For the amount, leading zeros are trimmed: 0 or 00 on an empty amount leaves it empty, and
     * "12" followed by 00 gives "1200".
     */
    private fun input(key: String) {
        // Order matters: calc mode takes every key first, then the cash number and phone targets,
        // and anything else edits the amount.
        when {
            calcMode -> showCalc(calc + key)
            cursorLocationFor == "specifierNumber" -> payCashScreen?.run { specifierNumber += key }
            cursorLocationFor == "phoneNo" -> binding.displayPhoneNo.append(key)
            else -> amountString = (amountString + key).trimStart('0')
        }
    }

    private fun backspace() {
        when {
            // Uses the same routing as input, removing one character from the chosen target.
            calcMode -> showCalc(calc.dropLast(1))
            cursorLocationFor == "specifierNumber" -> payCashScreen?.run { specifierNumber = specifierNumber.dropLast(1) }
            cursorLocationFor == "phoneNo" -> binding.displayPhoneNo.text = binding.displayPhoneNo.text.dropLast(1)
            else -> amountString = amountString.dropLast(1)
        }
    }

    private fun showCalc(expression: String) {
        calc = expression
        binding.displayCalc.text = expression
        // The preview is recomputed from the whole expression on every edit.
        binding.displayCalcPreview.text = NewPaymentViewModel.withComma(calcResult())
    }

    // 계산기는 왼쪽부터 차례로 계산한다 (0 으로 나누면 그 연산은 건너뜀)
    private fun calcResult(): Long = Regex("([+\\-×÷]?)(\\d+)").findAll(calc).fold(0L) { acc, match ->
        val number = match.groupValues[2].toLongOrNull() ?: 0L
        // Each match is an optional operator followed by digits, and no operator counts as +. For
        // example, "12+3×2" folds as 0+12=12, 12+3=15, 15×2=30. Digits too long for a Long count
        // as 0.
        when (match.groupValues[1]) {
            "-" -> acc - number
            "×" -> acc * number
            "÷" -> if (number == 0L) acc else acc / number
            else -> acc + number
        }
    }

    fun initStep() {
        amountString = ""
        installmentString = ""
        payCashScreen?.specifierNumber = ""
        payCreditScreen?.clearApprovalInfo()
        payCashScreen?.clearApprovalInfo()
        binding.paymentResponseMessage.text = ""
        setCursorLocation("amount")
    }
    /* endregion */

    /* region Payment */
    fun requestPayCredit() {
        // A blank amount parses as 0.
        val amount = amountString.toLongOrNull() ?: 0L
        if (isNVCat()) {
            // NVCAT takes the installment as an Int, so "" becomes 0. +VCAT takes two digits, so
            // "" becomes "00" and "3" becomes "03". With neither terminal kind, nothing is sent.
            paymentViewModel.creditAuth(amount, installmentString.toIntOrNull() ?: 0)
        } else if (isPlusVCat()) {
            newPayViewModel.creditAuth(amount = amount, installment = installmentString.padStart(2, '0'))
        }
    }

    fun requestPayCash() {
        val amount = amountString.toLongOrNull() ?: 0L
        // An empty cash number is sent as null.
        val number = payCashScreen?.specifierNumber?.ifEmpty { null }
        if (isNVCat()) {
            paymentViewModel.cashReceiptApproval(amount, transactionClass, inputNumber = number)
        } else if (isPlusVCat()) {
            // +VCAT gets the transaction class as two digits; for example, 2 becomes "02".
            newPayViewModel.cashReceiptApproval(amount, transactionClass.toString().padStart(2, '0'), inputNumber = number)
        }
    }

    fun cancelPaid() {
        // Cancels the record picked in the payment history, and does nothing if none is picked.
        val record = selectedRecord ?: return
        cancellingRecord = record
        if (record.isNVCat) {
            val req = record.paidReq ?: return
            val resp = record.paidResp ?: return
            // The cancel call follows the original response header: a cash receipt approval is
            // cancelled as one, and every other header is cancelled as a credit payment.
            if (resp.header == NVCatResponseHeader.CASH_RECEIPT_APPROVAL_AUTH) {
                paymentViewModel.cancelCashReceiptApproval(
                    resp.approvalNo, resp.approvalDT, resp.catId, resp.requestNo,
                    req.cashTransactionCate.toIntOrNull() ?: 1, resp.totalAmount ?: 0L, resp.tax ?: 0L,
                    resp.charge ?: 0L, req.taxExemption?.toLong() ?: 0L, req.specifierNo,
                )
            } else {
                paymentViewModel.cancelCreditPayment(
                    resp.approvalNo, resp.approvalDT, resp.catId, resp.requestNo, resp.totalAmount ?: 0L,
                    resp.installment ?: 0, resp.tax ?: 0L, resp.charge ?: 0L, req.taxExemption?.toLong() ?: 0L,
                )
            }
        } else if (record.isPlusVCat) {
            val resp = record.paidResponse ?: return
            // Only the first six characters of the +VCAT approval time are sent, and missing
            // fields fall back to the string defaults below.
            val approvalDate = resp.approvalDT?.take(6) ?: ""
            if (resp.header == PlusVCat.Header.CASH_RECEIPT_APPROVAL) {
                newPayViewModel.cancelCashReceiptApproval(
                    resp.approvalNo ?: "", approvalDate, resp.totalAmount ?: "0", resp.tax ?: "00",
                    resp.charge ?: "00", resp.taxExemption ?: "0", resp.cashTransactionCate ?: "01",
                    inputNumber = record.specifierNo,
                )
            } else {
                newPayViewModel.cancelCreditPayment(
                    resp.approvalNo ?: "", approvalDate, resp.totalAmount ?: "0", resp.installment ?: "00",
                    resp.tax ?: "00", resp.charge ?: "00", resp.taxExemption ?: "0",
                )
            }
        }
    }

    fun printReceipt(isForCustomer: Boolean) {
        // Uses the cancellation response if the record has one, else the payment response, and
        // sends it to the +VCAT view model only.
        val record = selectedRecord ?: return
        (record.cancelledResponse ?: record.paidResponse)?.let { newPayViewModel.printPaymentReceipt(it, isForCustomer) }
    }

    private fun onTerminalResult(result: ActivityResult, isNewPay: Boolean) {
        // With no result data, loading stops on both view models and a toast reports that the
        // reply could not be read.
        val data = result.data
        if (data == null) {
            Log.e(TAG, "onTerminalResult: no data (${result.resultCode})")
            paymentViewModel.finishLoading()
            newPayViewModel.finishLoading()
            app.toast("결제 단말 응답을 읽지 못했습니다")
            return
        }
        val textResponse = data.getStringExtra("NVCATRECVDATA") ?: ""
        // A missing return code defaults to UNKNOWN_FAILURE. The raw text and code are logged
        // before the chosen view model resolves them and loading ends.
        val returnCode = data.getIntExtra("NVCATRETURNCODE", NVCat.ReturnCodes.UNKNOWN_FAILURE.code)
        if (isNewPay) {
            newPayViewModel.setLogResult(textResponse, returnCode.toString())
            newPayViewModel.resolveResult(returnCode, textResponse)
            newPayViewModel.finishLoading()
        } else {
            paymentViewModel.setLogResult(textResponse, returnCode.toString())
            paymentViewModel.resolveResult(returnCode, textResponse)
            paymentViewModel.finishLoading()
        }
    }

    fun processResponse(resp: NVCatResponse) {
        // The terminal message is shown before any check, so it appears even for failures.
        binding.paymentResponseMessage.text = resp.responseMessage
        val req = currentPaymentRequest ?: return
        // 단말은 정상(1)이어도 카드사가 거절하면 응답코드가 0000 이 아니다
        if (!resp.isOk() || resp.responseCodeInt != 0) {
            // The toast shows the response code, or the return code when the response code is
            // empty, followed by the message.
            app.toast("결제 단말 오류: ${resp.responseCode.ifEmpty { resp.returnCode.toString() }}\n${resp.responseMessage}")
            return
        }
        when (resp.header) {
            NVCatResponseHeader.CREDIT_AUTH, NVCatResponseHeader.CASH_RECEIPT_APPROVAL_AUTH -> {
                val isCredit = resp.header == NVCatResponseHeader.CREDIT_AUTH
                // Cash records keep the request's specifier number, while credit records get null.
                val record = PaymentRecord.parse(
                    req, resp, app.posEstablished, app.ssaid, aacode, resp.catId,
                    if (isCredit) null else req.specifierNo,
                )
                onPaid(record, isCredit, resp.approvalNo, resp.approvalDatetime, resp.issuerName)
            }
            // Cancellation responses update the record held by cancelPaid; headers not listed are
            // ignored.
            NVCatResponseHeader.CANCEL_CREDIT_PAYMENT, NVCatResponseHeader.CANCEL_MAY_BE_CREDIT_PAYMENT,
            NVCatResponseHeader.CANCEL_CASH_RECEIPT_APPROVAL -> cancellingRecord?.let {
                it.setCancelled(req, resp)
                onCancelled(it)
            }
            else -> {}
        }
    }

    fun processNewPayResponse(resp: PlusVCatReceived) {
        binding.paymentResponseMessage.text = resp.returnMessage ?: ""
        when (resp.header) {
            // Settings and print replies are handled before the ok check, so they take effect even
            // on a failed reply.
            PlusVCat.Header.GET_SETTINGS_AND_INFO -> newPayViewModel.settingsAndInfo = resp.settingsAndInfoResponse
            PlusVCat.Header.PRINT_RECEIPT -> app.toast("영수증 출력이 완료되었습니다")
            else -> {}
        }
        if (!resp.isOk) {
            // Only payment replies toast a failure; other kinds only show the message set above.
            if (resp.responseKind == PlusVCatReceived.ResponseKind.PAYMENT) app.toast("${resp.returnCode}\n${resp.returnMessage}")
            return
        }
        when (resp.header) {
            PlusVCat.Header.CREDIT_AUTH, PlusVCat.Header.CASH_RECEIPT_APPROVAL -> {
                val isCredit = resp.header == PlusVCat.Header.CREDIT_AUTH
                val paid = if (isCredit) resp.creditAuthResponse else resp.cashReceiptApprovalResponse
                // The cash number is read from the cash screen as it is now, not from the sent
                // request.
                val record = PaymentRecord.parse(
                    paid, app.posEstablished, app.ssaid, aacode, paid.catId,
                    if (isCredit) null else payCashScreen?.specifierNumber?.ifEmpty { null },
                )
                // A missing approval number or issuer becomes an empty string.
                onPaid(record, isCredit, paid.approvalNo ?: "", paid.approvalDatetime, paid.issuerName ?: "")
            }
            PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancellingRecord?.let {
                it.setCancelled(resp.cancelCreditAuthResponse)
                onCancelled(it)
            }
            PlusVCat.Header.CANCEL_CASH_RECEIPT_APPROVAL -> cancellingRecord?.let {
                it.setCancelled(resp.cancelCashReceiptApprovalResponse)
                onCancelled(it)
            }
            else -> {}
        }
    }

    /**
     * Read from the shared login data on each use, and may be null.
     */
    private val aacode: String? get() = Constants_listData.LoginDataList.loginAACODE

    private fun onPaid(record: PaymentRecord, isCredit: Boolean, approvalNo: String, approvalDatetime: String, issuerName: String) {
        // 새 결제는 첫 전자영수증이 발송될 때까지 미발송으로 둔다
        record.initialDigitalReceiptSentForCustomer = false
        record.initialDigitalReceiptSentForClassOrg = false
        // The record is stored before the UI updates; the sync and receipt send run last, in a
        // coroutine.
        recordBox.put(record)
        if (isCredit) payCreditScreen?.showApprovalInfo(approvalNo, approvalDatetime, issuerName)
        else payCashScreen?.showApprovalInfo(approvalNo, approvalDatetime, issuerName)
        refreshRecords()
        // The note panel opens right after payment so that a name, phone number and memos can be
        // added to the new record.
        openNote(record)
        lifecycleScope.launch { syncAndSendDigitalReceiptRecord(record) }
    }

    private fun onCancelled(record: PaymentRecord) {
        // Cleared first, so a repeated cancel response is not applied to this record again.
        cancellingRecord = null
        recordBox.put(record)
        app.toast("결제가 취소되었습니다")
        refreshRecords()
        syncRecord(record)
    }

    fun onSelectedPayment(record: PaymentRecord) {
        selectedRecord = record
        recordsScreen?.showRecordMenu(record)
    }
    /* endregion */

    /* region Note */
    fun openNote(record: PaymentRecord) {
        noteRecord = record
        binding.editStudentName.setText(record.studentName ?: "")
        binding.displayPhoneNo.text = record.phoneNumber ?: ""
        binding.editMemoOpened.setText(record.memoOpened ?: "")
        binding.editMemoClosed.setText(record.memoClosed ?: "")
        binding.notePaidBlock.visibility = View.VISIBLE
    }

    private fun saveNote() {
        val record = noteRecord ?: return
        // Blank fields are stored as null, not as empty strings.
        record.studentName = binding.editStudentName.text.toString().ifEmpty { null }
        record.phoneNumber = binding.displayPhoneNo.text.toString().ifEmpty { null }
        record.memoOpened = binding.editMemoOpened.text.toString().ifEmpty { null }
        record.memoClosed = binding.editMemoClosed.text.toString().ifEmpty { null }
        // dataUpdated runs before put so that the stored record carries the change, which is then
        // synced.
        record.dataUpdated()
        recordBox.put(record)
        closeNote()
        refreshRecords()
        syncRecord(record)
    }

    private fun closeNote() {
        noteRecord = null
        binding.notePaidBlock.visibility = View.GONE
        setCursorLocation("amount")
    }
    /* endregion */

    /* region Sync & digital receipts */
    fun syncRecord(record: PaymentRecord, onFinished: (PaymentRecord) -> Unit = {}) {
        // The sync payload is the record's forSync data, with the SSAID and POS info bound from
        // app.
        val data = record.forSync.bindSSAID(app).bindPosEstablished(app)
        // The first lambda runs onFinished and then refreshes the list; the last one logs a
        // failure with its key and message.
        retrofitInterface.callSavePosTerminal(data).enqueue(
            SyncRequestCallback(record, TAG, this, { onFinished(it); refreshRecords() }, {}, { _, key, message ->
                Log.d(TAG, "sync failed - id: ${record.id} ($key) $message")
            }),
        )
    }

    fun recordSyncBatch() {
        // Loads every record and syncs each one not yet synced, with one request per record.
        recordBox.all.filter { it.isNotSynced }.forEach { syncRecord(it) }
    }

    /**
     * 첫 전자영수증을 아직 보내지 못한 레코드를 동기화한 뒤, 그 레코드들과 동기화 성공 여부를 넘긴다.
     */
    fun syncRequiredRecordsForInitialDigitalReceipt(onSynced: (List<PaymentRecord>, List<Boolean>) -> Unit) {
        val records = recordBox.all.filter { !it.initialDigitalReceiptSentForClassOrg || !it.initialDigitalReceiptSentForCustomer }
        // When no record needs an initial receipt, onSynced is never called.
        if (records.isEmpty()) return
        // results keeps each record's sync outcome at its list position. The AtomicInteger counts
        // finished callbacks, so onSynced fires once, when the count reaches the list size; for
        // example, with 3 records the third callback to finish triggers it, in any order.
        val results = MutableList(records.size) { false }
        val finished = AtomicInteger()
        records.forEachIndexed { index, record ->
            syncRecord(record) {
                results[index] = it.isSynced
                if (finished.incrementAndGet() == records.size) onSynced(records, results)
            }
        }
    }

    /**
     * 강사용과 학생용 전자영수증을 보낸다. PPRSCode 가 없으면 먼저 동기화한다.
     */
    fun sendDigitalReceipt(record: PaymentRecord, onFinished: ((PaymentRecord) -> Unit)?) {
        val pprsCode = record.pprsCode
        // Without a PPRSCode the record is synced first. If the sync yields one, this method runs
        // again with it; otherwise onFinished gets the synced record.
        if (pprsCode == null) {
            syncRecord(record) { if (it.pprsCode != null) sendDigitalReceipt(it, onFinished) else onFinished?.invoke(it) }
            return
        }
        val request = DigitalReceiptRequest(pprsCode)
        // Both requests carry the same PPRSCode. Only the first refreshes the list, toasts failure
        // messages and calls onFinished; the second ignores every outcome.
        retrofitInterface.callTerminalPayTeacherNotice(request).enqueue(
            SendDigitalReceiptCallback(record, false, this, { refreshRecords() }, { _, message ->
                runOnUiThread { app.toast(message) }
            }, TAG) { onFinished?.invoke(it) },
        )
        retrofitInterface.callTerminalPayNotice(request).enqueue(
            SendDigitalReceiptCallback(record, true, this, {}, { _, _ -> }, TAG) {},
        )
    }

    /**
     * These three wrap the activity's message helpers for callers that report the customer receipt
     * result.
     */
    suspend fun sendDigitalReceiptSuccessForCustomer() = showDigitalReceiptSent()
    suspend fun sendDigitalReceiptServerFailureForCustomer() = showDigitalReceiptSendFailed()
    suspend fun sendDigitalReceiptCommunicationFailureForCustomer() = showDigitalReceiptNetworkError()
    /* endregion */

    companion object {
        // The order matches createFragment positions 0 to 4, and the size sets the page count and
        // the offscreen limit.
        val TAB_TITLES = listOf("신용카드", "현금영수증", "빠른 입력", "설정", "결제 내역")
        // Keypad prompt for each cursor target; targets not listed show no message.
        val KEYPAD_MESSAGES = mapOf(
            "specifierNumber" to "현금영수증 발급 번호를 입력해 주세요",
            "phoneNo" to "전화번호를 입력해 주세요",
        )
        // Formats for the clock loop in onCreate, in the device's default locale.
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val TIME_FORMAT = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    }
}
