// Stand-in for the iFlytek speech SDK (not available here): the answer to creating a recognizer.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
