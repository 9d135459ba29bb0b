/*
 * Checks three rules under the app's HTTP calls. RxUtil.handleHttpResult passes on the data of a
 * code-200 reply and turns any other code into the server message. CommonSubscriber hands
 * transport errors to its view's showError, and RequestUtil.getSignString signs the parameters.
 * The first two tests feed hand-made observables into subscribers that record what reaches them in
 * the two lists. The sign test rebuilds the digest itself and compares.
 */
package com.seltetix.liaoqu.start;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltetix.liaoqu.base.BaseView;
import com.seltetix.liaoqu.model.http.response.HttpResponse;
import com.seltetix.liaoqu.utils.RequestUtil;
import com.seltetix.liaoqu.utils.RxUtil;
import com.seltetix.liaoqu.wedgit.CommonSubscriber;

import org.junit.Test;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The rules every HTTP job rests on: the reply unwrapping, the error path to the view, and the
 * request sign.
 */
public class HttpRulesTest {

    /**
     * These lists hold the messages that reached the view's showError and the values that reached
     * onNext. JUnit makes a new instance for each test, so both lists start empty every time.
     */
    private final List<String> shown = new ArrayList<>();
    private final List<String> received = new ArrayList<>();

    private final BaseView view = new BaseView() {
        @Override
        public void showError(String msg) {
            shown.add(msg);
        }
    };

    /**
     * Builds a subscriber whose onNext records into received and whose errors go through
     * CommonSubscriber to target, which may be null.
     */
    private CommonSubscriber<String> subscriber(BaseView target) {
        return new CommonSubscriber<String>(target) {
            @Override
            public void onNext(String s) {
                received.add(s);
            }
        };
    }

    /**
     * Parses the reply with Gson, where the TypeToken keeps the data typed as String, and emits
     * that one response.
     */
    private static Observable<HttpResponse<String>> reply(String json) {
        HttpResponse<String> response = new Gson().fromJson(json, new TypeToken<HttpResponse<String>>() { }.getType());
        return Observable.just(response);
    }

    @Test
    public void codeTwoHundredPassesTheDataAndAnyOtherCodeShowsTheServerMessage() {
        // The asserts follow subscribe directly, so delivery is expected during subscribe. The 200
        // reply yields the data ok, and the 330 reply, which has no data, yields only its msg on
        // the view.
        reply("{\"code\":200,\"msg\":\"成功\",\"data\":\"ok\"}").compose(RxUtil.<String>handleHttpResult()).subscribe(subscriber(view));
        reply("{\"code\":330,\"msg\":\"余额不足\"}").compose(RxUtil.<String>handleHttpResult()).subscribe(subscriber(view));
        assertEquals(1, received.size());
        assertEquals("ok", received.get(0));
        assertEquals(1, shown.size());
        assertEquals("余额不足", shown.get(0));
    }

    @Test
    public void transportErrorsReachTheViewAsTheirOwnMessages() {
        // A 404 reply wrapped in an HttpException must show 数据加载失败, and an IOException must show
        // 网络异常.
        Response<Object> notFound = Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "no"));
        Observable.<String>error(new HttpException(notFound)).subscribe(subscriber(view));
        Observable.<String>error(new IOException("refused")).subscribe(subscriber(view));
        // With a null view the same error shows nothing, so shown still holds two entries.
        Observable.<String>error(new IOException("refused")).subscribe(subscriber(null));
        assertEquals(2, shown.size());
        assertEquals("数据加载失败", shown.get(0));
        assertEquals("网络异常", shown.get(1));
    }

    @Test
    public void signIsTheUpperCaseMd5OfTheSortedParametersBetweenTheSecret() throws Exception {
        // Insertion order is not sorted, so a match proves the sign sorts the keys. The TreeMap
        // gives mobile, nonce, timestamp, so the plain text is the secret, then
        // mobile13800000000nonce42timestamp1700000000, then the secret again.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("timestamp", "1700000000");
        params.put("mobile", "13800000000");
        params.put("nonce", "42");
        StringBuilder plain = new StringBuilder("SIGN_SECRET_PLACEHOLDER");
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            plain.append(e.getKey()).append(e.getValue());
        }
        plain.append("SIGN_SECRET_PLACEHOLDER");
        byte[] digest = MessageDigest.getInstance("MD5").digest(plain.toString().getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as positive, and %032X pads it to 32 upper-case hex
        // digits, so leading zero bytes still give full length.
        String expected = String.format("%032X", new BigInteger(1, digest));
        assertEquals(expected, RequestUtil.getSignString(params));

        // Changing one value must change the sign.
        params.put("mobile", "13800000001");
        assertNotEquals(expected, RequestUtil.getSignString(params));
    }
}
