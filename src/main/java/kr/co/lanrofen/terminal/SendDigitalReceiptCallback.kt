/*
 * Handles the server reply to a digital receipt request for one payment record, sent either to the
 * customer or to the teacher side. A "0000" result code counts as success, a missing body or code
 * as a server failure, anything else as a process failure, and transport errors land in onFailure.
 * Only teacher calls report back through onSuccess, onFailure and onFinished, while customer calls
 * only launch activity notifications on the main dispatcher. Every outcome is logged to Logcat
 * and, by terminal type, to one view model's log.
 */
package kr.co.lanrofen.terminal

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.lanrofen.Retrofit.DataClass.CommonResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * forCustomer selects the path: when true, only the activity's customer notifications run and none
 * of the three callbacks fire.
 */
class SendDigitalReceiptCallback(
    private val record: PaymentRecord,
    private val forCustomer: Boolean, // Distinguish between teacher and customer callbacks
    private val activity: TerminalActivity,
    private val onSuccess: (PaymentRecord) -> Unit,
    private val onFailure: (PaymentRecord, String) -> Unit,
    private val logTag: String,
    private val onFinished: (PaymentRecord) -> Unit
) : Callback<CommonResult> {
    override fun onResponse(call: Call<CommonResult>, response: Response<CommonResult>) {
        val body = response.body()
        val logString: String
        val logStringToDisplay: String

        when {
            // Success needs a non-null body whose resultCode is exactly "0000"; body is smart-cast
            // non-null inside this branch.
            body?.resultCode == "0000" -> {
                logString = "Success - id: ${record.id}, PPRSCode: ${record.pprsCode}\n${body.resultMessage}"
                logStringToDisplay = ":: PosTerminal/SendDigitalReceipt :: $logString"

                if (forCustomer) {
                    // The sent flag is set and the record saved only on the first success, so
                    // repeated sends do not write the record again.
                    if (!record.initialDigitalReceiptSentForCustomer) {
                        record.initialDigitalReceiptSentForCustomer = true
                        activity.recordBox.put(record)
                    }
                    // The customer notification runs in a new main-dispatcher scope and is not
                    // awaited before logging continues.
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.sendDigitalReceiptSuccessForCustomer()
                    }
                } else {
                    if (!record.initialDigitalReceiptSentForClassOrg) {
                        record.initialDigitalReceiptSentForClassOrg = true
                        activity.recordBox.put(record)
                    }
                }
                // Call onSuccess only if not a customer call
                if (!forCustomer) {
                    onSuccess(record)
                }
            }
            // Reached when the body or its resultCode is null, for example an HTTP error response
            // that Retrofit leaves without a parsed body.
            body?.resultCode == null -> {
                val recipientType = if (forCustomer) " for customer" else " for teacher"
                logString = "Server Failure Sending digital receipt$recipientType - id: ${record.id}, PPRSCode: ${record.pprsCode}\n${response.message() ?: response.toString()}"
                logStringToDisplay = ":: PosTerminal/SendDigitalReceipt :: $logString"

                if(forCustomer) {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.sendDigitalReceiptServerFailureForCustomer()
                    }
                }

                // Call onFailure only if it's not a customer-specific error toast,
                // or for teacher-specific errors.
                if (!forCustomer) {
                    onFailure(record, response.message() ?: "서버 오류로 전자영수증 발송에 실패했습니다")
                }
            }
            else -> { // body.resultCode != "0000"
                // Reached only with a non-null body carrying a resultCode other than "0000".
                val recipientType = if (forCustomer) " for customer" else " for teacher"
                logString = "Process Failure Sending digital receipt$recipientType - id: ${record.id}, PPRSCode: ${record.pprsCode}\n${body?.resultMessage}"
                logStringToDisplay = ":: PosTerminal/SendDigitalReceipt :: $logString"

                if(forCustomer) {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.sendDigitalReceiptFailureToast(body)
                    }
                }

                // Call onFailure only if it's not a customer-specific error toast,
                // or for teacher-specific errors.
                if (!forCustomer) {
                    onFailure(record, body?.resultMessage ?: "기타 오류로 전자영수증 발송에 실패했습니다")
                }
            }
        }
        Log.d(logTag, logString)

        // The display log goes to the view model matching the terminal type; when neither check
        // matches, only Logcat receives it.
        if (activity.isNVCat()) {
            activity.paymentViewModel.log = logStringToDisplay
        } else if (activity.isPlusVCat()) {
            activity.newPayViewModel.log = logStringToDisplay
        }

        // For teacher calls onFinished always runs last, after onSuccess or onFailure.
        if (!forCustomer) {
            onFinished(record)
        }
    }

    /**
     * Retrofit calls this on network errors or exceptions while building the request or handling
     * the response, so no server body exists here.
     */
    override fun onFailure(call: Call<CommonResult>, t: Throwable) {
        t.printStackTrace()
        val recipientType = if (forCustomer) " for customer" else " for teacher"
        val logStr = "Communication Failure Sending digital receipt$recipientType - id: ${record.id}, PPRSCode: ${record.pprsCode}\n${t.message}"
        val logStrToDisplay = ":: PosTerminal/SendDigitalReceipt :: $logStr"

        if(forCustomer) {
            CoroutineScope(Dispatchers.Main).launch {
                activity.sendDigitalReceiptCommunicationFailureForCustomer()
            }
        }

        Log.d(logTag, logStr)
        if (activity.isNVCat()) {
            activity.paymentViewModel.log = logStrToDisplay
        } else if (activity.isPlusVCat()) {
            activity.newPayViewModel.log = logStrToDisplay
        }

        // As in onResponse, only teacher calls reach onFailure and onFinished, in that order.
        if (!forCustomer) {
            // Strip the server host from the message shown to the user
            onFailure(record, "통신오류로 전자영수증 발송에 실패했습니다\n${t.message?.replace("payserver.", "")
                ?.replace("203.0.113.10", " ")}")
            onFinished(record) // Also call onFinished in case of communication failure
        }
    }
}
