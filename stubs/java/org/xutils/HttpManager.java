// Stand-in for the xUtils library (not on Maven Central): runs HTTP requests.
package org.xutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface HttpManager {
    <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> callback);
}
