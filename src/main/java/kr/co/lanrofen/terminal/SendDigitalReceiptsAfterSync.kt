/*
 * Once the records needing a first digital receipt are synced, sends a receipt for each record,
 * 250 ms apart.
 */
package kr.co.lanrofen.terminal

import android.os.SystemClock

fun TerminalActivity.sendDigitalReceiptsAfterSync() {
    syncRequiredRecordsForInitialDigitalReceipt { records, results ->
        for (record in records) {
            sendDigitalReceipt(record, null)
            SystemClock.sleep(250L)
        }
    }
}
