// Stand-in for the Tencent X5 web core (not available here): the core downloader; nothing is fetched.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {
    public static void startDownload(Context context) {
    }
}
