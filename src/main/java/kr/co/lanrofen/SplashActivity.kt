/*
 * Shows the splash screen for at least two seconds and, once a SEND_REQUEST_NORMAL result arrives,
 * decides which VCAT kind the app uses before opening LoginActivity. onCreate reads the stored
 * selection, starts the timer, calls PayFunction.payRestart and loads the button sound. The timer
 * and the result handler each check the other's flag, isWaiting and nvcatResponsed, so whichever
 * of them finishes last opens the login screen. The handler reads the return code and response
 * text, may store PlusVCAT or NVCAT through the app, and toasts the outcome.
 */
package kr.co.lanrofen

import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import kr.co.lanrofen.Login.LoginActivity
import kr.co.lanrofen.Pay.PayFunction
import kr.co.lanrofen.models.NVCat
import kr.co.lanrofen.models.NiceCatKind
import kr.co.lanrofen.models.PlusVCatReceived
import kr.co.lanrofen.models.PlusVCatReturnCode

class SplashActivity : LanroFenActivity() {
    /**
     * Minimum time on the splash screen, in milliseconds.
     */
    private val SPLASH_TIME_OUT = 2000L

    // 어떤 VCat을 사용할 것인지
    private var catSelection: NiceCatKind? = null

    // 스플래시 대기 중 여부
    private var isWaiting = false
    /**
     * Set as soon as a SEND_REQUEST_NORMAL result arrives, whatever its outcome; the timer only
     * opens login when this is already true.
     */
    private var nvcatResponsed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        Constants_fun.removeBottomBar(this)

        catSelection = getApp().getCatSelection()

        setCount()
        PayFunction.payRestart(this)
        setButtonSound()
    }

    private fun setButtonSound() {
        // Up to six sounds can play at once on the music stream; btnSound keeps the sample id
        // returned by load for later playback.
        Constants_var.soundPool = SoundPool.Builder()
            .setMaxStreams(6)
            .setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
            .build()
        Constants_var.btnSound = Constants_var.soundPool.load(this,R.raw.btn_sound,1)
    }

    private fun setCount() {
        isWaiting = true

        // Posted on the main looper, the same thread that delivers onActivityResult, so the two
        // flags are read and written without races.
        Handler(Looper.getMainLooper()).postDelayed({
            isWaiting = false
            if (nvcatResponsed) {
                enterLoginActivity()
            }
        }, SPLASH_TIME_OUT)
    }

    private fun enterLoginActivity() {
        val login = Intent(this.applicationContext, LoginActivity::class.java)
        login.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(login)
        // Finishing the splash keeps back navigation from returning to it.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 6: NVCAT 일반 요청 코드
        if (requestCode == Constants_val.SEND_REQUEST_NORMAL) {
            // Marked before any parsing so the timer can move on even after a cancelled or failed
            // result.
            nvcatResponsed = true
            val isNullOrEmptyVCatSelection = (catSelection == null || "".equals(catSelection))
            val isAutoDetect = (catSelection == NiceCatKind.AUTO)
            val isUseNVCat = (catSelection == NiceCatKind.NVCAT)
            val isUsePlusVCat = (catSelection == NiceCatKind.PlusVCAT)

            // True for automatic detection: no stored selection or AUTO. With NVCAT or PlusVCAT
            // chosen it is false and that explicit choice drives the branches below.
            val detectedVCat = (isNullOrEmptyVCatSelection || isAutoDetect)    // true면 VCat 자동 감지

            val unkResponse = (data == null)
            // Without the extra, the code falls back to UNKNOWN_FAILURE's code; without any data,
            // unkResponse marks the reply as a non-response.
            val responseValue = data?.getIntExtra("NVCATRETURNCODE", NVCat.ReturnCodes.UNKNOWN_FAILURE.code)
            val responseMessage = data?.getStringExtra("NVCATRECVDATA")
            // Three states: true means the device answered, false means the reply was treated as a
            // failure, and null (cancel, other result codes or unknown return codes) leaves the
            // stored kind untouched.
            var responsed: Boolean? = null
            when(resultCode) {
                RESULT_OK -> {
                    Log.d("SEND_REQUEST_NORMAL", "요청 성공")
                    Log.d("NiceVCAT RETURNS", "[${responseValue}]\n${responseMessage}")

                    if (!unkResponse) {
                        when(responseValue) {
                            0 -> {
                                responsed = true
                                val responseLog = if (responseMessage != null)
                                    PlusVCatReceived.ResponseKind.parse(responseValue, responseMessage)
                                else null

                                if (responseLog != null) {
                                    // Any recognised return code means a +VCAT replied, so an AUTO
                                    // or NVCAT selection is switched to PlusVCAT. Example:
                                    // selection NVCAT with PV02 stores PlusVCAT and toasts that
                                    // this is not an NVCAT device.
                                    val matchedCode = responseLog.returnCodeMatch as PlusVCatReturnCode?
                                    if (matchedCode != null) {
                                        if (detectedVCat || isUseNVCat) {
                                            // 설정이 자동이면 +VCat으로 판단함
                                            getApp().setCatKind(NiceCatKind.PlusVCAT)
                                        }
                                        if (matchedCode == PlusVCatReturnCode.Value.PV02) {
                                            if (!detectedVCat && !isUseNVCat) {
                                                getApp().toast("+VCAT 연동: 정상")
                                            } else {
                                                getApp().toast((if (isUseNVCat) "NVCAT 사용 장비가 아닙니다\n" else "")
                                                        + "+VCAT으로 연동합니다")
                                            }
                                        } else if (matchedCode == PlusVCatReturnCode.Value.PV03) {
                                            getApp().toast(matchedCode.forUser)
                                        } else {
                                            getApp().toast(matchedCode.forExtraCase)
                                        }
                                    } else {
                                        getApp().toast("+VCAT 응답 코드 오류\n응답 코드: ${responseLog.returnCode}")
                                    }
                                } else {
                                    getApp().toast("+VCAT 응답 전문 오류 / NVCAT 요청 처리 이상 응답")
                                    // An unparseable reply becomes a failure, so the fallback
                                    // below can switch to NVCAT.
                                    responsed = false
                                }
                            }
                            1 -> {
                                responsed = false
                            }
                            // 99 counts as an answer, so the NVCAT fallback does not run even
                            // though the request failed.
                            99 -> {
                                responsed = true
                                getApp().toast("+VCAT 요청 실패 응답")
                            }
                            else -> {
                                getApp().toast("+VCAT 연동 확인 실패")
                            }
                        }
                    } else {
                        responsed = false
                    }
                }
                RESULT_CANCELED -> {
                    Log.d("SEND_REQUEST_NORMAL", "요청 실패")
                    getApp().toast("NVCAT 요청 취소 응답")
                }
                else -> {
                    Log.d("SEND_REQUEST_NORMAL", "기타 응답")
                    getApp().toast("NVCAT 연동 확인 실패")
                }
            }
            // The fallback applies only to automatic detection or a PlusVCAT selection; an NVCAT
            // selection is never overwritten here. Example: selection PlusVCAT with return code 1
            // stores NVCAT and toasts that this is not a +VCAT device.
            if (responsed == false && (detectedVCat || isUsePlusVCat)) {
                getApp().setCatKind(NiceCatKind.NVCAT)
                getApp().toast((if (isUsePlusVCat) "+VCAT 사용 장비가 아닙니다\n" else "") + "NVCAT으로 연동합니다")
            }

            // If the timer is still running, it opens login when it fires, because nvcatResponsed
            // is already true.
            if (!isWaiting) {
                enterLoginActivity()
            }
        }
    }

    /**
     * The empty override swallows the back key, so the user cannot leave before the login screen
     * opens.
     */
    override fun onBackPressed() {
    } // Block Key.
}
