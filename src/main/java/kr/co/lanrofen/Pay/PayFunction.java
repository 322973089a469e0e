/*
 * Sends commands and settings to a separate card-reader app through Android activity intents, and
 * returns nothing itself. Every method builds an implicit Intent with action "NICEVCAT" and type
 * text/plain, puts a command word in the NVCATSENDDATA extra, and adds KEY and VALUE extras for
 * settings. It then launches the intent with startActivityForResult on the caller's Activity, so
 * any reply reaches that Activity's onActivityResult. setReaderEnvSet pushes the class's fixed
 * settings one intent at a time through the paySetEnv methods. Launch errors are caught and
 * printed, so the caller gets no result and no error.
 */
package kr.co.lanrofen.Pay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 *  아래 샘플은 인터페이스 사용방법에 대한 샘플일 뿐
 *  실결제개발시 정확한 에러 핸들링은 필수입니다.
 */
public class PayFunction{

    /**
     * A single control character held for building delimited messages. Its value does not change,
     * although the field is not final.
     */
    public static char fs        = (char)0x1c; // field seperator
    //  이하 매개변수의 의미
    final static Boolean  msgbox    = true;   // false:단말기의 화면표시를 하지 않음
    final static Boolean  retry     = false;  // false:카드IC리더기에 재시도 하지않음
    final static Boolean  nocvm     = true;   // false:추가 CVM 요청 안함
    final static Boolean  nosign    = true;   // false:전표출력생략시 사인패드 사용하지 않음
    /**
     * Public and not final, so other code can change it before setReaderEnvSet runs. It is unboxed
     * into a boolean when passed on, so it must not be null.
     */
    public static Boolean  signUse   = true;   // true :신용/체크/현금IC, 멤버십/현금영수증카드, 바코드결제 전표 출력
    final static Boolean  dualScreenuse = false; // true :듀얼스크린 리더기 인 경우
    final static Boolean  vpnuse    = false;  // true :vpn 을 사용하는 경우
    /**
     * Sent as an int through SETENVINT, so it must stay an int to match that command word.
     */
    final static int      readertype     = 0;    // 0-무선/대면 리더기, 1-유선/대면 리더기, 2-무선/비대면 리더기, 3-유선/비대면 리더기
    final static int      baudrate       = 4;    // 0 baudrate 115200
    // 1 baudrate 57600
    // 2 baudrate 38400
    // 3 baudrate 19200
    // 4 baudrate 9600
//------------------------------------------------------------------------------------------------------------------------
//  -------------------------------------------------------------- 필수 입력 항목------------------------------------------
    final static String timeout    ="60";         // 결제요청 후 응답 대기 시간
    /**
     * Sent as a string through SETENVSTRING with the key "Catid".
     */
    final static String catid      ="0000000000"; // 단말기번호
    final static String saupja     ="1234567890"; // 사업자등록번호
    /**
     * Sent with the key "Serverip", together with serverport, when setReaderEnvSet runs.
     */
    final static String serverip   ="211.33.136.19"; // NICE&KP 서버
    final static String serverport ="9701";           // NICE&KP 서버 포트
//------------------------------------------------------------------------------------------------------------------------
    static public void  payRestart(Activity callderActivity) {
        // Sends the bare RESTART command with no KEY or VALUE extras.
        try {
            Log.d("nvcat", "재시작 요청");
            // 요청 전문
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "RESTART");
            intent.setType("text/plain");
            // Request code 6 is shared by almost every command here, so onActivityResult cannot
            // tell this reply from the others by its code alone.
            callderActivity.startActivityForResult(intent, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends CHKVALID. It is the only command that uses its own request code.
     */
    static public void  payCheckValid(Activity callderActivity) {
        try {
            // 요청 전문
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "CHKVALID");
            intent.setType("text/plain");
            // Request code 2 lets the caller's onActivityResult tell the validity reply apart from
            // the replies that use code 6.
            callderActivity.startActivityForResult(intent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends REQCASHNO with no extra data. Any number read comes back only through the caller's
     * onActivityResult.
     */
    static public void payRequestCashNo(Activity callderActivity) {
        try {
            // 요청 전문
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "REQCASHNO");
            intent.setType("text/plain");
            callderActivity.startActivityForResult(intent, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike the other methods, this one is private and not static, so it can only be called on a
     * PayFunction instance from inside this class.
     */
    private void payRequestBarcode(Activity callderActivity) {
        // 요청 전문
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "REQBARCODE");
            intent.setType("text/plain");
            callderActivity.startActivityForResult(intent, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends GETREADERINFO. The reader details come back in the result intent handled by the
     * caller.
     */
    static public void payGetReaderInfo(Activity callderActivity) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "GETREADERINFO");
            intent.setType("text/plain");
            callderActivity.startActivityForResult(intent,6);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

//  설정값은 환경설정 파일이 아니라, 매번 설정값을 reload 하시 바랍니다.
    static public void setReaderEnvSet(Activity callderActivity){

        // Each call below launches its own activity, so one run of setReaderEnvSet starts fourteen
        // startActivityForResult calls in a row, each with code 6. The Boolean fields are unboxed
        // here, outside any try block, so a null value throws before any intent is sent.
        paySetEnvMessagebox(callderActivity,msgbox);
        paySetEnvRetry(callderActivity,retry);
        paySetEnvNocvm(callderActivity,nocvm);
        paySetEnvNoSign(callderActivity,nosign);
        paySetEnvSignUse(callderActivity,signUse);
        paySetEnvDualScreenUse(callderActivity,dualScreenuse);
        paySetEnvVpnUse(callderActivity,vpnuse);
        // readertype and baudrate go through the int command (SETENVINT), while timeout and the
        // four values after it go through the string command (SETENVSTRING).
        paySetEnvReaderType(callderActivity,readertype);
        paySetEnvBaudRate(callderActivity,baudrate);
        // timeout is sent as the string "60", not as a number, because it uses the SETENVSTRING
        // command.
        paySetEnvTimeout(callderActivity,timeout);
        paySetEnvCatId(callderActivity, catid);
        paySetEnvBizNo(callderActivity,saupja);
        paySetEnvServerIP(callderActivity, serverip);
        paySetEnvServerPort(callderActivity,serverport);
    }
    /**
     * Builds a SETENVBOOL request with the key "Msgbox". The same shape is repeated for every
     * boolean setting, changing only the KEY text.
     */
    static public void paySetEnvMessagebox(Activity callderActivity,boolean value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVBOOL");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Msgbox");
            // putExtra with a boolean stores a boolean extra, so the command word SETENVBOOL has
            // to match this VALUE type for the receiver to read it as one.
            intent.putExtra("VALUE",value);
            // If no installed activity handles the "NICEVCAT" action, startActivityForResult
            // throws ActivityNotFoundException. It is caught below, so the setting is silently
            // dropped.
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends the retry flag under the key "Retry". setReaderEnvSet passes false.
     */
    static public void paySetEnvRetry(Activity callderActivity, boolean value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVBOOL");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Retry");
            intent.putExtra("VALUE", value);
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    static public void paySetEnvNocvm(Activity callderActivity,boolean value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVBOOL");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Nocvm");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    static public void paySetEnvNoSign(Activity callderActivity,boolean value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVBOOL");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Nosign");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    static public void paySetEnvSignUse(Activity callderActivity,boolean value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVBOOL");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Signuse");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    static public void paySetEnvDualScreenUse(Activity callderActivity,boolean value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVBOOL");
            intent.setType("text/plain");
            intent.putExtra("KEY", "DualScreenuse");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    static public void paySetEnvVpnUse(Activity callderActivity,boolean value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVBOOL");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Vpnuse");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Integer settings use the SETENVINT command, and VALUE is stored as an int extra.
     */
    static public void paySetEnvReaderType(Activity callderActivity, int value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVINT");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Readertype");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The code sent is the table index from the field comments, not the speed itself. For example,
     * 4 is sent and the table maps it to 9600.
     */
    static public void paySetEnvBaudRate(Activity callderActivity, int value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVINT");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Baudrate");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);

        }catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * String settings use the SETENVSTRING command, and VALUE is stored as a String extra. A null
     * value is put into the intent as it is, with no check.
     */
    static public void paySetEnvTimeout(Activity callderActivity, String value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVSTRING");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Timeout");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends the terminal number under the key "Catid" as a string, which keeps any leading zeros.
     */
    static public void paySetEnvCatId(Activity callderActivity, String value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVSTRING");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Catid");
            intent.putExtra("VALUE", value);
            callderActivity.startActivityForResult(intent, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the business registration number under the key "Bizno", as a string.
     */
    static public void paySetEnvBizNo(Activity callderActivity, String value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVSTRING");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Bizno");
            intent.putExtra("VALUE", value);
            callderActivity.startActivityForResult(intent, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    static public void paySetEnvServerIP(Activity callderActivity, String value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVSTRING");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Serverip");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);

        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The port goes as a string, for example "9701", not as an int, because it uses SETENVSTRING
     * like the server IP.
     */
    static public void paySetEnvServerPort(Activity callderActivity, String value) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "SETENVSTRING");
            intent.setType("text/plain");
            intent.putExtra("KEY", "Serverport");
            intent.putExtra("VALUE",value);
            callderActivity.startActivityForResult(intent, 6);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends CHKCARDINMP to ask about the card's insertion state. The answer arrives only through
     * the caller's onActivityResult with request code 6.
     */
    static public void payCheckInsertCard(Activity callderActivity) {
        try {
            Intent intent = new Intent();
            intent.setAction("NICEVCAT");
            intent.putExtra("NVCATSENDDATA", "CHKCARDINMP");
            intent.setType("text/plain");
            callderActivity.startActivityForResult(intent,6);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

};
