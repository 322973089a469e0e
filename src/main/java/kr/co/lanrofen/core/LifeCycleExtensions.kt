package kr.co.lanrofen.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The block restarts each time the activity reaches STARTED and is cancelled on stop, so it must
 * tolerate re-running.
 */
fun AppCompatActivity.repeatOnStarted(
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        // lifecycleScope 를 사용하기 때문에 해당 LifecycleOwner 가 소멸되면 자동으로 취소 처리됨
        // 시작된 시점부터 중지되는 시점까지 실행하도록 설정
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
