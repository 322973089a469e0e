/*
 * Holds app-wide state for the process. At startup it records a first-launch time, seeds the
 * product and model names from the device model, and opens the ObjectBox store, wiping and
 * rebuilding the store if the schema does not match. Two private SharedPreferences files back the
 * typed getters and setters: one holds login ID, password and auto-login, and the other holds
 * general settings. The effective cat kind merges an in-memory detected value with a persisted
 * selection. The device-model helpers map Build.MODEL to product names, model names and
 * orientation rules.
 */
package kr.co.lanrofen

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import io.objectbox.BoxStore
import io.objectbox.exception.DbSchemaException
import java.io.File
import kr.co.lanrofen.models.NiceCatKind
import kr.co.lanrofen.terminal.MyObjectBox

class LanroFenApplication : Application() {
    /**
     * Assigned only in onCreate, so reading it before the application is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boxStore: BoxStore
        private set

    /**
     * Kept only in memory and lost when the process restarts; when non-null it overrides the
     * persisted selection in getCatKind.
     */
    var catDetected: NiceCatKind? = null
    var isTestServer: Boolean = false

    val loginSP by lazy { getSP("shared_autologin") }
    val sp by lazy { getSP() }

    override fun onCreate() {
        super.onCreate()

        // A missing key reads back as the 0 default, so the timestamp is written on the first
        // launch only and later launches keep the original value.
        if (posEstablished == 0L) {
            setLongSP(POS_ESTABLISHED, System.currentTimeMillis())
        }

        // Seeded only when the key is absent. Writing null through setProductName or
        // setExternalModelName removes the key, so the derived name is seeded again on the next
        // launch.
        if (getProductName() == null) {
            setProductName(getExtProductName())
        }

        if (getExternalModelName() == null) {
            setExternalModelName(getExtModelName())
        }

        /*
        objectbox 스키마 에러 시 app 데이터 폴더 내의 objectbox 폴더 삭제하고 객체 박스 재생성.
         */
        try {
            boxStore = MyObjectBox.builder()
                .androidContext(this)
                .build()
        } catch (e: DbSchemaException) {
            // Only a schema mismatch is handled here. Every file under
            // filesDir/objectbox/objectbox is deleted, so all stored entities are lost before the
            // second build. A failure in that second build propagates and crashes startup.
            val boxObjectFilePath = File(filesDir,
                "objectbox${File.separator}objectbox")
            BoxStore.deleteAllFiles(boxObjectFilePath)
            boxStore = MyObjectBox.builder()
                .androidContext(this)
                .build()
        }
    }

    fun restart() {
        // The restart task clears the activity stack, and exit(0) kills the process so onCreate
        // runs again on the next start. If no launch intent exists, only a toast is shown and the
        // process keeps running.
        val intent = packageManager.getLaunchIntentForPackage(packageName)

        intent?.let {
            val componentName = it.component
            val mainIntent = Intent.makeRestartActivityTask(componentName)
            mainIntent.`package` = this.packageName
            startActivity(mainIntent)
            Runtime.getRuntime().exit(0)
        } ?: run {
            toast("Application restart failed")
        }
    }

    fun toast(message: String, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(this, message, duration).show()
    }

    fun toast(@StringRes resInt: Int, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(this, resInt, duration).show()
    }

    @get:SuppressLint("HardwareIds")
    val ssaid: String? get() {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getSP(name: String = MANGO_POS_APP_SETTINGS): SharedPreferences {
        return getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getEditLoginSP(): SharedPreferences.Editor {
        return loginSP.edit()
    }

    /**
     * Returns def when the key is absent; the elvis operator only guards the platform-typed
     * nullable result.
     */
    fun getLoginSP(key: String, def: String = ""): String {
        return loginSP.getString(key, def) ?: ""
    }

    /**
     * commit writes synchronously and returns whether the write succeeded. Passing a null value
     * removes the key, so setLoginId() or setLoginPw() with no argument erases the stored value.
     */
    fun setLoginSP(key: String, value: String?): Boolean {
        return getEditLoginSP().putString(key, value).commit()
    }

    fun getLoginId(): String {
        return getLoginSP(ID)
    }

    fun getLoginPw(): String {
        return getLoginSP(PW)
    }

    fun getLoginAuto(): Boolean {
        return loginSP.getBoolean(AUTO_LOGIN, false)
    }

    fun setLoginId(id: String? = null): Boolean {
        return setLoginSP(ID, id)
    }

    fun setLoginPw(pw: String? = null): Boolean {
        return setLoginSP(PW, pw)
    }

    /**
     * A null argument removes the flag instead of storing false; getLoginAuto then falls back to
     * false anyway.
     */
    fun setLoginAuto(auto: Boolean? = null): Boolean {
        val ed = getEditLoginSP()

        auto?.let {
            ed.putBoolean(AUTO_LOGIN, it)
        } ?: ed.remove(AUTO_LOGIN)

        return ed.commit()
    }

    fun clearLoginId(): Boolean {
        return getEditLoginSP().remove(ID).commit()
    }

    fun clearLoginPw(): Boolean {
        return getEditLoginSP().remove(PW).commit()
    }

    fun clearLoginAuto(): Boolean {
        return getEditLoginSP().remove(AUTO_LOGIN).commit()
    }

    /**
     * Only non-null arguments are written, and apply saves asynchronously, so no result is
     * returned. Nothing is written when all three arguments are null.
     */
    fun setLoginRemind(id: String? = null, pw: String? = null, autoLogin: Boolean? = null) {
        if (id == null && pw == null && autoLogin == null) {
            return
        }

        getEditLoginSP().also {
            id?.let { s -> it.putString(ID, s) }
            pw?.let { s -> it.putString(PW, s) }
            autoLogin?.let { b -> it.putBoolean(AUTO_LOGIN, b) }
            it.apply()
        }
    }

    /**
     * ID and PW survive; only the auto-login flag is dropped, and only when a password is stored
     * or auto-login is on. The test-server flag is reset in memory.
     */
    fun clearLoginState() {
        isTestServer = false
        if (getLoginPw().isNotEmpty() || getLoginAuto()) {
            getEditLoginSP().also {
                it.remove(AUTO_LOGIN)
                it.commit()
            }
        }
    }

    /**
     * Wipes the entire login file, including the stored ID.
     */
    fun clearLoginRemind() {
        getEditLoginSP().also {
            it.clear()
            it.apply()
        }
    }

    fun getEditSP(): SharedPreferences.Editor {
        return sp.edit()
    }

    fun setStrSP(key: String, value: String?): Boolean {
        return getEditSP().putString(key, value).commit()
    }

    fun setIntSP(key: String, value: Int): Boolean {
        return getEditSP().putInt(key, value).commit()
    }

    fun setLongSP(key: String, value: Long): Boolean {
        return getEditSP().putLong(key, value).commit()
    }

    fun setBoolSP(key: String, value: Boolean): Boolean {
        return getEditSP().putBoolean(key, value).commit()
    }

    fun getStrSP(key: String, def: String? = null): String? {
        return sp.getString(key, def)
    }

    fun getIntSP(key: String, def: Int = 0): Int {
        return sp.getInt(key, def)
    }

    fun getLongSP(key: String, def: Long = 0L): Long {
        return sp.getLong(key, def)
    }

    fun getBoolSP(key: String, def: Boolean = false): Boolean {
        return sp.getBoolean(key, def)
    }

    fun getCatSelection(): NiceCatKind? {
        return getStrSP(NICE_CAT_KIND)?.let { NiceCatKind.parse(it) }
    }

    fun setCatSelection(kind: NiceCatKind?) {
        // A null kind is stored as an empty string rather than removing the key, so
        // getCatSelection passes that string to NiceCatKind.parse instead of returning null.
        setStrSP(NICE_CAT_KIND, kind?.toString() ?: "")
    }

    fun getCatKind(): NiceCatKind? {
        return catDetected ?: getCatSelection()
    }

    /**
     * The first kind ever reported becomes the persisted selection; after that, reports change
     * only catDetected. For example, with AUTO stored, setCatKind(NVCAT) makes getCatKind return
     * NVCAT while isAutoDetectVCat stays true.
     */
    fun setCatKind(value: NiceCatKind?) {
        if (getCatSelection() == null) {
            setCatSelection(value)
        } else {
            catDetected = value
        }
    }

    fun isAutoDetectVCat(): Boolean {
        return getCatSelection() == NiceCatKind.AUTO
    }

    fun isPlusVCat(): Boolean {
        return getCatKind() == NiceCatKind.PlusVCAT
    }

    fun isNVCat(): Boolean {
        return getCatKind() == NiceCatKind.NVCAT
    }

    /**
     * Milliseconds since the epoch, taken at the first launch; it reads 0 until onCreate writes
     * it.
     */
    val posEstablished: Long get() {
        return getLongSP(POS_ESTABLISHED)
    }

    fun getProductName(): String? {
        return getStrSP(PRODUCT_NAME)
    }

    fun setProductName(value: String?) {
        setStrSP(PRODUCT_NAME, value)
    }

    fun getExternalModelName(): String? {
        return getStrSP(EXTERNAL_MODEL_NAME)
    }

    fun setExternalModelName(value: String?) {
        setStrSP(EXTERNAL_MODEL_NAME, value)
    }

    fun getDebugMode(): Boolean {
        return getBoolSP(DEBUG_MODE)
    }

    fun setDebugMode(value: Boolean) {
        setBoolSP(DEBUG_MODE, value)
    }

    var screenOrientation: Int
        get() {
            // Falls back to ACTIVITY_ORIENTATION_AUTO when no orientation has been saved.
            return getIntSP(SCREEN_ORIENTATION, ACTIVITY_ORIENTATION_AUTO)
        }
        set(value) {
            setIntSP(SCREEN_ORIENTATION, value)
        }

    fun getOpPassword(): String {
        // Falls back to DEFAULT_OP_PASSWORD until a password is saved.
        return getStrSP(OP_PASSWORD) ?: DEFAULT_OP_PASSWORD
    }

    fun setOpPassword(value: String) {
        setStrSP(OP_PASSWORD, value)
    }

    fun getHideAttendLog(): Boolean {
        return getBoolSP(HIDE_ATTEND_LOG)
    }

    fun setHideAttendLog(value: Boolean) {
        setBoolSP(HIDE_ATTEND_LOG, value)
    }

    fun getTerminalUiMode(): String {
        // Falls back to "dumb" when no UI mode has been saved.
        return getStrSP(TERMINAL_UI_MODE) ?: "dumb"
    }

    fun setTerminalUiMode(value: String) {
        setStrSP(TERMINAL_UI_MODE, value)
    }

    fun getTerminalLatestCreditAuthResponse(): String? {
        return getStrSP(TERMINAL_LATEST_CREDIT_AUTH_RESPONSE)
    }

    fun setTerminalLatestCreditAuthResponse(value: String?) {
        setStrSP(TERMINAL_LATEST_CREDIT_AUTH_RESPONSE, value)
    }

    fun getTerminalLatestCashReceiptApprovalResponse(): String? {
        return getStrSP(TERMINAL_LATEST_CASH_RECEIPT_APPROVAL_RESPONSE)
    }

    fun setTerminalLatestCashReceiptApprovalResponse(value: String?) {
        setStrSP(TERMINAL_LATEST_CASH_RECEIPT_APPROVAL_RESPONSE, value)
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    fun getExtProductName(): String {
        // If Build.MODEL is "R10D", this returns the tablet product name and getExtModelName
        // returns "NTP-10". "NMP-10" gets its own names, and any other model is echoed unchanged.
        return when (getDeviceModel()) {
            NTP_10 -> "망고포스 (태블릿)"
            NMP_10 -> "망고포스 플러스"
            else -> getDeviceModel()
        }
    }

    fun getExtModelName(): String {
        return when (getDeviceModel()) {
            NTP_10 -> NTP_10_EXTERNAL
            NMP_10 -> NMP_10
            else -> getDeviceModel()
        }
    }

    /**
     * Returns a NiceCatKind for the two known models, but returns the model String for any other
     * device, so callers must check the type before using the result.
     */
    fun getVCatType(): Any {
        return when (getDeviceModel()) {
            NTP_10 -> NiceCatKind.NVCAT
            NMP_10 -> NiceCatKind.PlusVCAT
            else -> getDeviceModel()
        }
    }

    /**
     * All three orientation flags depend only on whether the device is NMP_10. On that model, the
     * first two are false and isCrossedOrientation is true.
     */
    val isSensibleScreenOrientation: Boolean get() {
        return getDeviceModel() != NMP_10
    }

    val isAssignableScreenOrientation: Boolean get() {
        return getDeviceModel() != NMP_10
    }


    val isCrossedOrientation: Boolean get() {
        return getDeviceModel() == NMP_10
    }

    fun isCameraAvailable(): Boolean {
        // True when some installed activity can handle an image-capture intent.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null
    }

    companion object {

        const val SCREEN_ORIENTATION = "ScreenOrientation"

        const val MANGO_POS_APP_SETTINGS = "LanroFenAppSettings"

        const val ID = "ID"
        const val PW = "PW"
        const val AUTO_LOGIN = "AutoLogin"

        const val NICE_CAT_KIND = "NiceCatKind"

        const val POS_ESTABLISHED = "PosEstablished"

        const val PRODUCT_NAME = "ProductName"
        const val EXTERNAL_MODEL_NAME = "ExternalModelName"

        /**
         * This holds the raw Build.MODEL value that is matched in the when blocks, while
         * NTP_10_EXTERNAL is the model name that gets reported.
         */
        const val NTP_10 = "R10D"
        const val NMP_10 = "NMP-10"
        const val NTP_10_EXTERNAL = "NTP-10"

        const val DEBUG_MODE = "DebugMode"

        /**
         * These values are stored through screenOrientation, and AUTO is its default.
         */
        const val ACTIVITY_ORIENTATION_HORIZONTAL = 6
        const val ACTIVITY_ORIENTATION_VERTICAL = 7
        const val ACTIVITY_ORIENTATION_AUTO = 4

        const val OP_PASSWORD = "OpPassword"
        const val DEFAULT_OP_PASSWORD = "00000"

        const val HIDE_ATTEND_LOG = "HideAttendLog"

        const val TERMINAL_UI_MODE = "TerminalUiMode"
        const val TERMINAL_LATEST_CREDIT_AUTH_RESPONSE = "TerminalLatestCreditAuthResponse"
        const val TERMINAL_LATEST_CASH_RECEIPT_APPROVAL_RESPONSE = "TerminalLatestCashReceiptApprovalResponse"
    }
}
