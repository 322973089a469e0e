/*
 * Builds four Retrofit service objects for RetrofitInterface, one for each pairing of server (main
 * or test base URL) and HTTP client (long-timeout, or compressed with shorter timeouts). It hands
 * them out according to the application's test-server flag. getInstance must run once first,
 * because the constructor is what fills the static fields; before that, the static getters return
 * null. All four share one lenient Gson and the same callback executor.
 */
package kr.co.lanrofen.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kr.co.lanrofen.LanroFenApplication;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// 레트로핏 클라이언트 설정 (운영 서버 / 테스트 서버)
public class RetrofitClient {
    private static final String API = System.getProperty("lanrofen.api");  // 예: http://127.0.0.1:8089/ (stubs/ 의 대체 서버)
    private static final String BASE_URL = API == null ? "https://api.example/api/" : API + "api/";
    private static final String TEST_URL = API == null ? "https://test-api.example/api/" : API + "test-api/";


    private Gson gson = new GsonBuilder().setLenient().create();

    /**
     * No write timeout is set here, so OkHttp's default of 10 seconds applies to sending. Read and
     * connect each allow 300 seconds.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(60*5, TimeUnit.SECONDS).connectTimeout(60*5, TimeUnit.SECONDS)
            .build();

    OkHttpClient fastClient = new OkHttpClient.Builder()
            .addInterceptor(new GzipRequestInterceptor())     //요청 전 실행 압축 인터셉터
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .build();

    // 콜백은 메인 스레드에서 (Retrofit이 안드로이드로 인식하지 못하는 JVM 호스트에서도)
    private final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    private static RetrofitInterface retrofitInterface;
    private static RetrofitInterface fastRetrofitInterface;
    private static RetrofitInterface retrofitInterfaceTest;
    private static RetrofitInterface fastRetrofitInterfaceTest;
    private static RetrofitClient instance = null;

    private RetrofitClient() {
        retrofitInterface = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson)).callbackExecutor(mainThread)
                .client(client).build().create(RetrofitInterface.class);
        fastRetrofitInterface = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson)).callbackExecutor(mainThread)
                .client(fastClient).build().create(RetrofitInterface.class);
        retrofitInterfaceTest = new Retrofit.Builder()
                .baseUrl(TEST_URL)
                .addConverterFactory(GsonConverterFactory.create(gson)).callbackExecutor(mainThread)
                .client(client).build().create(RetrofitInterface.class);
        fastRetrofitInterfaceTest = new Retrofit.Builder()
                .baseUrl(TEST_URL)
                .addConverterFactory(GsonConverterFactory.create(gson)).callbackExecutor(mainThread)
                .client(fastClient).build().create(RetrofitInterface.class);
    }

    /**
     * Later calls return the same instance without rebuilding anything, so the URLs and clients
     * stay fixed after the first call.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }


    public static RetrofitInterface getRetrofitInterface(LanroFenApplication application)
    {
        // isTestServer is checked on every call, so switching the flag takes effect on the next
        // lookup without rebuilding anything.
        if(application.isTestServer()) return retrofitInterfaceTest;
        else return retrofitInterface;
    }

    public static RetrofitInterface getFastRetrofitInterface(LanroFenApplication application)
    {
        if(application.isTestServer()) return fastRetrofitInterfaceTest;
        else return fastRetrofitInterface;
    }
}
