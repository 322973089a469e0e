/*
 * Gzip-compresses outgoing request bodies as an OkHttp interceptor. intercept passes through
 * requests that have no body or already carry Content-Encoding. Otherwise it rebuilds the request
 * with Content-Encoding: gzip and a wrapper body. The wrapper streams the original body through a
 * GzipSink while OkHttp writes it, so nothing is compressed ahead of time.
 */
package kr.co.lanrofen.Retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

// 요청 본문 gzip 압축 인터셉터 (Content-Encoding: gzip)
public class GzipRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 본문이 없거나 이미 인코딩된 요청은 그대로 보냄
        if (request.body() == null || request.header("Content-Encoding") != null) {
            return chain.proceed(request);
        }
        // The method and URL are kept, and the media type stays that of the original body; only
        // the header and body change.
        return chain.proceed(request.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(request.method(), gzip(request.body()))
                .build());
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // Returning -1 makes OkHttp send the body without a fixed Content-Length.
                return -1; // 압축 후 길이는 미리 알 수 없음
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing the gzip sink flushes the last compressed bytes and writes the gzip
                // trailer, which the receiver needs to finish decoding.
                gzipSink.close();
            }
        };
    }
}
