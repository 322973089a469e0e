/*
 * Runs a camera screen that reads QR or Code 39 codes and records attendance for each one by
 * making two server calls in a row. Each decoded code pauses the scanner and goes to
 * callStudentInfo, which looks the code up. On result "0000" it stores the returned student fields
 * and passes the same code to callAttendance. callAttendance turns the server's result code into a
 * line added to Constants_listData.CheckList, a toast and a matching raw sound in mp. Every
 * handled response branch resumes the scanner, so only one code is processed at a time; onPause
 * and onResume also pause and resume the camera with the activity.
 */
package kr.co.lanrofen.Check

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.camera.CameraSettings
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import kr.co.lanrofen.Constants_fun
import kr.co.lanrofen.Constants_listData
import kr.co.lanrofen.LanroFenActivity
import kr.co.lanrofen.Pay.BillActivity
import kr.co.lanrofen.R
import kr.co.lanrofen.Retrofit.DataClass.CertCodeAttendDataClass
import kr.co.lanrofen.Retrofit.DataClass.CertCodeDataClass
import kr.co.lanrofen.Retrofit.RetrofitClient
import kr.co.lanrofen.Retrofit.RetrofitInterface
import kr.co.lanrofen.databinding.ActivityQrScanBinding
import kr.co.lanrofen.getApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QrScanKActivity : LanroFenActivity() {

    /**
     * Set in onCreate before anything else reads it; the scan callback and both network callbacks
     * use it to pause and resume the scanner view.
     */
    private lateinit var binding: ActivityQrScanBinding
    /**
     * Fetched again from RetrofitClient before each request rather than once, so it holds
     * whichever interface the latest call obtained.
     */
    private var retrofitInterface: RetrofitInterface? = null

    /**
     * This is reassigned for every sound, one per handled response. The next scan releases it.
     */
    var mp: MediaPlayer? = null

    /**
     * Sent unchanged as "CertType" in both the lookup and the attendance request, so the two calls
     * describe the scan the same way.
     */
    private val certType = "1407"

    /**
     * Built in onCreate; the scan callback uses it to beep and vibrate once per decoded code,
     * before any network call starts.
     */
    private lateinit var beepManager: BeepManager

    /**
     * These three fields are filled only on a "0000" lookup result. studentName is then read by
     * callAttendance's messages, so it always holds the name from the most recent successful
     * lookup.
     */
    var certCode = ""
    var studentName = ""
    var studentCode = ""

    /**
     * The order matters: the binding must be inflated and set as content before init() and the
     * scanner setup touch its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        Constants_fun.removeBottomBar(this)

        // Limits decoding to these two formats; a code in any other format is not reported to the
        // callback.
        val formats: Collection<BarcodeFormat> =
            Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39)
        binding.bvQrScan.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        // Applies any scan options carried by the launching Intent to the scanner view.
        binding.bvQrScan.initializeFromIntent(intent)
        // Continuous mode keeps decoding frames after each hit. The callback stops repeat hits by
        // pausing the view itself.
        binding.bvQrScan.decodeContinuous(callback)

        // Camera id 1 is requested through the scanner view's CameraSettings instead of the
        // default camera.
        val settings = CameraSettings()
        settings.requestedCameraId = 1
        binding.bvQrScan.barcodeView.cameraSettings = settings

        beepManager = BeepManager(this)

        // Closes the screen and returns to whatever activity lies beneath it.
        binding.ivQrScanHome.setOnClickListener {
            finish()
        }

        // Replaces this screen with CheckActivity. NO_ANIMATION together with finish() swaps
        // screens without a transition.
        binding.ivQrScanKeypad.setOnClickListener {

            val intent = Intent(this@QrScanKActivity, CheckActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            finish()
        }


        // Same swap pattern as the keypad button, this time to BillActivity.
        binding.layoutQrScanPay.setOnClickListener {
            val intent = Intent(this@QrScanKActivity, BillActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Shows the logged-in name from the shared login data as the screen title.
     */
    private fun init() {
        with(binding) {
            tvQrScanTitle.text = Constants_listData.LoginDataList.getLoginAAName()
        }
    }

    /**
     * Runs once for each decoded code. The scanner stays paused until one of the network callbacks
     * resumes it, so a code held in front of the camera is not sent again while a request is
     * pending.
     */
    private val callback = BarcodeCallback {
        binding.bvQrScan.pause()
        // Frees the player left over from the last result sound before the next response assigns a
        // new one.
        mp?.release()
        beepManager.playBeepSoundAndVibrate()
        // it.text is the raw decoded content and is sent unchanged as the CertCode.
        Log.d("return QR", it.text)
        callStudentInfo(it.text)
    }

    /**
     * First step of the two-call chain. It posts the login token, the scanned text and certType,
     * then calls callAttendance only when the result code is "0000".
     */
    private fun callStudentInfo(num: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken())
        jsonObject.addProperty("CertCode", num)
        jsonObject.addProperty("CertType", certType)

        // When getInstance() returns null, no request is made and none of the resume calls below
        // run.
        if (RetrofitClient.getInstance() != null) {
            retrofitInterface =
                RetrofitClient.getRetrofitInterface(getApp())
            retrofitInterface!!.callCertCode(jsonObject)
                .enqueue(object : Callback<CertCodeDataClass> {
                    override fun onResponse(
                        call: Call<CertCodeDataClass>,
                        response: Response<CertCodeDataClass>
                    ) {
                        try {
                            val data = response.body()
                            // A response with no body, such as an HTTP error, gives no message or
                            // sound and only reopens the scanner.
                            if (data != null) {
                                val result = data.getResultCode()
                                // Any code other than "0000" is handled as an unregistered code,
                                // with its message and the s_1000 sound.
                                if (result == "0000") {
                                    certCode = data.getCertCode()
                                    studentName = data.getStudentName()
                                    studentCode = data.getStudentCode()
                                    // Passes the original scanned text, not the certCode returned
                                    // by the lookup, as the CertCode of the attendance request.
                                    callAttendance(num)
                                } else {
                                    // "등록되지 않은 출결번호입니다."
                                    Toast.makeText(
                                        applicationContext,
                                        "등록되지 않은 출결번호입니다.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // MediaPlayer.create returns a prepared player, so start() can
                                    // follow at once. The scan callback releases it on the next
                                    // decode.
                                    mp = MediaPlayer.create(
                                        this@QrScanKActivity,
                                        R.raw.s_1000
                                    )
                                    mp!!.start()
                                    binding.bvQrScan.resume()
                                }
                            } else {
                                binding.bvQrScan.resume()
                            }

                        } catch (e: Exception) {
                            // Any exception while reading the body is logged and the scanner is
                            // reopened, with no toast or sound.
                            e.printStackTrace()
                            binding.bvQrScan.resume()
                        }
                    }

                    // Covers transport failures such as no connection: a retry toast, then the
                    // scanner resumes so the next code can be read.
                    override fun onFailure(call: Call<CertCodeDataClass>, t: Throwable) {
                        Toast.makeText(applicationContext, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
                            .show()
                        binding.bvQrScan.resume()
                        Log.d("call student Fail :: ", t.message.toString())
                    }

                })
        }
    }


    /**
     * Second step, run only after a "0000" lookup. It sends the same three fields and maps each
     * known result code to a CheckList entry, a toast and a sound named after that code.
     */
    private fun callAttendance(num: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken())
        jsonObject.addProperty("CertCode", num)
        jsonObject.addProperty("CertType", certType)

        if (RetrofitClient.getInstance() != null) {
            retrofitInterface =
                RetrofitClient.getRetrofitInterface(getApp())
            retrofitInterface!!.callAttendance(jsonObject)
                .enqueue(object : Callback<CertCodeAttendDataClass> {
                    override fun onResponse(
                        call: Call<CertCodeAttendDataClass>,
                        response: Response<CertCodeAttendDataClass>
                    ) {
                        try {
                            val data = response.body()
                            if (data != null) {
                                val result = data.getResultCode()
                                val attType = data.getAttendanceType()
                                val attName = data.getAttendanceName()
                                // The current time is read only when a body is present. For
                                // example, at 14:05 the pattern "a h:mm" with Locale.KOREA gives
                                // the Korean afternoon marker followed by "2:05", and this string
                                // is put into the log lines.
                                val millis = System.currentTimeMillis()
                                val date = Date(millis)
                                val sdf = SimpleDateFormat("a h:mm", Locale.KOREA)
                                val currentTime = sdf.format(date)
                                // Each listed code appends one line to the shared CheckList, shows
                                // a short toast, plays R.raw.s_<code> and resumes the scanner. Any
                                // other code only resumes the scanner, with no message or sound.
                                when (result) {
                                    "1000" -> {
                                        // 등록되지 않은 출결번호입니다.
                                        Constants_listData.CheckList.add("등록되지 않은 출결번호입니다.")
                                        Toast.makeText(
                                            applicationContext,
                                            "등록되지 않은 출결번호입니다.", Toast.LENGTH_SHORT
                                        ).show()
                                        mp = MediaPlayer.create(
                                            this@QrScanKActivity,
                                            R.raw.s_1000
                                        )
                                        mp!!.start()
                                        binding.bvQrScan.resume()
                                    }
                                    "2000" -> {
                                        // 이미 처리되었습니다.
                                        Constants_listData.CheckList.add("$studentName 학생 이미 처리 되었습니다.")
                                        Toast.makeText(
                                            applicationContext,
                                            " 학생 이미 처리 되었습니다.", Toast.LENGTH_SHORT
                                        ).show()
                                        mp = MediaPlayer.create(
                                            this@QrScanKActivity,
                                            R.raw.s_2000
                                        )
                                        mp!!.start()
                                        binding.bvQrScan.resume()
                                    }
                                    "3000" -> {
                                        // "오류가 발생하였습니다."
                                        Constants_listData.CheckList.add("$studentName 학생 출결 처리 중 오류가 발생했습니다.")
                                        Toast.makeText(
                                            applicationContext,
                                            "출결 처리 중 오류가 발생했습니다.", Toast.LENGTH_SHORT
                                        ).show()
                                        mp = MediaPlayer.create(
                                            this@QrScanKActivity,
                                            R.raw.s_3000
                                        )
                                        mp!!.start()
                                        binding.bvQrScan.resume()
                                    }
                                    "4000" -> {
                                        // 등원처리 되었습니다.
                                        Constants_listData.CheckList.add("$studentName 학생이 $currentTime"+"분에 등원하였습니다.")
                                        Toast.makeText(
                                            applicationContext,
                                            "등원하였습니다.", Toast.LENGTH_SHORT
                                        ).show()
                                        mp = MediaPlayer.create(
                                            this@QrScanKActivity,
                                            R.raw.s_4000
                                        )
                                        mp!!.start()
                                        binding.bvQrScan.resume()
                                    }
                                    "4100" -> {
                                        // "출근처리 되었습니다."
                                        Constants_listData.CheckList.add("$studentName 선생님이 $currentTime"+"분에 출근하였습니다.")
                                        Toast.makeText(
                                            applicationContext,
                                            "출근하였습니다.", Toast.LENGTH_SHORT
                                        ).show()
                                        mp = MediaPlayer.create(
                                            this@QrScanKActivity,
                                            R.raw.s_4100
                                        )
                                        mp!!.start()
                                        binding.bvQrScan.resume()
                                    }
                                    "5000" -> {
                                        // "하원처리 되었습니다."
                                        Constants_listData.CheckList.add("$studentName 학생이 $currentTime"+"분에 하원하였습니다.")
                                        Toast.makeText(
                                            applicationContext,
                                            "하원하였습니다.", Toast.LENGTH_SHORT
                                        ).show()
                                        mp = MediaPlayer.create(
                                            this@QrScanKActivity,
                                            R.raw.s_5000
                                        )
                                        mp!!.start()
                                        binding.bvQrScan.resume()
                                    }
                                    "5100" -> {
                                        // "퇴근처리 되었습니다."
                                        Constants_listData.CheckList.add("$studentName 선생님이 $currentTime"+"분에 퇴근하였습니다.")
                                        Toast.makeText(
                                            applicationContext,
                                            "퇴근하였습니다.", Toast.LENGTH_SHORT
                                        ).show()
                                        mp = MediaPlayer.create(
                                            this@QrScanKActivity,
                                            R.raw.s_5100
                                        )
                                        mp!!.start()
                                        binding.bvQrScan.resume()
                                    }
                                    "5501" -> {
                                        // "아직 수업이 끝나지 않았습니다."
                                        Constants_listData.CheckList.add("$studentName 학생 아직 수업이 끝나지 않았습니다.")
                                        Toast.makeText(
                                            applicationContext,
                                            "아직 수업이 끝나지 않았습니다.", Toast.LENGTH_SHORT
                                        ).show()
                                        mp = MediaPlayer.create(
                                            this@QrScanKActivity,
                                            R.raw.s_5501
                                        )
                                        mp!!.start()
                                        binding.bvQrScan.resume()
                                    }
                                    "6000" -> {
                                        // This branch's log line and toast carry no student name;
                                        // it does not read studentName.
                                        Constants_listData.CheckList.add("기타 오류가 발생했습니다.")
                                        // "기타 오류가 발생했습니다."
                                        Toast.makeText(
                                            applicationContext,
                                            "기타 오류가 발생했습니다.", Toast.LENGTH_SHORT
                                        ).show()
                                        mp = MediaPlayer.create(
                                            this@QrScanKActivity,
                                            R.raw.s_6000
                                        )
                                        mp!!.start()
                                        binding.bvQrScan.resume()
                                    }
                                    else -> binding.bvQrScan.resume()
                                }
                            } else {
                                binding.bvQrScan.resume()
                            }
                        } catch (e: Exception) {
                            // A failure while handling the body resumes the scanner and then plays
                            // s_7000, the same sound used for a transport failure below.
                            e.printStackTrace()
                            binding.bvQrScan.resume()
                            mp = MediaPlayer.create(
                                this@QrScanKActivity,
                                R.raw.s_7000
                            )
                            mp!!.start()
                        }
                    }

                    // Unlike the lookup's failure path, this one also plays the s_7000 sound
                    // before the scanner resumes.
                    override fun onFailure(call: Call<CertCodeAttendDataClass>, t: Throwable) {
                        Toast.makeText(applicationContext, "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
                            .show()
                        mp = MediaPlayer.create(
                            this@QrScanKActivity,
                            R.raw.s_7000
                        )
                        mp!!.start()
                        Log.d("call attendance Fail :: ", t.message.toString())
                        binding.bvQrScan.resume()
                    }

                })
        }
    }

    /**
     * Restarts the camera preview and decoding whenever the activity returns to the foreground,
     * including the first start after onCreate.
     */
    override fun onResume() {
        super.onResume()
        binding.bvQrScan.resume()
    }

    override fun onPause() {
        super.onPause()
        // Sets the transition to none when leaving, matching the NO_ANIMATION flag on the
        // activities this screen starts.
        overridePendingTransition(0, 0)
        // Releases the camera preview while the activity is not visible; onResume restarts it.
        binding.bvQrScan.pause()
    }
}
