/*
 * Launches the payment terminal app for each request map the view model emits, after logging the
 * parsed request as JSON. The map's screen-mode entry becomes the intent action and its data entry
 * becomes the extra. Any failure to build or launch the intent is reported with the code step plus
 * N003.
 */
package kr.co.lanrofen.newpay

import android.content.Intent
import android.util.Log

import kr.co.lanrofen.models.PlusVCat
import kr.co.lanrofen.models.PlusVCatRequest

/**
 * 결제 TR 실행
 */
internal suspend fun NewPayActivity.observeRequestEvents() {
    viewModel.requestEvent.collect { trMap ->
        viewModel.log = PlusVCatRequest.parse(trMap).json()

        runCatching {
            val intent = Intent().apply {
                action = trMap[PlusVCat.Header.SCREEN_MODE]
                putExtra("NEWNVCATSENDDATA", trMap[PlusVCat.Header.DATA])
                type = "text/plain"
                Log.d("sendNvcatTransListener", "send : ${trMap[PlusVCat.Header.DATA]}")
            }
            resultLauncher.launch(intent)
        }.onFailure { e ->
            Log.d(TAG, "sendNvcatTransListener: $e")
            onTerminalResultMissing(
                type = "error",
                code = "${step}N003",
                message = "결제 단말 앱을 열지 못했습니다."
            )
        }
    }
}
