// Stand-in for the Shanyan one-key login SDK (not available here): the answer from the auth page.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
