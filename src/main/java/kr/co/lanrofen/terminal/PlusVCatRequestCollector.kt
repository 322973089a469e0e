/*
 * Parses each emitted header map into a PlusVCatRequest and keeps it, with its JSON as the log, as
 * the activity's current request. It then launches an Intent built from the same map through
 * newPayResultLauncher.
 */
package kr.co.lanrofen.terminal

import android.content.Intent
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import kr.co.lanrofen.models.PlusVCat
import kr.co.lanrofen.models.PlusVCatRequest

internal class PlusVCatRequestCollector(
    private val activity: TerminalActivity,
    private val scope: CoroutineScope,
) : FlowCollector<Map<String, String>> {
    override suspend fun emit(value: Map<String, String>) {
        activity.run {
            // Parsing runs outside runCatching, so an exception from parse reaches the collecting
            // coroutine without any toast.
            PlusVCatRequest.parse(value).let {
                newPayViewModel.log = it.json()
                currentNewPayRequest = it
            }

            val result = runCatching {
                val intent = Intent().apply {
                    // The action comes from the SCREEN_MODE header, so the map decides which
                    // activity answers; a missing key leaves the action null.
                    action = value[PlusVCat.Header.SCREEN_MODE]
                    putExtra("NEWNVCATSENDDATA", value[PlusVCat.Header.DATA])
                    type = "text/plain"
                }
                Log.d("sendNvcatTransListener", "send : ${value[PlusVCat.Header.DATA]}")
                newPayResultLauncher.launch(intent)
            }
            // A launch that fails (no terminal app, no action) ends the loading and tells the user;
            // collection continues.
            result.onFailure {
                Log.d(TAG, "sendNvcatTransListener: $it")
                newPayViewModel.finishLoading()
                app.toast("결제 단말 앱을 열지 못했습니다.")
            }
        }
    }
}
