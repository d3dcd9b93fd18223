// Stand-in for the xUtils library (not on Maven Central): the callbacks of an HTTP request.
package org.xutils.common;

public interface Callback {
    interface Cancelable {
        void cancel();

        boolean isCancelled();
    }

    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    interface ProgressCallback<ResultType> extends CommonCallback<ResultType> {
        void onWaiting();

        void onStarted();

        void onLoading(long total, long current, boolean isDownloading);
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String message) {
            super(message);
        }
    }
}
