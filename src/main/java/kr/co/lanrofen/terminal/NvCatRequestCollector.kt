/*
 * Turns each emitted NVCatRequest into an Intent for the terminal app and launches it through the
 * activity's paymentResultLauncher. Before the launch, it stores the request as the activity's
 * current one and puts a log text on paymentViewModel, so the result handler can see what was
 * sent.
 */
package kr.co.lanrofen.terminal

import android.content.Intent
import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import kr.co.lanrofen.models.NVCatRequest

internal class NvCatRequestCollector(
    private val activity: TerminalActivity,
) : FlowCollector<NVCatRequest> {
    override suspend fun emit(value: NVCatRequest) {
        activity.run {
            // The log is pretty-printed JSON of forJson when that is set, otherwise the raw data
            // string.
            paymentViewModel.log = value.forJson?.let { prettyGson.toJson(it) } ?: value.data
            currentPaymentRequest = value
            // Any exception is logged, ends the loading and is told to the user; later emissions
            // are still collected.
            val result = runCatching {
                val intent = Intent().apply {
                    action = "NICEVCAT"
                    putExtra("NVCATSENDDATA", value.data)
                    type = "text/plain"
                }
                // Only the three environment-setting commands add KEY and VALUE extras, each VALUE
                // typed to match its command; any other data value is sent with NVCATSENDDATA
                // alone.
                when (value.data) {
                    "SETENVSTRING" -> {
                        intent.putExtra("KEY", value.envKey)
                        intent.putExtra("VALUE", value.envValueString)
                    }

                    "SETENVINT" -> {
                        intent.putExtra("KEY", value.envKey)
                        intent.putExtra("VALUE", value.envValueInt)
                    }

                    "SETENVBOOL" -> {
                        intent.putExtra("KEY", value.envKey)
                        intent.putExtra("VALUE", value.envValueBoolean)
                    }
                }

                Log.d("sendNvcatTransListener", "send : ${value.data}")
                paymentResultLauncher.launch(intent)
            }
            result.onFailure {
                Log.d(TAG, "sendNvcatTransListener: $it")
                it.printStackTrace()
                paymentViewModel.finishLoading()
                app.toast("결제 단말 앱을 열지 못했습니다.")
            }
        }
    }
}
