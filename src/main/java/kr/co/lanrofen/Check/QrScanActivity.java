/*
 * Runs a camera scanner that reads QR and Code 39 codes and turns each read into an attendance
 * check against the server. A read pauses scanning, beeps and sends the raw text to callCertCode.
 * A 0000 result saves the returned details and sends the same text to callAttendance, whose result
 * code picks a shared CheckList line, a toast and a sound clip. Every response, failure and caught
 * exception resumes the scanner, so codes are handled one at a time. The single MediaPlayer field
 * holds the latest clip and is released when the next read arrives.
 */
package kr.co.lanrofen.Check;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kr.co.lanrofen.Constants_fun;
import kr.co.lanrofen.Constants_listData;
import kr.co.lanrofen.LanroFenActivity;
import kr.co.lanrofen.R;
import kr.co.lanrofen.Pay.BillActivity;
import kr.co.lanrofen.Retrofit.DataClass.CertCodeAttendDataClass;
import kr.co.lanrofen.Retrofit.DataClass.CertCodeDataClass;
import kr.co.lanrofen.Retrofit.RetrofitClient;
import kr.co.lanrofen.Retrofit.RetrofitInterface;
import kr.co.lanrofen.databinding.ActivityQrScanBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrScanActivity extends LanroFenActivity {

    private ActivityQrScanBinding binding;

    private RetrofitInterface retrofitInterface;

    private BeepManager beepManager;

    /**
     * Sent unchanged as CertType in both the lookup and the attendance request.
     */
    private String certType = "1407";
    /**
     * These three are filled from a successful lookup; studentName is read later to build the
     * attendance message.
     */
    String certCode = "";
    String studentName = "";
    String studentCode = "";

    /**
     * Holds the clip for the latest result so the next scan can release it before another is
     * created.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityQrScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();

        Constants_fun.removeBottomBar(this);

        // Limiting the decoder to these two formats means other barcode types never start a
        // lookup.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        binding.bvQrScan.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Any scan options carried by the launching intent are applied first; decodeContinuous
        // then delivers every read to callback until the view is paused.
        binding.bvQrScan.initializeFromIntent(getIntent());
        binding.bvQrScan.decodeContinuous(callback);

        CameraSettings cameraSettings = new CameraSettings();
        // Requests camera index 1 instead of the default; the setting is in place before onResume
        // opens the camera.
        cameraSettings.setRequestedCameraId(1);
        binding.bvQrScan.getBarcodeView().setCameraSettings(cameraSettings);

        beepManager = new BeepManager(this);

        // Home only closes this screen.
        binding.ivQrScanHome.setOnClickListener(view -> {
            finish();
        });

        // Moves to the keypad check screen with no animation and finishes, so this scanner is not
        // kept underneath.
        binding.ivQrScanKeypad.setOnClickListener(view -> {
            Intent intent = new Intent(QrScanActivity.this, CheckActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        });

        // Opens the billing screen the same way and closes this one.
        binding.layoutQrScanPay.setOnClickListener(view -> {
            Intent intent = new Intent(QrScanActivity.this, BillActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        });
    }

    private void init() {
        binding.tvQrScanTitle.setText(Constants_listData.LoginDataList.getLoginAAName());
    }

    /**
     * Runs for each decoded code. Pausing first stops further reads while the two requests are in
     * flight, and every result path below resumes it. The previous clip is released here, so at
     * most one player stays allocated across scans.
     */
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            binding.bvQrScan.pause();
            if (mp != null) mp.release();   // the last scan's sound
            beepManager.playBeepSoundAndVibrate();
            Log.d("return QR", result.getText());
            callStudentInfo(result.getText());
        }
    };

    /**
     * Looks the scanned code up on the server. A 0000 result means the code is registered, so its
     * details are saved and the attendance call follows. Any other code, a missing body, a network
     * failure or an exception shows a toast (except on an exception) and resumes scanning; only
     * the unregistered branch plays a sound. If RetrofitClient has no instance, nothing is sent
     * and the scanner stays paused until onResume.
     */
    private void callStudentInfo(String QRcode) {
        JsonObject param = new JsonObject();
        param.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken());
        param.addProperty("CertCode", QRcode);
        param.addProperty("CertType", certType);

        if ( RetrofitClient.getInstance() != null) {
            retrofitInterface     = RetrofitClient.getRetrofitInterface(this.getApp());
            Call<CertCodeDataClass> call = retrofitInterface.callCertCode(param);
            call.enqueue(new Callback<CertCodeDataClass>() {
                @Override
                public void onResponse(@NonNull Call<CertCodeDataClass> call, @NonNull Response<CertCodeDataClass> response) {
                    try{
                        CertCodeDataClass data = response.body();
                        if( data != null ) {
                            String rst = data.getResultCode();
                            // Objects.equals accepts a null result code, which then takes the
                            // unregistered branch.
                            if (Objects.equals(rst, "0000")) {
                                certCode = data.getCertCode();
                                // Defaulting a null name to an empty string lets callAttendance
                                // trim it without a null check.
                                studentName = Objects.toString(data.getStudentName(), "");
                                studentCode = data.getStudentCode();
                                // Passes the raw scanned text again, not the certCode returned by
                                // the lookup.
                                callAttendance(QRcode);
                            } else {
                                Toast.makeText(getApplicationContext(), "등록되지 않은 출결번호입니다.", Toast.LENGTH_SHORT).show();
                                // Kept in mp so the next scan's callback releases it.
                                mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_1000);
                                mp.start();
                                // Without this resume the scanner would stay paused after an
                                // unregistered code.
                                binding.bvQrScan.resume();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                            binding.bvQrScan.resume();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        binding.bvQrScan.resume();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CertCodeDataClass> call, @NonNull Throwable t) {
                    Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                    Log.d("call student Fail :: ", String.valueOf(t.getMessage()));
                    binding.bvQrScan.resume();
                }
            });
        }
    }

    /**
     * Records attendance for a code that passed lookup, sending the same token, code and type. The
     * result code chooses the CheckList line, toast and clip. A missing body, a failure or an
     * exception plays the s_7000 clip instead. Every path resumes the scanner.
     */
    private void callAttendance(String QRcode) {
        JsonObject param = new JsonObject();
        param.addProperty("LoginToken", Constants_listData.LoginDataList.getLoginToken());
        param.addProperty("CertCode", QRcode);
        param.addProperty("CertType", certType);

        if ( RetrofitClient.getInstance() != null) {
            retrofitInterface     = RetrofitClient.getRetrofitInterface(this.getApp());
            Call<CertCodeAttendDataClass> call = retrofitInterface.callAttendance(param);
            call.enqueue(new Callback<CertCodeAttendDataClass>() {
                @Override
                public void onResponse(@NonNull Call<CertCodeAttendDataClass> call, @NonNull Response<CertCodeAttendDataClass> response) {
                    try{
                        CertCodeAttendDataClass data = response.body();
                        if( data != null ) {
                            // If rst is null, the switch below throws NullPointerException; the
                            // catch turns that into a resumed scanner and the s_7000 clip.
                            String rst = data.getResultCode();
                            String attName = data.getAttendanceName();
                            // The looked-up student name takes precedence; the server's attendance
                            // name is used only when that name is blank.
                            String oriName = studentName.trim();
                            attName = oriName.isEmpty() ? attName : oriName;

                            long now = System.currentTimeMillis();
                            Date nowDate = new Date(now);

                            // With the Korean locale, "a h:mm" gives the am/pm marker and a
                            // 12-hour time, so 14:05 becomes the afternoon marker followed by
                            // 2:05. This text goes into the CheckList lines for codes 4000 to
                            // 5100.
                            SimpleDateFormat sdf2 = new SimpleDateFormat("a h:mm", Locale.KOREA);
                            String time = sdf2.format(nowDate);
                            // Each case appends to the shared CheckList, shows a toast, plays the
                            // matching sound and resumes scanning. The 1000 and 6000 lines carry
                            // no name. Any other code only resumes scanning.
                            switch (rst) {
                                case "1000":    // 등록되지 않은 출결번호입니다.
                                    Constants_listData.CheckList.add("등록되지 않은 출결번호입니다.");
                                    Toast.makeText(getApplicationContext(), "등록되지 않은 출결번호입니다.", Toast.LENGTH_SHORT).show();
                                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_1000);
                                    mp.start();
                                    binding.bvQrScan.resume();
                                    break;
                                case "2000": // 이미 처리됐습니다.
                                    Constants_listData.CheckList.add(attName+" 학생은 이미 처리 되었습니다.");
                                    // Unlike the CheckList line above it, this toast omits the
                                    // name.
                                    Toast.makeText(getApplicationContext(), " 학생 이미 처리 되었습니다.", Toast.LENGTH_SHORT).show();
                                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_2000);
                                    mp.start();
                                    binding.bvQrScan.resume();
                                    break;
                                case "3000": // 학생의 출결 처리 중 오류가 발생했습니다.
                                    Constants_listData.CheckList.add(attName+" 학생의 출결 처리 중 오류가 발생했습니다.");
                                    Toast.makeText(getApplicationContext(), "출결 처리 중 오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_3000);
                                    mp.start();
                                    binding.bvQrScan.resume();
                                    break;
                                case "4000": // 학생이 (시간)분에 등원하였습니다.
                                    Constants_listData.CheckList.add(attName+" 학생이 "+ time +"분에 등원하였습니다.");
                                    Toast.makeText(getApplicationContext(), "등원하였습니다.", Toast.LENGTH_SHORT).show();
                                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_4000);
                                    mp.start();
                                    binding.bvQrScan.resume();
                                    break;
                                case "4100": // 선생님이 (시간)분에 출근하였습니다.
                                    Constants_listData.CheckList.add(attName+" 선생님이 "+ time +"분에 출근하였습니다.");
                                    Toast.makeText(getApplicationContext(), "출근하였습니다.", Toast.LENGTH_SHORT).show();
                                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_4100);
                                    mp.start();
                                    binding.bvQrScan.resume();
                                    break;
                                case "5000": // 학생이 (시간)분에 하원하였습니다.
                                    Constants_listData.CheckList.add(attName+" 학생이 "+ time +"분에 하원하였습니다.");
                                    Toast.makeText(getApplicationContext(), "하원하였습니다.", Toast.LENGTH_SHORT).show();
                                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_5000);
                                    mp.start();
                                    binding.bvQrScan.resume();
                                    break;
                                case "5100": // 선생님이 (시간)분에 퇴근하였습니다.
                                    Constants_listData.CheckList.add(attName+" 선생님이 "+ time +"분에 퇴근하였습니다.");
                                    Toast.makeText(getApplicationContext(), "퇴근하였습니다.", Toast.LENGTH_SHORT).show();
                                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_5100);
                                    mp.start();
                                    binding.bvQrScan.resume();
                                    break;
                                case "5501": // 학생은 아직 수업이 끝나지 않았습니다.
                                    Constants_listData.CheckList.add(attName+" 학생은 아직 수업이 끝나지 않았습니다.");
                                    Toast.makeText(getApplicationContext(), "아직 수업이 끝나지 않았습니다.", Toast.LENGTH_SHORT).show();
                                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_5501);
                                    mp.start();
                                    binding.bvQrScan.resume();
                                    break;
                                case "6000": // 기타 오류가 발생했습니다.
                                    Constants_listData.CheckList.add("기타 오류가 발생했습니다.");
                                    Toast.makeText(getApplicationContext(), "기타 오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_6000);
                                    mp.start();
                                    binding.bvQrScan.resume();
                                    break;
                                default:
                                    binding.bvQrScan.resume();
                                    break;
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                            // The same s_7000 clip marks a missing body here and a failure or
                            // exception below, so all three sound alike.
                            mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_7000);
                            mp.start();
                            binding.bvQrScan.resume();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        binding.bvQrScan.resume();
                        // Scanning is resumed before the clip is created, so it restarts even if
                        // creating or starting the player fails.
                        mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_7000);
                        mp.start();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<CertCodeAttendDataClass> call, @NonNull Throwable t) {
                    Toast.makeText(getApplicationContext(), "잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                    mp = MediaPlayer.create(QrScanActivity.this,R.raw.s_7000);
                    mp.start();
                    Log.d("call attendance Fail :: ", String.valueOf(t.getMessage()));
                    binding.bvQrScan.resume();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera and restarts decoding when the screen returns, which also resumes a
        // scanner left paused when no request could be sent.
        binding.bvQrScan.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations suppresses the transition, and pausing stops the camera
        // while another screen is in front.
        overridePendingTransition(0, 0);
        binding.bvQrScan.pause();
    }
}
