/*
 * Provides OkHttp interceptors for the API client: one forwards basic request and response lines
 * to Logcat, and two attach the signed-in user's id and token, read from AppClient.userData,
 * together with fixed client fields. The encrypting variant merges the URL's query parameters and
 * device details into one JSON object, encrypts it with FH_CipherUtilWithPHP, and replaces the
 * request with a POST carrying a single APIDATA form field. The plain variant copies the form
 * fields into the URL query and marks the request with noAes. Both read the user data each time a
 * request runs, so it must be set before the first call goes out.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi.aes;

import android.os.Build;
import android.util.Log;

import cn.torretia.newmymvpkotlin.base.AppClient;

import java.util.Locale;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 属性拦截器
 */
public class InterceptorUtil {
    /**
     * TAG 将要用于Log的标签
     */
    public static String TAG = "TMgInterceptorUtil";

    /**
     * LogInterceptor日志拦截器
     * <p>
     * 该拦截器将打印出链接必要的信息
     *
     * @return 返回一个HttpLoggingInterceptor对象
     */
    public static HttpLoggingInterceptor LogInterceptor() {
        // BASIC level logs only the request line and the response code, time and size, never
        // headers or bodies, and each line goes to Logcat under TAG.
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(message -> {
                    Log.d(TAG, "LogInterceptor() called :" + message);
                })
                        .setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    /**
     * tokenInterceptor属性拦截器
     *
     * @return 返回一个Interceptor
     */
    public static Interceptor tokenInterceptor() {
        // The lambda runs for every request, so user id and token are read afresh each time and a
        // new login applies from the next call on.
        return chain -> {
            String user_id = AppClient.userData.getUserid();
            String token = AppClient.userData.getToken();
            Request request = chain.request();
            HttpUrl httpUrl = request.url();
            Set<String> nameSet = httpUrl.queryParameterNames();

            JSONObject obj = new JSONObject();
            String APIDATA;
            try {
                // The text "null" is sent as "0", but getUserid() and getToken() must return
                // non-null Strings because equals is called on them.
                obj.put("user_id", user_id.equals("null") ? "0" : user_id);
                obj.put("token", token.equals("null") ? "0" : token);
                obj.put("package_name", "com.sqntech.cool");
                obj.put("version", "4.5.9");
                obj.put("channel", "xiaomi");
                obj.put("brand", Build.BRAND);
                obj.put("model", Build.MODEL);
                obj.put("os_version", Build.VERSION.RELEASE);
                String country = Locale.getDefault().getCountry();
                // Only a country code of "zh" or "CN" gives "zh"; for example, a device set to US
                // or TW sends "en".
                obj.put("lang", country.equals("zh") || country.equals("CN") ? "zh" : "en");
                // Query parameters are added last and JSONObject.put replaces existing keys, so a
                // URL such as ?lang=fr sends lang "fr" instead of the computed value.
                for (String key : nameSet) {
                    obj.put(key, httpUrl.queryParameter(key));
                }

                FH_CipherUtilWithPHP cipherUtil = new FH_CipherUtilWithPHP();
                APIDATA = cipherUtil.encrypt(obj.toString().getBytes());
            } catch (JSONException e) {
                // Only JSONException is caught; on that path APIDATA is an empty string and the
                // request is still sent.
                e.printStackTrace();
                APIDATA = "";
            }

            FormBody.Builder formB = new FormBody.Builder();
            formB.add("APIDATA", APIDATA);


            // The new request keeps the original URL, query string included, but drops the
            // original method, headers and body, so every call becomes a POST with the encrypted
            // form.
            return chain.proceed(new Request
                    .Builder()
                    .url(request.url())
                    .post(formB.build())
                    .build()
            );
        };
    }

    /**
     * token
     * 不经过加密解密的请求
     */
    public static Interceptor tokenInterceptor_NoAes() {
        // The incoming request must carry a FormBody: any other body type fails the cast, and a
        // request with no body makes requestBody null.
        return chain -> {

            String user_id = AppClient.userData.getUserid();
            String token = AppClient.userData.getToken();
            Request request = chain.request();
            HttpUrl.Builder builder = request.url().newBuilder();

            FormBody requestBody = (FormBody) request.body();
            for (int i = 0; i < requestBody.size(); i++) {
                // addQueryParameter appends rather than replaces, so a form field that shares a
                // name with an existing query key appears twice in the URL.
                builder.addQueryParameter(requestBody.name(i), requestBody.value(i));
            }
            // Unlike the encrypting variant, user_id and token go out as they are, without mapping
            // "null" to "0", and no device or language fields are added.
            builder.addQueryParameter("user_id", user_id)
                    .addQueryParameter("token", token)
                    .addQueryParameter("package_name", "com.sqntech.cool")
                    .addQueryParameter("version", "4.5.9")
                    .addQueryParameter("channel", "xiaomi")
                    .addQueryParameter("noAes", "1")
            ;

            HttpUrl url = builder.build();
            // The original method and body are kept, so the form fields travel both in the body
            // and in the new query string.
            Request newRequest = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(url)
                    .build();
            return chain.proceed(newRequest);
        };
    }

    /**
     * Rebuilds the request from its own URL without adding anything, so the result has the same
     * method, body and URL as the input.
     */
    private Request addParam(Request request) {
        HttpUrl.Builder builder = request.url().newBuilder();
        HttpUrl url = builder.build();
        Request newRequest = request.newBuilder()
                .method(request.method(), request.body())
                .url(url)
                .build();
        return newRequest;
    }


}
