/*
 * Sends a digital receipt for the record, passing a lambda that starts delayedRecordSync in a new
 * Default-dispatcher coroutine.
 */
package kr.co.lanrofen.terminal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun TerminalActivity.syncAndSendDigitalReceiptRecord(record: PaymentRecord) {
    sendDigitalReceipt(record) {
        CoroutineScope(Dispatchers.Default).launch {
            delayedRecordSync()
        }
    }
}
