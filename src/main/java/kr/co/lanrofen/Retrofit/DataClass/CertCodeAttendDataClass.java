/*
 * Gson target for a reply with the JSON keys ResultCode, AttendanceType and AttendanceName. There
 * are no setters or constructor, so only reflection fills the fields, and a key absent from the
 * JSON leaves its getter returning null.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CertCodeAttendDataClass {
    @SerializedName("ResultCode")
    @Expose
    private String resultCode;
    @SerializedName("AttendanceType")
    @Expose
    private String attendanceType;
    @SerializedName("AttendanceName")
    @Expose
    private String attendanceName;

    public String getResultCode() {
        return resultCode;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public String getAttendanceName() {
        return attendanceName;
    }
}
