/*
 * Holds app-wide static data: the logged-in user's data and a shared list of strings.
 */
package kr.co.lanrofen;

import java.util.ArrayList;

import kr.co.lanrofen.Retrofit.DataClass.LoginDataClass;

public class Constants_listData {

    // 로그인 정보 받아오기
    public static LoginDataClass LoginDataList = new LoginDataClass();

    public static ArrayList<String> CheckList = new ArrayList<>();
}
