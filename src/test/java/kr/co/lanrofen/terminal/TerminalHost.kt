package kr.co.lanrofen.terminal

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import kr.co.lanrofen.Constants_listData
import kr.co.lanrofen.Host
import kr.co.lanrofen.Retrofit.RetrofitClient
import kr.co.lanrofen.models.NiceCatKind
import org.robolectric.shadows.ShadowLooper
import stubs.api.AcademyApiServer
import stubs.vcat.VCatHost
import stubs.vcat.VCatStandIn

/** What the terminal-screen tests share: a logged-in session, the screen as MainActivity opens it, its pages and pads. */
object TerminalHost {
    lateinit var server: AcademyApiServer

    /** Logs in as admin (the session the login screen leaves), picks the terminal kind and opens the terminal screen. */
    fun open(kind: String): TerminalActivity {
        server = Host.server()
        VCatStandIn.kind = kind
        Host.app().setCatSelection(if (kind == "+VCAT") NiceCatKind.PlusVCAT else NiceCatKind.NVCAT)
        val login = JsonObject().apply { addProperty("LoginID", "admin"); addProperty("LoginPW", "admin1234") }
        RetrofitClient.getInstance()
        Constants_listData.LoginDataList = RetrofitClient.getRetrofitInterface(Host.app()).callLogin(login).execute().body()
        return start()
    }

    /** The terminal screen opened with the Intent MainActivity's tile builds. */
    fun start(): TerminalActivity {
        val intent = Intent(Host.app(), TerminalActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return Host.open(TerminalActivity::class.java, intent).also { settle(it) { true } }
    }

    /** Runs the main looper and its clock, hands terminal requests to the stand-in, until the condition holds. */
    fun settle(t: TerminalActivity, condition: () -> Boolean) {
        Host.waitFor {
            VCatHost.answerAll(t)
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            condition()
        }
    }

    /** Until the single payment is stored, synced and its first digital receipts sent. */
    fun settlePaid(t: TerminalActivity): PaymentRecord {
        settle(t) { t.recordBox.all.singleOrNull()?.run { isSynced && initialDigitalReceiptSentForCustomer && initialDigitalReceiptSentForClassOrg } == true }
        return t.recordBox.all.single()
    }

    /** Presses the number pad's keys for the digits. */
    fun press(t: TerminalActivity, digits: String) = with(t.binding) {
        val keys = listOf(btnNo0, btnNo1, btnNo2, btnNo3, btnNo4, btnNo5, btnNo6, btnNo7, btnNo8, btnNo9)
        digits.forEach { keys[it - '0'].performClick() }
    }

    /** Presses the keypad's keys (phone number, specifier number). */
    fun key(t: TerminalActivity, digits: String) = with(t.binding) {
        val keys = listOf(keyNo0, keyNo1, keyNo2, keyNo3, keyNo4, keyNo5, keyNo6, keyNo7, keyNo8, keyNo9)
        digits.forEach { keys[it - '0'].performClick() }
    }

    inline fun <reified F : Fragment> page(t: TerminalActivity): F =
        t.supportFragmentManager.fragments.filterIsInstance<F>().single()

    fun <V : View> Fragment.view(id: Int): V = requireView().findViewById<V>(id)!!

    /** A credit approval as the NVCAT app answers it (FS-separated columns). */
    fun nvcatReply(head: String, code: String, approvalNo: String, approvalDT: String, amount: String = "15000"): String {
        val r = Array(30) { "" }
        r[0] = head; r[1] = "10"; r[2] = code; r[3] = amount; r[4] = "1363"; r[5] = "0"; r[6] = "03"
        r[7] = approvalNo; r[8] = approvalDT; r[9] = "01"; r[10] = "NICE카드"; r[11] = "01"; r[12] = "NICE카드"
        r[14] = "0000000000"; r[16] = if (code == "0000") "정상승인" else "거래거절"; r[17] = "941012******1234"; r[18] = "0"
        return r.joinToString("\u001c") + "\u001c"
    }

    fun reset() {
        VCatStandIn.kind = "NVCAT"
        VCatStandIn.refuse = null
        VCatStandIn.printed = null
        if (::server.isInitialized) server.down = false
    }
}
