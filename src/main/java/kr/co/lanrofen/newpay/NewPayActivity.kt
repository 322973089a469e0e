/*
 * Runs one payment-terminal session chosen by the "request" intent extra: a bill payment, the
 * cancellation of a paid bill, a reprint of a paid receipt, or repeated QR attendance scans.
 * Terminal replies go into processResponse, which calls onReady to start the chosen mode once the
 * startup settings exchange is done. A payment moves the integer step through a before-send server
 * call, terminal authorization, an after-send server call and a bill apply call. Each server reply
 * is stored through a property setter that calls its handler. Outcomes are written as "type",
 * "errCode", "errData" and "step" extras, which exit returns with RESULT_OK; in debug mode close
 * keeps the screen open.
 */
package kr.co.lanrofen.newpay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.lanrofen.Constants_fun
import kr.co.lanrofen.Constants_listData
import kr.co.lanrofen.Constants_var
import kr.co.lanrofen.FloatingWidget
import kr.co.lanrofen.LanroFenActivity
import kr.co.lanrofen.R
import kr.co.lanrofen.Retrofit.DataClass.CertCodeAttendDataClass
import kr.co.lanrofen.Retrofit.DataClass.CertCodeDataClass
import kr.co.lanrofen.Retrofit.DataClass.CommonResult
import kr.co.lanrofen.Retrofit.DataClass.PayBeforeSend
import kr.co.lanrofen.Retrofit.RetrofitClient
import kr.co.lanrofen.Retrofit.RetrofitInterface
import kr.co.lanrofen.databinding.ActivityNewPayBinding
import kr.co.lanrofen.models.NVCat
import kr.co.lanrofen.models.NewPaymentCommonResponse
import kr.co.lanrofen.models.PlusVCat
import kr.co.lanrofen.models.PlusVCatDataTag
import kr.co.lanrofen.models.PlusVCatReceived
import kr.co.lanrofen.models.PlusVCatReturnCode
import kr.co.lanrofen.models.SettingsAndInfoResponse
import kr.co.lanrofen.viewmodels.NewPaymentViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewPayActivity : LanroFenActivity() {
    internal val TAG: String = "NewPayActivity"

    /* region Variables */
    lateinit var binding: ActivityNewPayBinding
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before the activity is started; every screen launched through it reports back to
     * getActivityResultCallback.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            getActivityResultCallback(),
        )

    val viewModel: NewPaymentViewModel by viewModels()

    /**
     * Looked up again on each access and may be null; every server call reads it once into a local
     * and takes its "통신 준비 실패" branch when it is null.
     */
    private val retrofitInterface: RetrofitInterface?
        get() = RetrofitClient.getRetrofitInterface(app)

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so both calls must stay
     * paired.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    /**
     * Set to null by closeFloatingWidget after its view is removed, so the later calls from close,
     * exit and onDestroy skip the removal.
     */
    private var floatingWidget: FloatingWidget? = null

    /**
     * Initialized only when a second display exists, which is why every use first checks
     * isInitialized.
     */
    private lateinit var dualMonitorPresentation: DualMonitorPresentation

    /**
     * Assigned from the GET_SETTINGS_AND_INFO reply; setBillData reads catId from it, so a payment
     * relies on that reply having arrived before onReady runs.
     */
    private lateinit var settingsAndInfo: SettingsAndInfoResponse

    private var certCodeDataClass: CertCodeDataClass? = null
    private var certCodeAttendDataClass: CertCodeAttendDataClass? = null

    val isDebug get() = viewModel.isDebug.value

    /**
     * Stays true until the terminal answers the CHANGE_SETTINGS request; while it is true,
     * processResponse only acts on the two startup headers.
     */
    private var onInit = true

    /**
     * The payment fields below are filled by setBillData for a new payment or by setPaidData for a
     * cancellation or reprint, and payBeforeSend copies them into its request; fields neither
     * method sets stay empty strings or 0.
     */
    private var bsmCode = ""
    private var totalAmount = 0L
    private var tax = 0L
    private var charge = 0L
    private var taxExemption = 0L
    private var installment = ""
    private var approvalNo = ""
    private var approvalDT = ""
    private var catId = ""
    private var txtnum = ""
    private var filler = ""
    private var textResponse = ""
    private var terminalModel = ""
    private var signature = ""
    private var phoneNumber = ""

    private var certCode = ""
    private var studentCode = ""

    /**
     * Set by a successful cert-code lookup in callStudentInfo or by setPaidData; it feeds both the
     * receipt header and the attendance messages.
     */
    private var studentName = ""

    private var billMonth = ""
    private var billTitle = ""

    /**
     * Mode read from the "request" extra; onReady, resultUnknownGuide and the receipt and barcode
     * branches of processResponse compare it against the literal mode names.
     */
    private var request: String? = null

    /**
     * Progress of the payment flow: 0 idle, 1 before-send sent, 2 terminal request made, 3
     * after-send sent, 4 after-send accepted, 5 bill apply sent, 6 finished. Each stage checks for
     * the value it expects before advancing, which refuses duplicate requests. Error codes start
     * with the current step, e.g. "10100" for a failed call at step 1.
     */
    internal var step = 0

    private var _billPayApplyReceived: CommonResult? = null

    /**
     * setBillData appends one "amount^code^URL-encoded name@" item per selected payment;
     * billPayApply sends the string as PayInfo and printPaymentReceipt splits it again.
     */
    var _reqPayInfo = StringBuilder()
    val reqPayInfo: String get() = _reqPayInfo.toString()

    /**
     * Assigned only in reprint mode, from the parsed payment history.
     */
    private var paymentResponse: NewPaymentCommonResponse? = null

    private var printCount: Int = 0

    /* endregion */

    private fun setDebug(value: Boolean) = viewModel.toggleDebug(value)

    /* region override Methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        // After the layout is set, this installs back handling and the display broadcast receiver,
        // starts the observers and sets the debug state; the settings request that starts the
        // session is sent 500 ms later.
        super.onCreate(savedInstanceState)
        binding = ActivityNewPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // extract System nav view to hide StatusBar and NavBar
        Constants_fun.removeBottomBar(this)
        // extract to prevent Dismiss on outside touch
        setFinishOnTouchOutside(false)
        // BackKey cancels the payment unless an approval response has arrived
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (payResponse != null) Log.d(TAG, "handleOnBackPressed: 승인 응답 이후라 뒤로가기 무시")
                    else exitPayment("userCancelled", "BACK", "결제 진행 창을 닫았습니다.")
                }
            },
        )

        broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Every broadcast on PLUSVCAT_BROADCAST shows its CODE extra in a snackbar;
                    // toString turns a missing extra into the text "null", which matches neither
                    // display code.
                    Snackbar
                        .make(
                            binding.root.rootView,
                            intent.getStringExtra("CODE").toString(),
                            Snackbar.LENGTH_LONG,
                        ).show()
                    val data = intent.getStringExtra("CODE").toString()

                    // DUAL_MONITOR_ON hides the second-display presentation and DUAL_MONITOR_OFF
                    // shows it again; both are skipped when no second display was found.
                    when (data) {
                        "DUAL_MONITOR_ON" ->
                            if (::dualMonitorPresentation.isInitialized) dualMonitorPresentation.hide()

                        "DUAL_MONITOR_OFF" ->
                            if (::dualMonitorPresentation.isInitialized) dualMonitorPresentation.show()

                        else -> {}
                    }
                }
            }

        // BroadCastReceiver setup
        val filter = IntentFilter()
        filter.addAction("PLUSVCAT_BROADCAST")
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
        registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED)

        // set observer
        observeData()
        setDebugButtons()
        // A long press on the progress indicator toggles debug mode, which among other effects
        // stops close from finishing the activity.
        binding.progressCircular.setOnLongClickListener {
            viewModel.toggleDebug()
            true
        }
        // Starts from the app-wide debug setting; the long press can change it afterwards for this
        // screen only.
        setDebug(app.getDebugMode())
        showDualMonitor()

        request = intent.getStringExtra("request")

        floatingWidget = FloatingWidget(this)

        // The first terminal request, for settings and device info, goes out 500 ms after
        // creation; its reply starts the onInit chain in processResponse.
        lifecycleScope.launch {
            delay(500L)
            viewModel.getSettingPreferencesAndDeviceInfo()
        }
    }

    /**
     * Wires the manual controls: close, one button per payment stage, and A000 to A010, which call
     * terminal functions of the view model directly. The after-send and bill-apply buttons pick
     * the typed response from payResponse by its header in the same way onAfterSendReceived does.
     */
    fun setDebugButtons() {
        binding.close.setOnClickListener { exit() }
        binding.runPayBeforeSend.setOnClickListener {
            requestHeader?.let { header -> payBeforeSend(header) }
        }
        binding.runOnBeforeSendReceived.setOnClickListener {
            onBeforeSendReceived()
        }
        binding.runOnPayResponse.setOnClickListener {
            onPayResponse()
        }
        binding.runPayAfterSend.setOnClickListener {
            payResponse?.run {
                when (header) {
                    PlusVCat.Header.CREDIT_AUTH -> creditAuthResponse
                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCreditAuthResponse
                    else -> null
                }?.let { payAfterSend(it) }
            }
        }
        binding.runOnAfterSendReceived.setOnClickListener {
            onAfterSendReceived()
        }

        binding.runPayBillApply.setOnClickListener {
            payResponse?.run {
                when (header) {
                    PlusVCat.Header.CREDIT_AUTH -> creditAuthResponse
                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCreditAuthResponse
                    else -> null
                }?.let { billPayApply(it) }
            }
        }
        binding.runOnBillApplyReceived.setOnClickListener {
            onBillPayApplyReceived()
        }

        binding.A000.setOnClickListener { viewModel.changeSettingPreference() }
        binding.A001.setOnClickListener { viewModel.receiptPrint() }
        binding.A002.setOnClickListener { viewModel.inputBarcode() }
        binding.A003.setOnClickListener { viewModel.inputCustomerNumber() }
        binding.A004.setOnClickListener { viewModel.openMoneyBox() }
        binding.A005.setOnClickListener { viewModel.receiveSerialData() }
        binding.A006.setOnClickListener { viewModel.resetSerialPort() }
        binding.A007.setOnClickListener { viewModel.checkCardInsert() }
        binding.A008.setOnClickListener { viewModel.getSettingPreferencesAndDeviceInfo() }
        binding.A009.setOnClickListener { viewModel.getApprovalHistories() }
        binding.A010.setOnClickListener { viewModel.requestSignature() }

        setDisablePayDebugButtons()
    }

    /**
     * All stage buttons start disabled; the stage handlers switch them back on as they finish, so
     * a stage can be rerun by hand only after it has produced a result.
     */
    fun setDisablePayDebugButtons() {
        binding.runPayBeforeSend.isEnabled = false
        binding.runOnBeforeSendReceived.isEnabled = false
        binding.runOnPayResponse.isEnabled = false
        binding.runPayAfterSend.isEnabled = false
        binding.runOnAfterSendReceived.isEnabled = false
        binding.runPayBillApply.isEnabled = false
        binding.runOnBillApplyReceived.isEnabled = false
    }

    /**
     * Runs after the CHANGE_SETTINGS reply. Payment loads the bill and starts the before-send call
     * with CREDIT_AUTH, and cancellation loads the paid history and uses CANCEL_CREDIT_PAYMENT.
     * Reprint prints one receipt, which is the customer copy only when the "target" extra is
     * "forCustomer". QR mode arms the barcode scanner, and any other value turns debug on.
     */
    fun onReady() {
        // The payment panel is visible only in the two modes that run the payment flow.
        binding.paymentSet.isVisible = request == "payment" || request == "cancellation"
        when (request) {
            "QR_attendance" -> viewModel.inputBarcode()
            "payment" -> {
                setBillData()
                payBeforeSend()
            }
            "cancellation" -> {
                setPaidData()
                payBeforeSend(PlusVCat.Header.CANCEL_CREDIT_PAYMENT)
            }
            "printReceiptPaid" -> {
                viewModel.log = prettyGson.toJson(Constants_var.selectedPayHistoryData)
                val resp = NewPaymentCommonResponse.parseFromSelectedHistory()
                // If the history cannot be parsed, nothing is printed and no close is called, so
                // the screen stays open.
                if (resp != null) {
                    setPaidData()
                    paymentResponse = resp
                    printPaymentReceipt(resp, intent.getStringExtra("target") == "forCustomer")
                }
            }
            else -> setDebug(true)
        }
    }
    /* endregion */

    /* region observe LiveData */
    private fun observeData() {
        // Each observer runs in its own child coroutine, so one suspended collector does not hold
        // back the others; all are cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launch {
            launch {
                observePlusVCatResponses()
            }
            launch {
                observeRequestEvents()
            }
            launch {
                observeProgress()
            }
            launch {
                observeDebugVisibility()
            }
            launch {
                observeLogActions()
            }
        }
    }

    /**
     * Header the before-send call was made for; onBeforeSendReceived uses it to choose between
     * authorization and cancellation.
     */
    var requestHeader: PlusVCat? = null

    var _payResponse: PlusVCatReceived? = null
    /**
     * Each assignment, even of the same object, runs onPayResponse; while a value is stored, back
     * presses are ignored and onTerminalResultMissing does not exit.
     */
    var payResponse: PlusVCatReceived?
        get() = _payResponse
        set(value) {
            _payResponse = value
            onPayResponse()
        }

    private var _payBeforeSendReceived: PayBeforeSend? = null
    /**
     * Storing the before-send body triggers onBeforeSendReceived; billPayApply later reads
     * academyPOSRequestNumber from it.
     */
    var payBeforeSendReceived: PayBeforeSend?
        get() = _payBeforeSendReceived
        set(value) {
            _payBeforeSendReceived = value
            onBeforeSendReceived()
        }

    private var _payAfterSendReceived: CommonResult? = null
    /**
     * Storing the after-send body triggers onAfterSendReceived.
     */
    var payAfterSendReceived: CommonResult?
        get() = _payAfterSendReceived
        set(value) {
            _payAfterSendReceived = value
            onAfterSendReceived()
        }

    /**
     * Storing the bill apply body triggers onBillPayApplyReceived; its backing field is declared
     * with the other fields.
     */
    var billPayApplyReceived: CommonResult?
        get() = _billPayApplyReceived
        set(value) {
            _billPayApplyReceived = value
            onBillPayApplyReceived()
        }

    /**
     * Builds a new pretty-printing Gson on each access; it is used only to format log text.
     */
    private val prettyGson: Gson get() = GsonBuilder().setPrettyPrinting().create()

    /**
     * On RESULT_OK the NVCATRECVDATA and NVCATRETURNCODE extras are read, with the code defaulting
     * to UNKNOWN_FAILURE's code when absent, and passed to viewModel.resolveResult. A null data
     * intent or null extras throw inside runCatching and, like a non-OK result, go to
     * onTerminalResultMissing with code step plus "N001", e.g. "2N001" while authorization is
     * pending.
     */
    private fun getActivityResultCallback(): ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result ->
            if (result.resultCode == RESULT_OK) {
                runCatching {
                    result.data!!
                        .run {
                            val textResponse = this.extras!!.getString("NVCATRECVDATA").toString()
                            val resultCode =
                                this.extras!!
                                    .getInt("NVCATRETURNCODE", NVCat.ReturnCodes.UNKNOWN_FAILURE.code)
                            Log.d(TAG, "getActivityResultCallback: $textResponse")
                            viewModel.setLogResult(textResponse, resultCode.toString())
                            viewModel.resolveResult(resultCode, textResponse)
                            // Runs only if resolveResult returns normally; when anything before it
                            // throws, onTerminalResultMissing ends the loading state instead.
                            viewModel.finishLoading()
                        }
                }.onFailure { e ->
                    Log.e(TAG, "getActivityResultCallback $e")
                    onTerminalResultMissing(
                        "error",
                        "${step}N001",
                        "결제 단말 응답을 읽지 못했습니다.\n${resultUnknownGuide()}",
                    )
                }
            } else {
                Log.e(TAG, "getActivityResultCallback: failed")
                onTerminalResultMissing(
                    "error",
                    "${step}N001",
                    "결제 단말 화면이 결과 없이 닫혔습니다.\n${resultUnknownGuide()}",
                )
            }
        }

    /**
     * Appended to the terminal-result errors; it asks the user to check the card company message
     * or the terminal history before retrying, with separate wording for a cancellation.
     */
    private fun resultUnknownGuide(): String =
        if (request == "cancellation") {
            "다시 취소하기 전에 카드사 취소 승인 문자나 단말 거래내역을 확인해 주세요."
        } else {
            "다시 결제하기 전에 카드사 승인 문자나 단말 거래내역을 확인해 주세요."
        }

    /**
     * Ends the session with the given error only while no approval is stored; once one is, the
     * error is only logged so that the server stages started by onPayResponse can finish.
     */
    fun onTerminalResultMissing(type: String, code: String, message: String) {
        viewModel.finishLoading()
        if (payResponse != null) {
            Log.e(TAG, "onTerminalResultMissing: 승인 응답 이후라 진행 유지 ($type / $code)")
        } else {
            exitPayment(type, code, message)
        }
    }

    /**
     * Every reply is kept in response, which onQrAttendanceResponse reads. During startup,
     * GET_SETTINGS_AND_INFO stores the settings in the view model and here and then requests
     * CHANGE_SETTINGS, whose reply ends startup. After that, PAYMENT replies go to payResponse.
     * PRINT_RECEIPT closes reprint mode, SCAN_BARCODE continues QR mode, and other replies are
     * only logged.
     */
    fun processResponse(resp: PlusVCatReceived) {
        response = resp
        if (onInit) {
            when (resp.header) {
                PlusVCat.Header.GET_SETTINGS_AND_INFO -> {
                    if (isDebug) app.toast("+VCAT 연동 정상 확인")
                    viewModel.settingsAndInfo = resp.settingsAndInfoResponse
                    settingsAndInfo = resp.settingsAndInfoResponse

                    viewModel.changeSettingPreference()
                }
                PlusVCat.Header.CHANGE_SETTINGS -> {
                    // Cleared before onReady so that later replies, including a repeated
                    // CHANGE_SETTINGS, take the normal branch and do not start the mode again.
                    onInit = false
                    onReady()
                }
                else -> {}
            }
        } else {
            viewModel.log = (
                "응답 수신 header: \"${resp.header}\"\n" +
                    "신용 승인 header: \"${PlusVCat.Header.CREDIT_AUTH}\" :: ${resp.header == PlusVCat.Header.CREDIT_AUTH}\n" +
                    "신용 결제 취소 header: \"${PlusVCat.Header.CANCEL_CREDIT_PAYMENT}\" :: ${resp.header == PlusVCat.Header.CANCEL_CREDIT_PAYMENT}"
            )
            when (resp.header) {
                // An EMPTY header only adds a toast; the reply still goes through the kind check
                // below.
                PlusVCat.Header.EMPTY -> app.toast("type1 Empty")
                else -> {}
            }
            when (resp.responseKind) {
                // Goes through the setter, so a payment reply runs onPayResponse immediately.
                PlusVCatReceived.ResponseKind.PAYMENT -> {
                    payResponse = resp
                }
                else -> {
                    when (resp.header) {
                        PlusVCat.Header.PRINT_RECEIPT -> {
                            // Receipt replies outside reprint mode are ignored, so the two
                            // receipts printed during a payment do not close the flow before its
                            // server calls.
                            if (request == "printReceiptPaid") {
                                app.toast("영수증 출력이 완료되었습니다")
                                close()
                            }
                        }
                        PlusVCat.Header.SCAN_BARCODE -> {
                            if (request == "QR_attendance") onQrAttendanceResponse()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Acts on the last stored reply. FINE with INPUT_DATA looks the code up on the server, and
     * PV01 or PV13 end QR mode with a toast. Every other outcome re-arms the scanner, with a toast
     * only when the reply is not ok.
     */
    fun onQrAttendanceResponse() {
        response?.let { resp ->
            when (resp.returnCodeType) {
                PlusVCatReturnCode.FINE -> {
                    resp.getDataValue(PlusVCatDataTag.Name.INPUT_DATA)?.let {
                        if (isDebug) app.toast("바코드 인식됨: $it")
                        callStudentInfo(it)
                    } ?: run {
                        app.toast("바코드 인식 실패")
                        viewModel.inputBarcode()
                    }
                }
                PlusVCatReturnCode.PV01 -> {
                    app.toast("QR 출결이 종료되었습니다")
                    close()
                }
                PlusVCatReturnCode.PV13 -> {
                    app.toast("바코드 리더기를 사용할 수 없습니다\n포스 기기를 재시작 해 보시고\n동일 증상인 경우 고객센터에 문의하세요")
                    close()
                }
                else -> {
                    if (!resp.isOk) app.toast("${resp.returnMessage}\n\nQR 인식이 실패했습니다\n바코드를 다시 스캐너에 대 주세요")
                    viewModel.inputBarcode()
                }
            }
        }
    }

    /**
     * Last reply of any header; processResponse overwrites it on each call.
     */
    var response: PlusVCatReceived? = null

    /**
     * A FINE reply with AUTH_PAYMENT or AUTH_CANCEL_PAID prints the customer copy and then the
     * other copy before payAfterSend starts. PV01 exits as "userCancelled" and any other return
     * code as "error". A reply with no recognized code exits with "????", and a FINE reply of
     * another kind does nothing.
     */
    fun onPayResponse() {
        binding.runOnPayResponse.isEnabled = false
        payResponse?.run {
            val codeType = returnCodeType
            if (codeType != null) {
                when (codeType) {
                    PlusVCatReturnCode.FINE -> {
                        when (authKind) {
                            PlusVCatReceived.ResponseKind.AUTH_PAYMENT -> {
                                val resp = creditAuthResponse
                                printPaymentReceipt(resp, true)
                                printPaymentReceipt(resp, false)
                                payAfterSend(resp)
                            }
                            PlusVCatReceived.ResponseKind.AUTH_CANCEL_PAID -> {
                                val resp = cancelCreditAuthResponse
                                printPaymentReceipt(resp, true)
                                printPaymentReceipt(resp, false)
                                payAfterSend(resp)
                            }
                            else -> {}
                        }
                    }
                    PlusVCatReturnCode.PV01 -> {
                        exitPayment(
                            "userCancelled",
                            codeType.code,
                            (codeType.recommended?.let { "$it\n" } ?: "") +
                                returnMessage,
                        )
                    }
                    else -> {
                        exitPayment(
                            "error",
                            codeType.code,
                            (codeType.recommended?.let { "$it\n" } ?: "") +
                                returnMessage,
                        )
                    }
                }
            } else {
                exitPayment("error", "????", "정상적인 응답이 수신되지 않았습니다")
            }
        }
        binding.runOnPayResponse.isEnabled = true
    }

    /**
     * Dismisses the presentation only if it was ever created and unregisters the receiver that
     * onCreate registered.
     */
    override fun onDestroy() {
        closeFloatingWidget()
        if (::dualMonitorPresentation.isInitialized) {
            dualMonitorPresentation.dismiss()
        }
        unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /* endregion */

    /* region CommonMethods */

    private fun showDualMonitor() {
        // When more than one display is present, only the display at index 1 gets the
        // presentation.
        val displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        val displays = displayManager.displays

        if (displays.size > 1) {
            // 이중 모니터가 검출되면 표시 설정
            dualMonitorPresentation = DualMonitorPresentation(this@NewPayActivity, displays[1])
            dualMonitorPresentation.show()
        }
    }

    /**
     * Records the outcome and closes; in debug mode the extras are set but the activity stays
     * open.
     */
    private fun exitPayment(type: String, code: String = "", data: String = "") {
        setResultError(type, code, data)
        close()
    }

    /**
     * Overwrites any earlier values on the activity intent, so the last call before exit decides
     * what the caller receives.
     */
    private fun setResultError(type: String, code: String, data: String) {
        intent.putExtra("type", type)
        intent.putExtra("errCode", code)
        intent.putExtra("errData", data)
    }

    /**
     * In debug mode only the floating widget is removed, so stages can still be rerun from the
     * buttons; otherwise exit finishes the activity.
     */
    private fun close() {
        closeFloatingWidget()
        if (!isDebug) exit()
    }

    /**
     * The result code is RESULT_OK for every outcome; the caller tells success from failure only
     * by the "type" extra, together with "errCode", "errData" and the step at that moment.
     */
    fun exit() {
        closeFloatingWidget()
        intent.putExtra("step", step)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun closeFloatingWidget() {
        floatingWidget?.let {
            it.removeView()
            floatingWidget = null
        }
    }
    /* endregion */

    /* region Payment Methods */

    private fun setBillData() {
        bsmCode = Constants_var.selectedStudentBill.bsmCode
        catId = settingsAndInfo.catId ?: ""
        for (i in Constants_var.selectedPayments)
            totalAmount += i.bsmiPayment.toDouble().toInt()
        // A "N개월 할부" label for N from 2 to 12 becomes a two-digit count, e.g. "3개월 할부" gives "03";
        // any other label gives "00".
        installment =
            when (Constants_var.installment) {
                "2개월 할부" -> "02"
                "3개월 할부" -> "03"
                "4개월 할부" -> "04"
                "5개월 할부" -> "05"
                "6개월 할부" -> "06"
                "7개월 할부" -> "07"
                "8개월 할부" -> "08"
                "9개월 할부" -> "09"
                "10개월 할부" -> "10"
                "11개월 할부" -> "11"
                "12개월 할부" -> "12"
                else -> "00"
            }
        taxExemption = totalAmount
        for (item in Constants_var.selectedPayments) {
            try {
                // For amount "15000.0", code "12.0" and name "A B" the item is "15000.0^12^A+B@":
                // the amount keeps its raw text, the code is truncated to an integer and
                // URLEncoder turns the space into "+".
                _reqPayInfo.append(item.bsmiPayment)
                    .append("^")
                    .append(item.bsmiCode.toDouble().toInt())
                    .append("^")
                    .append(URLEncoder.encode(item.bsmiName, "UTF-8"))
                    .append("@")
            } catch (e: UnsupportedEncodingException) {
                // UTF-8 is one of the standard charsets every JVM provides; the catch exists
                // because URLEncoder.encode with a charset name declares this checked exception.
                e.printStackTrace()
            }
        }
        phoneNumber = Constants_var.selectedPhone
        billMonth = Constants_var.selectedStudentBill.bsmRequestMonth
        billTitle = Constants_var.selectedStudentBill.bsmiTitle
    }

    /**
     * Accepts step 1 or 2 and sets step 2 before the view model asks the terminal for credit
     * authorization with the total, installment and tax-exempt amount; onPayResponse later expects
     * step 2 for payAfterSend.
     */
    private fun getAuthPayment() {
        if (step in 1..2) {
            step = 2
            viewModel.creditAuth(totalAmount, installment = installment, taxExemption = taxExemption)
        } else {
            app.toast("중복 결제 방지 작동", Toast.LENGTH_SHORT)
            return
        }
    }

    /**
     * Callers record the error extras first; this only closes.
     */
    private fun cancelAuthPaid() {
        close()
    }

    private fun setPaidData() {
        Constants_var.selectedPayHistoryData.run {
            this@NewPayActivity.bsmCode = bsmCode
            totalAmount = bpCost.toDouble().toLong()
            tax = resEtTax.toDouble().toLong()
            charge = resEtBongsa.toDouble().toLong()
            taxExemption = bpCost.toDouble().toLong()
            installment = resEtHalbu
            approvalNo = resEtAgreenum
            approvalDT = resEtAgreedate
            catId = resEtApprtid
            txtnum = resEtTxtnum
            this@NewPayActivity.studentName = studentName
            billMonth = this.bpMonth
        }
    }

    /**
     * Uses the same step guard as getAuthPayment. approvalDT.substring(0..5) passes the first six
     * characters, e.g. "12345678" gives "123456", and throws StringIndexOutOfBoundsException for a
     * shorter value.
     */
    private fun cancelAuthPayment() {
        if (step in 1..2) {
            step = 2
            viewModel.cancelCreditPayment(
                approvalNo,
                approvalDT.substring(0..5),
                totalAmount.toString(),
                installment,
                tax.toString(),
                charge.toString(),
                taxExemption.toString(),
            )
        } else {
            app.toast("중복 결제 방지 작동", Toast.LENGTH_SHORT)
            return
        }
    }

    /**
     * Callers record the error extras first; this only closes.
     */
    private fun cancelCanceledPayment() {
        close()
    }

    /**
     * Accepted only at step 0. The body carries the login token, bill code, the header's type
     * codes, the amounts, the approval data (empty for a new payment), the signature, reqPayInfo
     * and the phone number. A reply body goes to payBeforeSendReceived. Failures exit as "failure"
     * with a step-prefixed code; at step 1 these are "10001" for a null body, "10010" for an
     * exception, "10100" for a transport failure and "11000" for no interface.
     */
    private fun payBeforeSend(header: PlusVCat = PlusVCat.Header.CREDIT_AUTH, wcc: String = "I") {
        if (step != 0) {
            app.toast("중복 결제 방지 작동\nbeforeSend", Toast.LENGTH_SHORT)
            return
        }
        // Set before the asynchronous call, so a second call made while waiting for the reply is
        // refused.
        step = 1
        requestHeader = header
        binding.runPayBeforeSend.isEnabled = false
        val requestData =
            JsonObject().apply {
                addProperty("LoginToken", Constants_listData.LoginDataList.loginToken)
                addProperty("BSMCode", bsmCode)
                addProperty("ReqGubun", header.type1.code)
                addProperty("ReqType", header.type2.code)
                addProperty("ReqWCC", wcc)
                addProperty("ReqEtMoney", totalAmount.toString())
                addProperty("ReqEtTax", tax.toString())
                addProperty("ReqEtBongsa", charge.toString())
                addProperty("ReqEtHalbu", installment)
                addProperty("ReqEtAgreenum", approvalNo)
                addProperty("ReqEtAgreedate", approvalDT)
                addProperty("ReqEtApprtid", catId)
                addProperty("ReqEtBaseCode", "")
                addProperty("ReqEtBaseAmount", "")
                addProperty("ReqEtBaseAmountPoint", "")
                addProperty("ReqEtMyunse", taxExemption.toString())
                addProperty("ReqEtTxtnum", txtnum)
                addProperty("ReqEtFiller", filler)
                addProperty("ReqEtTxt", "")
                addProperty("ReqEtDevicegb", terminalModel)
                addProperty("ReqEtCashnum", "")
                addProperty("ReqEtDomain", "")
                addProperty("ReqEtIP", "")
                addProperty("ReqEtSigndata", signature)
                addProperty("ReqPayInfo", reqPayInfo)
                addProperty("PhoneNumber", phoneNumber)
            }
        val apiInterface = retrofitInterface
        if (apiInterface != null) {
            viewModel.log = ":: payBeforeSend :: Request\n" + requestData
            apiInterface.savePayBeforeSend(requestData).enqueue(
                object : Callback<PayBeforeSend> {
                    override fun onResponse(call: Call<PayBeforeSend>, response: Response<PayBeforeSend>) {
                        try {
                            // Retrofit returns a null body for a non-2xx response, which lands in
                            // the elvis branch.
                            response.body()?.let {
                                viewModel.log = ":: payBeforeSend :: Response \n" + prettyGson.toJson(it)
                                payBeforeSendReceived = it
                                binding.runPayBeforeSend.isEnabled = true
                            }
                                ?: run {
                                    exitPayment(
                                        "failure",
                                        "${step}0001",
                                        "서버 통신 에러 - ${response.message()}",
                                    )
                                    binding.runPayBeforeSend.isEnabled = true
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            exitPayment(
                                "failure",
                                "${step}0010",
                                "서버 응답 확인 중 예외 발생 - ${e.javaClass.name}\n${e.message}\n${e.cause}",
                            )
                            binding.runPayBeforeSend.isEnabled = true
                        }
                    }

                    override fun onFailure(call: Call<PayBeforeSend>, t: Throwable) {
                        Log.d("save payBeforeSend Fail :: ", t.message.toString())
                        exitPayment("failure", "${step}0100", "서버 통신 실패")
                        binding.runPayBeforeSend.isEnabled = true
                    }
                },
            )
        } else {
            exitPayment("failure", "${step}1000", "서버 통신 준비 실패")
            binding.runPayBeforeSend.isEnabled = true
        }
    }

    /**
     * On "0000" the request number is stored and authorization or cancellation starts for the
     * remembered header. On "1000" the session exits as already paid or already cancelled. Any
     * other code exits with step and code joined, e.g. step 1 and "9999" give "19999". When the
     * body or the header is null, only the button is re-enabled.
     */
    private fun onBeforeSendReceived() {
        binding.runOnBeforeSendReceived.isEnabled = false
        payBeforeSendReceived?.let { beforeSendResult ->
            requestHeader?.let { header ->
                beforeSendResult.run {
                    when (resultCode) {
                        "0000" -> {
                            Log.d("PayBeforeSend :: ", "데이터 전달 성공")
                            // The same number is read back from payBeforeSendReceived in
                            // billPayApply.
                            Constants_var.AcademyPOSRequestNumber = academyPOSRequestNumber
                            when (header) {
                                PlusVCat.Header.CREDIT_AUTH -> getAuthPayment()
                                PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelAuthPayment()
                                else -> {
                                    exitPayment("unknown", resultCode, "$header - 해당 처리 없음")
                                }
                            }
                        }
                        "1000" -> {
                            when (header) {
                                PlusVCat.Header.CREDIT_AUTH ->
                                    exitPayment("alreadyPayed", "1000", "이미 결제 완료된 청구서 입니다.")
                                PlusVCat.Header.CANCEL_CREDIT_PAYMENT ->
                                    exitPayment("alreadyCanceled", "1000", "이미 결제 취소 완료된 결제건 입니다.")
                                else -> exitPayment("unknown", resultCode, "$header - 해당 처리 없음")
                            }
                        }
                        else -> exitPayment("failure", "$step$resultCode", "서버 측 에러 응답")
                    }
                }
            }
        }
        binding.runOnBeforeSendReceived.isEnabled = true
    }

    /**
     * Runs only at step 2, then sets step 3 and posts resp.afterSendJson. Errors here are recorded
     * with setResultError and the session is closed through cancelAuthPaid or
     * cancelCanceledPayment for the reply's header; for other headers the error is recorded but
     * nothing closes. At step 3 the codes are "30001", "30010", "30100" and "31000".
     */
    private fun <R : NewPaymentCommonResponse> payAfterSend(resp: R) {
        if (step != 2) return
        step = 3
        binding.runPayAfterSend.isEnabled = false
        val data = resp.afterSendJson
        Log.d("BillAfterSendData :: ", data.toString())
        val apiInterface = retrofitInterface
        if (apiInterface != null) {
            viewModel.log = ":: payAfterSend :: Request\n$data"
            apiInterface.savePayAfterSend(data).enqueue(
                object : Callback<CommonResult> {
                    override fun onResponse(call: Call<CommonResult>, response: Response<CommonResult>) {
                        try {
                            response.body()?.let {
                                viewModel.log = ":: payAfterSend :: Response\n" + prettyGson.toJson(it)
                                // Goes through the setter, which runs onAfterSendReceived at once.
                                payAfterSendReceived = it
                                binding.runPayAfterSend.isEnabled = true
                            }
                                ?: run {
                                    setResultError(
                                        "failure",
                                        "${step}0001",
                                        "서버 통신 에러 - ${response.message()}",
                                    )
                                    when (resp.header) {
                                        PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                                        PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                                        else -> {}
                                    }
                                    binding.runPayAfterSend.isEnabled = true
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            setResultError(
                                "failure",
                                "${step}0010",
                                "서버 응답 확인 중 예외 발생 - ${e.javaClass.name}\n${e.message}\n${e.cause}",
                            )
                            when (resp.header) {
                                PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                                PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                                else -> {}
                            }
                            binding.runPayAfterSend.isEnabled = true
                        }
                    }

                    override fun onFailure(call: Call<CommonResult>, t: Throwable) {
                        Log.d("save PayAfterSend Fail :: ", t.message.toString())
                        setResultError("failure", "${step}0100", "서버 통신 실패")
                        when (resp.header) {
                            PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                            PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                            else -> {}
                        }
                        binding.runPayAfterSend.isEnabled = true
                    }
                },
            )
        } else {
            setResultError("failure", "${step}1000", "서버 통신 준비 실패")
            when (resp.header) {
                PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                else -> {}
            }
            binding.runPayAfterSend.isEnabled = true
        }
    }

    /**
     * Picks the typed response for payResponse's header. "0000" moves the step from 3 to 4 and
     * applies the bill if the terminal reply was FINE; otherwise the reply's return code and
     * message are recorded. "1000" records already paid or already cancelled with the step prefix,
     * e.g. "31000" at step 3. Any other code records "failure". Each branch ends by closing for
     * the two known headers.
     */
    private fun onAfterSendReceived() {
        binding.runOnAfterSendReceived.isEnabled = false
        payAfterSendReceived?.let { afterSendResult ->
            payResponse?.run {
                when (header) {
                    PlusVCat.Header.CREDIT_AUTH -> creditAuthResponse
                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCreditAuthResponse
                    else -> null
                }?.let { resp ->
                    afterSendResult.run {
                        when (resultCode) {
                            "0000" -> {
                                Log.d("PayAfterSend :: ", "데이터 전달 성공")
                                // A repeated "0000" after step 3 has moved on is ignored, so
                                // billPayApply is not sent twice.
                                if (step != 3) {
                                    binding.runOnAfterSendReceived.isEnabled = true
                                    return
                                }
                                step = 4

                                when (resp.returnCodeType) {
                                    PlusVCatReturnCode.FINE -> {
                                        billPayApply(resp)
                                    }
                                    else -> {
                                        setResultError(
                                            "error",
                                            resp.returnCode.toString(),
                                            resp.returnMessage ?: "",
                                        )
                                        when (resp.header) {
                                            PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                                            PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                                            else -> {}
                                        }
                                    }
                                }
                            }
                            "1000" -> {
                                when (resp.header) {
                                    PlusVCat.Header.CREDIT_AUTH -> {
                                        setResultError(
                                            "alreadyPayed",
                                            "${step}1000",
                                            "이미 결제 완료된 청구서 입니다.",
                                        )
                                        cancelAuthPaid()
                                    }
                                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> {
                                        setResultError(
                                            "alreadyCanceled",
                                            "${step}1000",
                                            "이미 결제 취소 완료된 결제건 입니다.",
                                        )
                                        cancelCanceledPayment()
                                    }
                                    else -> exitPayment("unknown", resultCode, "${resp.header} - 해당 처리 없음")
                                }
                            }
                            else -> {
                                // For a terminal return code printed as "X" and resultCode "9999"
                                // the code is "X & 9999"; a null resultCode leaves just "X".
                                setResultError(
                                    "failure",
                                    "${resp.returnCode}${if (resultCode == null) {
                                        ""
                                    } else {
                                        " & $resultCode"
                                    }}",
                                    resp.returnMessage ?: "",
                                )
                                when (resp.header) {
                                    PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.runOnAfterSendReceived.isEnabled = true
        // Lets the bill apply be rerun by hand; billPayApply still refuses it unless step is 4.
        binding.runPayBillApply.isEnabled = true
    }

    /**
     * Runs only at step 4, then sets step 5 and posts the login token with the request number from
     * the before-send reply. CREDIT_AUTH adds PayInfo and calls bill insert; CANCEL_CREDIT_PAYMENT
     * adds the selected history's BPCode and calls bill cancel. Each failure records an error,
     * sets step 6 and closes. At step 5 the codes are "50001", "50010", "50100", "51000", and
     * "51100" for an unsupported header.
     */
    private fun <R : NewPaymentCommonResponse> billPayApply(resp: R) {
        if (step != 4) {
            app.toast("중복 결제 방지 작동\npayInsert", Toast.LENGTH_SHORT)
            return
        }
        step = 5
        binding.runPayBillApply.isEnabled = false
        val data =
            JsonObject().apply {
                addProperty("LoginToken", Constants_listData.LoginDataList.loginToken)
                addProperty(
                    "AcademyPOSRequestNumber",
                    payBeforeSendReceived?.academyPOSRequestNumber,
                )
            }
        // Names the call in the log lines; it keeps its default text only when neither header
        // matched.
        var info = "BillPayApply - unknown"
        val apiInterface = retrofitInterface
        if (apiInterface != null) {
            val call =
                when (resp.header) {
                    PlusVCat.Header.CREDIT_AUTH -> {
                        info = "BillPayInsert"
                        data.addProperty("PayInfo", reqPayInfo)
                        apiInterface.saveBillPayInsert(data)
                    }
                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> {
                        info = "BillPayCancel"
                        data.addProperty("BPCode", Constants_var.selectedPayHistoryData.bpCode)
                        apiInterface.saveBillPayCancel(data)
                    }
                    else -> null
                }
            if (call != null) {
                Log.d("BillPayApplySendData :: ", data.toString())
                viewModel.log = ":: $info :: Request\n$data"
                call.enqueue(
                    object : Callback<CommonResult> {
                        override fun onResponse(call: Call<CommonResult>, response: Response<CommonResult>) {
                            try {
                                response.body()?.let {
                                    viewModel.log = ":: $info :: Response\n" + prettyGson.toJson(it)
                                    // Goes through the setter, which runs onBillPayApplyReceived
                                    // at once.
                                    billPayApplyReceived = it
                                    binding.runPayBillApply.isEnabled = true
                                }
                                    ?: run {
                                        setResultError(
                                            "failure",
                                            "${step}0001",
                                            "서버 통신 에러 - ${response.message()}",
                                        )
                                        // Setting step to 6 ends the flow, so a rerun of
                                        // billPayApply is refused.
                                        step = 6
                                        when (resp.header) {
                                            PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                                            PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                                            else -> {}
                                        }
                                        binding.runPayBillApply.isEnabled = true
                                    }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                setResultError(
                                    "failure",
                                    "${step}0010",
                                    "서버 응답 확인 중 예외 발생 - ${e.javaClass.name}\n${e.message}\n${e.cause}",
                                )
                                step = 6
                                when (resp.header) {
                                    PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                                    else -> {}
                                }
                                binding.runPayBillApply.isEnabled = true
                            }
                        }

                        override fun onFailure(call: Call<CommonResult>, t: Throwable) {
                            Log.d("save BillPayInsert Fail :: ", t.message.toString())
                            setResultError("failure", "${step}0100", "서버 통신 실패")
                            step = 6
                            when (resp.header) {
                                PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                                PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                                else -> {}
                            }
                            binding.runPayBillApply.isEnabled = true
                        }
                    },
                )
            } else {
                exitPayment("unknown", "${step}1100", "${resp.header} - 해당 처리 없음")
                step = 6
                when (resp.header) {
                    PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                    else -> {}
                }
                binding.runPayBillApply.isEnabled = true
            }
        } else {
            setResultError("failure", "${step}1000", "서버 통신 준비 실패")
            step = 6
            when (resp.header) {
                PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                else -> {}
            }
            binding.runPayBillApply.isEnabled = true
        }
    }

    /**
     * "0000" exits with type "success" and empty code and data; any other code records "failure"
     * with the server's code and closes. Both branches set step 6, and the non-success branch
     * needs a non-null resultCode because of the !! operator.
     */
    fun onBillPayApplyReceived() {
        binding.runOnBillApplyReceived.isEnabled = false
        billPayApplyReceived?.let { applyResult ->
            payResponse?.run {
                when (header) {
                    PlusVCat.Header.CREDIT_AUTH -> creditAuthResponse
                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCreditAuthResponse
                    else -> null
                }?.let { resp ->
                    applyResult.run {
                        when (resultCode) {
                            "0000" -> {
                                Log.d("BillPayApplySend :: ", "데이터 전달 성공")
                                exitPayment("success", "", "")
                                // finish does not stop this method, so step still becomes 6; the
                                // "step" extra was already written by exit, so a successful run
                                // returns step 5.
                                step = 6
                            }
                            else -> {
                                setResultError("failure", resultCode!!, "서버 측 에러 응답")
                                step = 6
                                when (resp.header) {
                                    PlusVCat.Header.CREDIT_AUTH -> cancelAuthPaid()
                                    PlusVCat.Header.CANCEL_CREDIT_PAYMENT -> cancelCanceledPayment()
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.runOnBillApplyReceived.isEnabled = true
    }

    /**
     * Name, phone and bill title lines appear only when non-empty, followed by the bill code with
     * its month, a divider and one block per reqPayInfo item. For a cancellation each amount gets
     * a "-" prefix. The item "15000.0^12^A+B" prints code [12], the name "A B" and 15000,
     * formatted by withComma and padded by getPaddedAfterLabel.
     */
    fun printPaymentReceipt(resp: NewPaymentCommonResponse, isForCustomer: Boolean = true) {
        val isCancel: Boolean = resp.header == PlusVCat.Header.CANCEL_CREDIT_PAYMENT
        val minus = if (isCancel) "-" else ""
        printCount++
        val infoName = if (studentName.isEmpty()) "" else "학 생 이 름: $studentName\n"
        val infoPhone = if (phoneNumber.isEmpty()) "" else "전 화 번 호: $phoneNumber\n"
        val infoBillTitle = if (billTitle.isEmpty()) "" else "청 구 내 용: $billTitle\n"
        val divider = viewModel.getDividerLine()
        var infoPayReq = ""
        // each item of reqPayInfo is "amount^code^urlEncodedName", items are separated by '@'
        if (reqPayInfo.isNotEmpty()) reqPayInfo.split("@").map {
            try {
                // Skips the empty piece after the final '@'; a malformed item, with fewer than
                // three parts or a non-numeric amount, throws and is only logged while the other
                // items are kept.
                if (it.isEmpty()) return@map
                val item = it.split("^")
                var price = item[0].toDouble().toInt().toString()
                price = viewModel.getPaddedAfterLabel(minus + NewPaymentViewModel.withComma(price))
                infoPayReq += "청 구 항 목: [${item[1]}] " + URLDecoder.decode(
                    item[2],
                    StandardCharsets.UTF_8.toString(),
                ) +
                    "\n청 구 금 액: $price\n" +
                    viewModel.getDividerLine()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModel.printPaymentReceipt(
            resp,
            isForCustomer,
            infoName +
                infoPhone +
                "청   구  서: [$bsmCode] ${billMonth}월\n" +
                infoBillTitle +
                divider +
                infoPayReq,
        )
    }
    /* endregion */

    /** Plays an attendance sound once; the player is released when it ends. */
    private fun MediaPlayer.playOnce() {
        setOnCompletionListener { it.release() }
        start()
    }

    /**
     * Looks the scanned code up with CertType "1407". On "0000" it stores the cert code, name and
     * student code and records attendance. Any other code toasts, plays s_1000 and re-arms the
     * scanner, as do null bodies, exceptions, failures and a missing interface, so QR mode keeps
     * scanning until the terminal reports PV01 or PV13.
     */
    private fun callStudentInfo(code: String) {
        val data =
            JsonObject().apply {
                addProperty("LoginToken", Constants_listData.LoginDataList.loginToken)
                addProperty("CertCode", code)
                addProperty("CertType", "1407")
            }
        val apiInterface = retrofitInterface
        if (apiInterface != null) {
            apiInterface.callCertCode(data).enqueue(
                object : Callback<CertCodeDataClass> {
                    override fun onResponse(
                        call: Call<CertCodeDataClass>,
                        response: Response<CertCodeDataClass>,
                    ) {
                        try {
                            response.body()?.let {
                                certCodeDataClass = it
                                if (it.resultCode == "0000") {
                                    certCode = it.certCode
                                    studentName = it.studentName
                                    studentCode = it.studentCode

                                    callAttendance(code)
                                } else {
                                    app.toast("등록되지 않은 출결번호입니다.")

                                    MediaPlayer
                                        .create(this@NewPayActivity, R.raw.s_1000)
                                        .playOnce()

                                    viewModel.inputBarcode()
                                }
                            } ?: viewModel.inputBarcode()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            app.toast("출결번호 조회 응답 해석 실패")
                            viewModel.inputBarcode()
                        }
                    }

                    override fun onFailure(call: Call<CertCodeDataClass>, t: Throwable) {
                        app.toast("잠시 후 다시 시도해주세요")
                        Log.d("call student Fail :: ", t.message.toString())
                        viewModel.inputBarcode()
                    }
                },
            )
        } else {
            app.toast("통신 준비에 실패했습니다")
            viewModel.inputBarcode()
        }
    }

    /**
     * Posts the same code and chooses a message, toast and sound by result code, adding the
     * message to Constants_listData.CheckList. Unknown codes produce nothing, and after every
     * response, including exceptions, the scanner is re-armed.
     */
    private fun callAttendance(code: String) {
        val data =
            JsonObject().apply {
                addProperty("LoginToken", Constants_listData.LoginDataList.loginToken)
                addProperty("CertCode", code)
                addProperty("CertType", "1407")
            }
        val apiInterface = retrofitInterface
        if (apiInterface != null) {
            apiInterface.callAttendance(data).enqueue(
                object : Callback<CertCodeAttendDataClass> {
                    override fun onResponse(
                        call: Call<CertCodeAttendDataClass>,
                        response: Response<CertCodeAttendDataClass>,
                    ) {
                        try {
                            response.body()?.let {
                                certCodeAttendDataClass = it
                                val rtnCode = it.resultCode
                                val attendName = it.attendanceName

                                val oStudentName = studentName.trim()
                                // The trimmed lookup name wins; a blank one such as "  " falls
                                // back to attendanceName from this reply.
                                val stdName: String = oStudentName.ifEmpty { attendName }

                                // 현재 시간에 대한 밀리초
                                val now = System.currentTimeMillis()
                                // 현재 시간을 Date 타입으로 변환
                                val date = Date(now)
                                // 표시 형식 설정
                                val dateSdf = SimpleDateFormat("a h:mm", Locale.KOREA)

                                // With Locale.KOREA, 15:05 formats as "오후 3:05", which the
                                // messages follow with "분에".
                                val timeText = dateSdf.format(date)

                                when (rtnCode) {
                                    "1000" -> {
                                        Constants_listData.CheckList.add("등록되지 않은 출결번호입니다.")
                                        app.toast("등록되지 않은 출결번호입니다")
                                        MediaPlayer
                                            .create(this@NewPayActivity, R.raw.s_1000)
                                            .playOnce()
                                    }
                                    "2000" -> {
                                        Constants_listData.CheckList.add(
                                            stdName + " 학생은 이미 처리 되었습니다.",
                                        )
                                        app.toast("이미 처리된 학생입니다")
                                        MediaPlayer
                                            .create(this@NewPayActivity, R.raw.s_2000)
                                            .playOnce()
                                    }
                                    "3000" -> {
                                        Constants_listData.CheckList.add(
                                            stdName + " 학생의 출결 처리 중 오류가 발생했습니다.",
                                        )
                                        app.toast("출결 처리 중 오류가 발생했습니다")
                                        MediaPlayer
                                            .create(this@NewPayActivity, R.raw.s_3000)
                                            .playOnce()
                                    }
                                    "4000" -> {
                                        Constants_listData.CheckList.add("$stdName 학생이 ${timeText}분에 등원하였습니다.")
                                        app.toast("등원하였습니다")
                                        MediaPlayer
                                            .create(this@NewPayActivity, R.raw.s_4000)
                                            .playOnce()
                                    }
                                    "4100" -> {
                                        Constants_listData.CheckList.add("$stdName 선생님이 ${timeText}분에 출근하였습니다.")
                                        app.toast("출근하였습니다")
                                        MediaPlayer
                                            .create(this@NewPayActivity, R.raw.s_4100)
                                            .playOnce()
                                    }
                                    "5000" -> {
                                        Constants_listData.CheckList.add("$stdName 학생이 ${timeText}분에 하원하였습니다.")
                                        app.toast("하원하였습니다")
                                        MediaPlayer
                                            .create(this@NewPayActivity, R.raw.s_5000)
                                            .playOnce()
                                    }
                                    "5100" -> {
                                        Constants_listData.CheckList.add("$stdName 선생님이 ${timeText}분에 퇴근하였습니다.")
                                        app.toast("퇴근하였습니다")
                                        MediaPlayer
                                            .create(this@NewPayActivity, R.raw.s_5100)
                                            .playOnce()
                                    }
                                    "5501" -> {
                                        Constants_listData.CheckList.add(
                                            stdName + " 학생은 아직 수업이 끝나지 않았습니다.",
                                        )
                                        app.toast("아직 수업이 끝나지 않았습니다")
                                        MediaPlayer
                                            .create(this@NewPayActivity, R.raw.s_5501)
                                            .playOnce()
                                    }
                                    "6000" -> {
                                        Constants_listData.CheckList.add("기타 오류가 발생했습니다.")
                                        app.toast("기타 오류가 발생했습니다")
                                        MediaPlayer
                                            .create(this@NewPayActivity, R.raw.s_6000)
                                            .playOnce()
                                    }
                                    else -> {}
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A response that cannot be handled plays s_7000, the same sound as a
                            // transport failure in onFailure.
                            MediaPlayer
                                .create(this@NewPayActivity, R.raw.s_7000)
                                .playOnce()
                        }

                        viewModel.inputBarcode()
                    }

                    override fun onFailure(call: Call<CertCodeAttendDataClass>, t: Throwable) {
                        app.toast("잠시 후 다시 시도해주세요")
                        MediaPlayer
                            .create(this@NewPayActivity, R.raw.s_7000)
                            .playOnce()
                        Log.d("call attendance Fail :: ", t.message.toString())
                        viewModel.inputBarcode()
                    }
                },
            )
        } else {
            app.toast("통신 준비에 실패했습니다")
            viewModel.inputBarcode()
        }
    }
}
