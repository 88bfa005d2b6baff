/*
 * Sends HTTP requests to one base URL and turns the replies into ad responses, raw strings, parsed
 * objects or reactive streams. requestAd posts a protobuf ad request and maps I/O failures, server
 * error codes and empty ad lists to ApiException or TapAdException, attaching a tracking value
 * taken from the first ad slot. Every GET and string or JSON POST path goes through execute, which
 * merges caller headers, picks a User-Agent from the cached agent, a config flag and the suffix,
 * and turns any failure into ApiException. Each observe method wraps the matching synchronous call
 * in an e0_2 whose subscribe method runs it and reports to the emitter.
 */
package com.tapsdk.tapad.internal.network;

import android.text.TextUtils;

import com.tapsdk.tapad.constants.ErrorCodeEnum;
import com.tapsdk.tapad.exceptions.TapAdException;
import com.tapsdk.tapad.internal.config.ConfigManager;
import com.tapsdk.tapad.internal.network.exception.ApiException;
import com.tapsdk.tapad.internal.network.util.JsonParser;
import com.tapsdk.tapad.internal.network.util.ResponseConverter;
import com.tapsdk.tapad.internal.network.util.UrlBuilder;
import com.tapsdk.tapad.internal.utils.UserAgentProvider;
import com.tapsdk.tapad.model.entities.TapAdReq;
import com.tapsdk.tapad.model.entities.TapAdReq.AdRequest;
import com.tapsdk.tapad.model.entities.TapAdReq.AdSlot;
import com.tapsdk.tapad.model.entities.TapAdResp.AdResponse;
import com.tapsdk.tapad.model.entities.TrackBackData;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import x8.b0_2;
import x8.d0_2;
import x8.e0_2;

import zb.a0_2;
import zb.f0_2;
import zb.h0_2;
import zb.i0_2;
import zb.j0_2;

/**
 * 通用 HTTP 客户端
 */
public class ApiClient {
    /**
     * Used by every request; build() checks only baseUrl, so this must be set through
     * setHttpClient before anything is sent.
     */
    private final f0_2 httpClient;
    private final String baseUrl;
    /**
     * Appended after a single space to the User-Agent chosen in execute; requestAd and
     * postProtobuf never read it.
     */
    private final String userAgentSuffix;

    // 构建器模式
    public static class Builder {
        private String baseUrl;
        private String userAgentSuffix;
        private f0_2 httpClient;


        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }
        public Builder setUserAgentSuffix(String userAgentSuffix) {
            this.userAgentSuffix = userAgentSuffix;
            return this;
        }

        public Builder setHttpClient(f0_2 client) {
            this.httpClient = client;
            return this;
        }

        /**
         * Only baseUrl is checked here; a missing suffix or client is passed on as null.
         */
        public ApiClient build() {
            if (baseUrl == null) {
                throw new IllegalStateException("baseUrl required");
            }
            return new ApiClient(this);
        }
    }

    private ApiClient(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.userAgentSuffix = builder.userAgentSuffix;
        this.httpClient = builder.httpClient;
    }

    /**
     * 请求广告
     *
     * @param view             请求路径
     * @param additionalParams 参数
     * @param headers          请求头
     * @param request          广告请求载体
     * @return 广告响应
     */
    public AdResponse requestAd(String view, Map<String, String> additionalParams,
                                Map<String, String> headers, TapAdReq.AdRequest request) throws Exception {
        // The tracking value is read before sending so that it can still be attached to the
        // ApiException when the network call fails.
        byte[] content = request.toByteArray();
        long trackingId = getTrackingId(request);

        // view is joined to baseUrl by plain concatenation, so it must carry any needed slash
        // itself.
        String urlWithParams = UrlBuilder.build(baseUrl + view, additionalParams);
        String serverUserAgent = UserAgentProvider.getInstance().getUserAgent(baseUrl);

        h0_2.a_2 requestBuilder = new h0_2.a_2()
                .B(urlWithParams);

        // A null header map is allowed and adds nothing.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.a(entry.getKey(), entry.getValue());
            }
        }

        // This User-Agent comes from UserAgentProvider keyed by baseUrl and is added after the
        // caller's headers, without the suffix logic or the removal step that execute uses.
        if (!TextUtils.isEmpty(serverUserAgent)) {
            requestBuilder.a("User-Agent", serverUserAgent);
        }

        a0_2 contentType = a0_2.j("application/x-protobuf");
        // A null byte array from the request gives a null body for the POST.
        i0_2 body = content == null ? null : i0_2.i(contentType, content);

        requestBuilder.p("POST", body);

        h0_2 nativeRequest = requestBuilder.b();
        j0_2 response;
        AdResponse adResponse;
        // IOException from sending, reading or parsing becomes COMMON_NET_ERROR with empty request
        // and track ids; protobuf parse errors are IOException subclasses, so they land here too.
        try {
            response = httpClient.b(nativeRequest).D4();
            byte[] bytes = response.m.bytes();
            adResponse = AdResponse.parseFrom(bytes);
        } catch (IOException e) {
            ErrorCodeEnum errump = ErrorCodeEnum.COMMON_NET_ERROR;
            throw new ApiException(errump.getCode(), e.getMessage(), errump.getDesc(), new TrackBackData("", "", trackingId));
        }

        // Order of checks: a non-zero code throws with the server message or the fallback text;
        // code 0 with any message throws COMMON_PARAM_INTERERROR; code 0, no message and no ads
        // throws. Example: code 0, empty message, 2 ads returns the response.
        if (adResponse != null) {
            if (adResponse.getCode() != 0) {
                String message = null;

                if (!TextUtils.isEmpty(adResponse.getMessage())) {
                    message = adResponse.getMessage();
                } else {
                    message = "未获取到广告素材:未知错误";
                }
                throw new ApiException(adResponse.getCode(), message, message, new TrackBackData(adResponse.getRequestId(), adResponse.getTrackId(), trackingId));
            } else {
                if (!TextUtils.isEmpty(adResponse.getMessage())) {
                    throw new ApiException(ErrorCodeEnum.COMMON_PARAM_INTERERROR.getCode(), adResponse.getMessage(), adResponse.getMessage(), new TrackBackData(adResponse.getRequestId(), adResponse.getTrackId(), trackingId));
                } else if (adResponse.getAdCount() < 1) {
                    ErrorCodeEnum errump = ErrorCodeEnum.COMMON_UNKOWN_ERROR;
                    throw new TapAdException(errump.getCode(), errump.getDesc(), adResponse.getTrackId(), adResponse.getRequestId());
                }
            }
        }
        return adResponse;
    }

    /**
     * 执行 HTTP 请求
     *
     * @param view             请求路径
     * @param additionalParams 参数
     * @param headers          请求头
     * @param httpMethod       请求方法，GET，POST
     * @param body             请求主体
     * @return 响应内容
     * @throws IOException  网络错误
     * @throws ApiException 请求失败
     */
    private String execute(String view, Map<String, String> additionalParams, Map<String, String> headers, final String httpMethod,
                           String body) throws IOException, ApiException {
        String finalUrl = UrlBuilder.build(baseUrl + view, additionalParams);

        h0_2.a_2 requestBuilder = new h0_2.a_2()
                .B(finalUrl);

        String userAgent = "";
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // A caller User-Agent is held back here rather than added, so it can be combined
                // with the cached agent and the suffix below.
                if (entry.getKey().equals("User-Agent")) {
                    userAgent = entry.getValue();
                } else {
                    requestBuilder.a(entry.getKey(), entry.getValue());
                }

            }
        }
        String cachedUserAgent = UserAgentProvider.getInstance().getCachedUserAgent();
        // With browser_ua_enable equal to 1 (default -1), the suffix is added only where
        // shouldAppendSuffix accepts finalUrl; with any other value it is always added. Example:
        // cached "UA", flag 1 and a rejected URL give "UA"; flag 0 gives "UA " plus the suffix.
        if (ConfigManager.getInstance().getValue("browser_ua_enable",
                Integer.class, Integer.valueOf(-1)) == 1) {
            // A non-empty cached agent always wins over the caller's header in both modes.
            if (cachedUserAgent != null && cachedUserAgent.length() > 0) {
                if (UserAgentProvider.getInstance().shouldAppendSuffix(finalUrl)) {
                    userAgent = cachedUserAgent + " " + userAgentSuffix;
                } else {
                    userAgent = cachedUserAgent;
                }
            } else if (userAgent != null && userAgent.length() > 0) {
                if (UserAgentProvider.getInstance().shouldAppendSuffix(finalUrl)) {
                    userAgent += " " + userAgentSuffix;
                }
            } else {
                userAgent = "";
            }
        } else {
            if (cachedUserAgent != null && cachedUserAgent.length() > 0) {
                userAgent = cachedUserAgent + " " + userAgentSuffix;
            } else if (userAgent != null && userAgent.length() > 0) {
                userAgent += " " + userAgentSuffix;
            } else {
                userAgent = "";
            }
        }
        // With an empty result this step is skipped, so no User-Agent is set from here.
        if (userAgent.length() > 0) {
            requestBuilder.t("User-Agent");
            requestBuilder.a("User-Agent", userAgent);
        }

        j0_2 response = null;
        // A null body sends the method with no body, which is how getString issues its GET.
        if (body == null) {
            requestBuilder.p(httpMethod, null);
        } else {
            String contentTypeHeader = null;

            // The caller's Content-Type header chooses the media type of the body; a missing, null
            // or empty value falls back to application/json.
            if (headers != null && headers.containsKey("Content-Type") && headers.get("Content-Type") != null) {
                contentTypeHeader = headers.get("Content-Type");
            }

            if (contentTypeHeader == null || contentTypeHeader.length() == 0) {
                contentTypeHeader = "application/json";
            }

            a0_2 mediaType = a0_2.j(contentTypeHeader);

            i0_2 requestBody = i0_2.g(mediaType, body);
            requestBuilder.p(httpMethod, requestBody);
        }

        // Every failure reaches the catch below, including the ApiException thrown for a failed
        // reply; the response is closed when present, any other exception becomes ApiException
        // 9999 with its message, and an ApiException is rethrown as it is.
        try {
            response = httpClient.b(requestBuilder.b()).D4();

            // When response.k0() is true, the text of response.m is returned, or an empty string
            // when m is null; otherwise that text becomes the ApiException detail along with
            // fields j and i.
            if (response.k0()) {
                return response.m != null ? response.m.string() : "";
            } else {
                String errorBody = response.m != null ? response.m.string() : "";
                throw new ApiException(response.j, response.i, errorBody);
            }
        } catch (Exception e) {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (Exception ignored1) {
            }
            if (!(e instanceof ApiException)) {
                throw new ApiException(9999, e.getMessage(), "");
            }
            throw e;
        }
    }


    // 取首个广告位的时间戳作为追踪值，缺失时返回 -1
    private long getTrackingId(AdRequest request) {
        int count = request.getSlotCount();
        if (count < 1) return -1L;

        AdSlot slot = request.getSlot(0);
        // A negative timestamp also maps to -1, so -1 means no slot or no usable timestamp;
        // example: timestamp 1700 returns 1700.
        return slot.getTimestamp() >= 0 ? slot.getTimestamp() : -1L;

    }

    // 同步请求方法
    public <T> T getConverted(ResponseConverter<T> converter, String view) throws IOException, JSONException, ApiException {
        // Null params and headers are passed down to execute, which skips a null header map.
        return getConverted(converter, view, (Map<String, String>) null);
    }

    public <T> T getConverted(ResponseConverter<T> converter, String view, Map<String, String> params) throws IOException, JSONException, ApiException {
        return getConverted(converter, view, params, null);
    }

    public <T> T getConverted(ResponseConverter<T> converter, String view, Map<String, String> params, Map<String, String> headers) throws IOException, JSONException, ApiException {
        // Every converted and typed method runs execute first and JsonParser second, so network
        // and HTTP failures come out as ApiException before any JSONException can arise.
        return JsonParser.parse(getString(view, params, headers), converter);
    }

    public <T> T postConverted(ResponseConverter<T> converter, String view, Map<String, String> params, Map<String, String> headers, JSONObject postParams) throws IOException, JSONException, ApiException {
        return JsonParser.parse(postJson(view, params, headers, postParams), converter);
    }

    public <T> T postConverted(ResponseConverter<T> converter, String view, JSONObject postParams) throws IOException, JSONException, ApiException {
        return postConverted(converter, view, null, null, postParams);
    }

    public <T> T getTyped(Class<T> clazz, String view, Map<String, String> params) throws IOException, JSONException, ApiException {
        return getTyped(clazz, view, params, null);
    }

    public <T> T getTyped(Class<T> clazz, String view, Map<String, String> params, Map<String, String> headers) throws IOException, JSONException, ApiException {
        return JsonParser.parse(getString(view, params, headers), clazz);
    }

    public <T> T postTyped(Class<T> clazz, String view, Map<String, String> params, Map<String, String> headers, JSONObject postParams) throws IOException, JSONException, ApiException {
        return JsonParser.parse(postJson(view, params, headers, postParams), clazz);
    }

    public <T> T postTyped(Class<T> clazz, String view, JSONObject postParams) throws IOException, JSONException, ApiException {
        return postTyped(clazz, view, null, null, postParams);
    }

    // String
    public String getString(String view) throws IOException, ApiException {
        return getString(view, null);
    }

    public String getString(String view, Map<String, String> params) throws IOException, ApiException {
        return getString(view, params, null);
    }

    public String getString(String view, Map<String, String> params, Map<String, String> headers) throws IOException, ApiException {
        return execute(view, params, headers, "GET", null);
    }

    public String postString(String view, Map<String, String> params, Map<String, String> headers, String postParams) throws IOException, ApiException {
        return execute(view, params, headers, "POST", postParams);
    }

    /**
     * jsonPostParams must not be null, since toString is called on it; the body is sent as
     * application/json unless headers name another Content-Type.
     */
    public String postJson(String view, Map<String, String> params, Map<String, String> headers, JSONObject jsonPostParams) throws IOException, ApiException {
        return execute(view, params, headers, "POST", jsonPostParams.toString());
    }

    public String postJson(String view, JSONObject jsonPostParams) throws IOException, ApiException {
        return execute(view, null, null, "POST", jsonPostParams.toString());
    }

    // 响应式包装

    public <T> b0_2<T> observeTyped(final Class<T> clazz, final String view) {
        return observeTyped(clazz, view, null);
    }

    /**
     * When subscribed, this runs requestAd and emits its one response, then completion; any
     * Exception or Error goes to onError only when emitter.d() returns false.
     */
    public b0_2<AdResponse> observeAd(final String view, final Map<String, String> params, final Map<String, String> headers, final AdRequest request) {
        return b0_2.q1(
                new e0_2<AdResponse>() {
                    @Override
                    public void subscribe(d0_2<AdResponse> emitter) throws Exception {
                        try {
                            AdResponse resp = requestAd(view, params, headers, request);
                            emitter.onNext(resp);
                            emitter.onComplete();
                        } catch (Exception | Error e) {
                            if (!emitter.d()) {
                                emitter.onError(e);
                            }
                        }
                    }
                }
        );
    }

    public <T> b0_2<T> observeConverted(final ResponseConverter<T> converter, final String view) {
        return observeConverted(converter, view, (Map<String, String>) null);
    }

    public <T> b0_2<T> observeConverted(final ResponseConverter<T> converter, final String view, final Map<String, String> params) {
        return observeConverted(converter, view, params, null);
    }

    public <T> b0_2<T> observeConverted(final ResponseConverter<T> converter, final String view, final Map<String, String> params, final Map<String, String> headers) {
        // Here onComplete runs in finally after either onNext or onError, with no emitter.d()
        // check.
        return b0_2.q1(
                new e0_2<T>() {
                    @Override
                    public void subscribe(d0_2<T> emitter) throws Exception {
                        try {
                            T resp = getConverted(converter, view, params, headers);
                            emitter.onNext(resp);
                        } catch (Exception | Error e) {
                            emitter.onError(e);
                        } finally {
                            emitter.onComplete();
                        }
                    }
                }
        );
    }

    public <T> b0_2<T> observeConverted(final ResponseConverter<T> converter, final String view, final Map<String, String> params, final Map<String, String> headers, final JSONObject postParams) {
        return b0_2.q1(
                new e0_2<T>() {
                    @Override
                    public void subscribe(d0_2<T> emitter) throws Exception {
                        // Both onError and onComplete are guarded by emitter.d() in this POST
                        // variant.
                        try {
                            T resp = postConverted(converter, view, params, headers, postParams);
                            emitter.onNext(resp);
                        } catch (Exception | Error e) {
                            if (!emitter.d()) {
                                emitter.onError(e);
                            }
                        } finally {
                            if (!emitter.d()) {
                                emitter.onComplete();
                            }
                        }
                    }
                }
        );
    }

    public <T> b0_2<T> observeConverted(final ResponseConverter<T> converter, final String view, final JSONObject postParams) {
        return observeConverted(converter, view, null, null, postParams);
    }

    public <T> b0_2<T> observeTyped(final Class<T> clazz, final String view, final Map<String, String> params) {
        return observeTyped(clazz, view, params, null);
    }

    public <T> b0_2<T> observeTyped(final Class<T> clazz, final String view, final Map<String, String> params, final Map<String, String> headers) {
        return b0_2.q1(
                new e0_2<T>() {
                    @Override
                    public void subscribe(d0_2<T> emitter) throws Exception {
                        try {
                            T resp = getTyped(clazz, view, params, headers);
                            emitter.onNext(resp);
                        } catch (Exception | Error e) {
                            emitter.onError(e);
                        } finally {
                            emitter.onComplete();
                        }
                    }
                }
        );
    }

    public <T> b0_2<T> observeTyped(final Class<T> clazz, final String view, final Map<String, String> params, final Map<String, String> headers, final JSONObject postParams) {
        return b0_2.q1(
                new e0_2<T>() {
                    @Override
                    public void subscribe(d0_2<T> emitter) throws Exception {
                        try {
                            T resp = postTyped(clazz, view, params, headers, postParams);
                            emitter.onNext(resp);
                        } catch (Exception | Error e) {
                            emitter.onError(e);
                        } finally {
                            emitter.onComplete();
                        }
                    }
                }
        );
    }

    public b0_2<String> observeString(final String view) {
        return observeString(view, null);
    }

    public b0_2<String> observeString(final String view, final Map<String, String> params) {
        return observeString(view, params, null);
    }

    public b0_2<String> observeString(final String view, final Map<String, String> params, final Map<String, String> headers) {
        return b0_2.q1(
                new e0_2<String>() {
                    @Override
                    public void subscribe(d0_2<String> emitter) throws Exception {
                        try {
                            String result = getString(view, params, headers);
                            emitter.onNext(result);
                        } catch (Exception | Error e) {
                            emitter.onError(e);
                        } finally {
                            emitter.onComplete();
                        }
                    }
                }
        );
    }

    /**
     * Sends raw protobuf bytes with only the caller's headers and no User-Agent logic, and returns
     * the int field j of the response; the finally block closes the response after reading it, and
     * I/O errors propagate without being wrapped in ApiException.
     */
    public int postProtobuf(String view, Map<String, String> additionalParams, Map<String, String> headers, byte[] content) throws IOException {
        String urlWithParams = UrlBuilder.build(baseUrl + view, additionalParams);
        h0_2.a_2 requestBuilder = new h0_2.a_2()
                .B(urlWithParams);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.a(entry.getKey(), entry.getValue());
            }
        }

        a0_2 contentType = a0_2.j("application/x-protobuf");
        i0_2 body = content == null ? null : i0_2.i(contentType, content);
        requestBuilder.p("POST", body);
        j0_2 response = httpClient.b(requestBuilder.b()).D4();
        try {
            return response.j;
        } finally {
            response.close();
        }
    }
}
