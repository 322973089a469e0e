/*
 * Mutable static state shared between screens: the selected student, bill, payments and phone,
 * references to open activities, timers, the sound pool and the chosen installment text. Any
 * screen can read or overwrite these fields.
 */
package kr.co.lanrofen;

import android.app.Activity;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Timer;

import kr.co.lanrofen.Retrofit.DataClass.BillPayListItem;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonth;
import kr.co.lanrofen.Retrofit.DataClass.BillStudentMonthItem;
import kr.co.lanrofen.Retrofit.DataClass.ClassListItem;
import kr.co.lanrofen.Retrofit.DataClass.Student;

public class Constants_var {

    // 뒤로가기 버튼을 위한 값 설정
    public static Long mBackWait = 0L;

    public static int btnSound = 0;

    public static String AcademyPOSRequestNumber;

    // 관리자 비밀번호
    public static String AdminPW;


    public static Timer checkTimer;

    public static Student selectedStudent;

    public static BillStudentMonth selectedStudentBill;

    // 현재날짜
    public static String nowDate;

    public static String selectedPhone;

    // 결제 내역
    public static BillPayListItem selectedPayHistoryData;


    public static ArrayList<ClassListItem> classListItems = new ArrayList<>();

    /**
     * As static fields, these references keep their activities reachable until they are
     * reassigned.
     */
    public static Activity billActivity;
    public static Activity paymentActivity;
    public static Activity billDetailActivity;

    /**
     * The initial 20 applies only until Constants_fun.setInitCount runs, which sets it to 15 and
     * then decrements it from a Timer thread.
     */
    public static int countTime = 20;
    /**
     * Created by Constants_fun.setInitCount, which cancels the previous timer before replacing it.
     */
    public static Timer countTimer;

    public static SoundPool soundPool;


    public static ArrayList<BillStudentMonthItem> selectedPayments = new ArrayList<>();

    public static String installment = "일시불";

}
