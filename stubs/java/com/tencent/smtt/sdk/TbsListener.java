// Stand-in for the Tencent X5 web core (not available here): core download events; no core is ever
// downloaded here, so none are sent.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int result);

    void onInstallFinish(int result);

    void onDownloadProgress(int progress);
}
