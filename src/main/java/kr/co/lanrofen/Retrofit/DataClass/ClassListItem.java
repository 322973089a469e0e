/*
 * Holds one entry of a JSON list: Gson fills each String field from the key named in its
 * @SerializedName annotation, and @Expose keeps the field included when Gson is set to skip
 * unannotated fields; getters and setters only read and write the fields.
 */
package kr.co.lanrofen.Retrofit.DataClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassListItem {
    @SerializedName("ClassCode")
    @Expose
    private String ClassCode;
    @SerializedName("ClassName")
    @Expose
    private String ClassName;
    @SerializedName("ClassType")
    @Expose
    private String ClassType;

    public String getClassCode() {
        return ClassCode;
    }

    public void setClassCode(String classCode) {
        ClassCode = classCode;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getClassType() {
        return ClassType;
    }

    public void setClassType(String classType) {
        ClassType = classType;
    }
}
