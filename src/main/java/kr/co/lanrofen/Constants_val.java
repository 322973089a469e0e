/*
 * Fixed names and integer codes shared across the app: command strings, send-request codes,
 * environment-setting names, a preferences key, and request codes for activity results.
 */
package kr.co.lanrofen;

public class Constants_val {

    public static final String CHKVALID = "CHKVALID";
    public static final String GETREADERINFO = "GETREADERINFO";
    public static final String REQCASHNO = "REQCASHNO";
    public static final String REQBARCODE = "REQBARCODE";
    public static final String CHKCARDINMP = "CHKCARDINMP";
    public static final String RESTART = "RESTART";

    /**
     * These six values, 1 through 6, form their own set and do not overlap the activity request
     * codes below.
     */
    public static final int SEND_REQUEST_CODE = 1;
    public static final int SEND_REQUEST_CHKVALID = 2;
    public static final int SEND_REQUEST_CHKCARDBIN = 3;
    public static final int SEND_REQUEST_CHKCASHIC = 4;
    public static final int SEND_REQUEST_CHKMEMBERSHIP = 5;
    public static final int SEND_REQUEST_NORMAL = 6;

    public static final String SETENVBOOL = "SETENVBOOL";
    public static final String SETENVINT = "SETENVINT";
    public static final String SETENVSTRING = "SETENVSTRING";


    // pref
    public static final String SHARED_REMIND_ID_PW = "shared_autologin";

    /**
     * Request codes for startActivityForResult; each value is distinct so a result can be matched
     * to its request, and REQUEST_TIMEOUT is the code Constants_fun.setInitCount uses for the
     * timeout popup.
     */
    public static final int REQUEST_NO_BILL = 3000;
    public static final int REQUEST_PAYMENT = 4000;
    public static final int REQUEST_PAYMENT_RESULT = 4001;
    public static final int REQUEST_PAYMENT_HISTORY = 4002;
    public static final int REQUEST_PAY_HISTORY_CANCEL = 4003;
    public static final int REQUEST_EXIT = 2001;
    public static final int REQUEST_LOGOUT = 2000;
    public static final int REQUEST_TIMEOUT = 9999;
}
