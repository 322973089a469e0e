/*
 * Waits two seconds, blocking the current thread, then runs recordSyncBatch.
 */
package kr.co.lanrofen.terminal

import android.os.SystemClock

suspend fun TerminalActivity.delayedRecordSync() {
    SystemClock.sleep(2000)
    recordSyncBatch()
}
