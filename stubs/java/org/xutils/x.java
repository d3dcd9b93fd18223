// Stand-in for the xUtils library (not on Maven Central): x.http() hands GET requests on to
// OkHttp; a request with a save path downloads to that file and hands back the File, reporting
// progress, and every callback runs on the main thread as in xUtils.
package org.xutils;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.xutils.common.Callback.Cancelable;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.common.Callback.ProgressCallback;
import org.xutils.http.RequestParams;

public final class x {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final HttpManager HTTP = new OkHttpManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }

    private static final class OkHttpManager implements HttpManager {
        @Override
        @SuppressWarnings("unchecked")
        public <T> Cancelable get(final RequestParams params, final CommonCallback<T> callback) {
            final Call call = CLIENT.newCall(new Request.Builder().url(params.getUri()).get().build());
            final ProgressCallback<T> progress = callback instanceof ProgressCallback ? (ProgressCallback<T>) callback : null;
            // onWaiting is never called in this stub, unlike xUtils, which calls it before
            // onStarted once the request is queued.
            if (progress != null) {
                MAIN.post(progress::onStarted);
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    MAIN.post(() -> {
                        if (c.isCanceled()) {
                            callback.onCancelled(new CancelledException("cancelled"));
                        } else {
                            // isOnCallback is always false here, while xUtils passes true when the
                            // error was thrown by the callback itself.
                            callback.onError(e, false);
                        }
                        callback.onFinished();
                    });
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code() + " for " + params.getUri());
                        }
                        // The result is only ever the saved File or the body as a String, cast
                        // unchecked to T, whereas xUtils converts the response to the callback's
                        // declared type, such as a JSON object.
                        final Object result;
                        if (params.getSaveFilePath() != null) {
                            File file = new File(params.getSaveFilePath());
                            File dir = file.getParentFile();
                            if (dir != null) {
                                dir.mkdirs();
                            }
                            long total = body.contentLength();
                            long current = 0;
                            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                                byte[] buffer = new byte[8192];
                                int n;
                                while ((n = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, n);
                                    current += n;
                                    if (progress != null) {
                                        final long done = current;
                                        MAIN.post(() -> progress.onLoading(total, done, true));
                                    }
                                }
                            }
                            result = file;
                        } else {
                            result = body.string();
                        }
                        MAIN.post(() -> {
                            callback.onSuccess((T) result);
                            callback.onFinished();
                        });
                    } catch (IOException e) {
                        onFailure(c, e);
                    }
                }
            });
            return new Cancelable() {
                @Override
                public void cancel() {
                    call.cancel();
                }

                @Override
                public boolean isCancelled() {
                    return call.isCanceled();
                }
            };
        }
    }
}
