/*
 * Handles the server's reply to a SavePosTerminal sync for one PaymentRecord. It writes the
 * outcome onto that record, saves it through the activity's recordBox, and then notifies the
 * caller. A body resultCode of "0000" is treated as success, a null code as a server failure and
 * any other code as a process failure; a call that throws goes to onFailure. Each path calls
 * onSuccess or the failure callback, then onFinished. It also copies the message into the view
 * model's log that matches the activity's terminal type.
 */
package kr.co.lanrofen.terminal

import android.util.Log

import java.util.Date

import kr.co.lanrofen.Retrofit.DataClass.SavePosTerminal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All three callbacks receive the same record instance, after it has been saved.
 */
class SyncRequestCallback(
    private val record: PaymentRecord,
    private val logTag: String,
    private val activity: TerminalActivity,
    private val onFinished: (data: PaymentRecord) -> Unit,
    private val onSuccess: (data: PaymentRecord) -> Unit,
    private val onFailure: (data: PaymentRecord, key: String, message: String) -> Unit
) : Callback<SavePosTerminal> {

    override fun onResponse(
        call: Call<SavePosTerminal>,
        response: Response<SavePosTerminal>
    ) {
        val responseMessage: String
        // A null resultCode covers both a missing body, such as on a non-2xx response, and a body
        // whose resultCode is null.
        when (response.body()?.resultCode) {
            "0000" -> {
                responseMessage = response.body()?.run {
                    "Success for sync - id: ${record.id}, PPRSCode: $pprsCode\n$resultMessage"
                }!!

                record.run {
                    // On a test server the record gets a failure-style note instead of being
                    // cleared, and lastSynced and pprsCode stay unchanged.
                    if(activity.app.isTestServer) {
                        syncFailedWhen = Date()
                        syncFailedBy = "테스트 동기화됨"
                        syncFailedMessage = "테스트 서버로 전송됨"
                    } else {
                        syncFailedWhen = null
                        syncFailedBy = null
                        syncFailedMessage = null

                        // After a real sync, lastSynced and lastUpdated hold the same value.
                        lastSynced = lastUpdated
                        pprsCode = response.body()?.pprsCode
                    }
                }.also {activity.recordBox.put(record)}

                onSuccess(record)
            }
            null -> {
                responseMessage = "Server Failure for sync - id: ${record.id}, PPRSCode: ${record.pprsCode}" +
                        "\n" + (response.message() ?: response.toString())

                record.run {
                    syncFailedWhen = Date()
                    // The HTTP status becomes the failure key, so a 500 status gives "500".
                    syncFailedBy = response.code().toString()
                    syncFailedMessage = response.message()
                }.also {activity.recordBox.put(record)}

                onFailure(record, response.code().toString(), response.message())
            }
            else -> {
                responseMessage = response.body()?.run {
                    "Process Failure for sync - id: ${record.id}, PPRSCode: ${record.pprsCode}\n$resultMessage"
                }!!

                record.run {
                    syncFailedWhen = Date()
                    syncFailedBy = response.body()?.resultCode
                    syncFailedMessage = response.body()?.resultMessage
                }.also {activity.recordBox.put(record)}

                onFailure(record, response.body()?.resultCode!!, response.body()?.resultMessage!!)
            }
        }
        Log.d(logTag, responseMessage)
        // Only one log target is set; an activity that is neither NVCat nor PlusVCat gets only the
        // Logcat line.
        if (activity.isNVCat()) {
            ":: PosTerminal/SavePosTerminal :: $responseMessage".also {
                activity.paymentViewModel.log = it
            }
        } else if (activity.isPlusVCat()) {
            ":: PosTerminal/SavePosTerminal :: $responseMessage".also {
                activity.newPayViewModel.log = it
            }
        }
        onFinished(record)
    }

    override fun onFailure(call: Call<SavePosTerminal>, t: Throwable) {
        t.printStackTrace()

        val logMessage = "Communication Failure for sync - id: ${record.id}\n, PPRSCode: ${record.pprsCode}\n${t.message}"
        val systemMessage = ":: PosTerminal/SavePosTerminal :: $logMessage"

        Log.d(logTag, logMessage)

        // Host text is stripped from the exception message; a null message appends the literal
        // "null".
        val message = "인터넷 연결이 불안정하여 동기화에 실패했습니다\n${
            t.message?.replace("backend.", "")?.replace("203.0.113.10", " ")
        }"
        record.run {
            syncFailedWhen = Date()
            syncFailedBy = "통신오류"
            syncFailedMessage = message
        }.also {activity.recordBox.put(record)}

        // Unlike in onResponse, both callbacks run here before the view-model log is written.
        onFailure(record, "통신오류", message)
        onFinished(record)

        if (activity.isNVCat()) {
            activity.paymentViewModel.log = systemMessage
            return
        }
        if (activity.isPlusVCat()) {
            activity.newPayViewModel.log = systemMessage
        }
    }
}
