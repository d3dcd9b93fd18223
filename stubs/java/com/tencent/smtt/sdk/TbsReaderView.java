// Stand-in for the Tencent X5 web core (not available here): the document reader view. With no X5
// core there is no document engine, so preOpen refuses every type and nothing is shown.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileType, boolean isDownload) {
        return false;
    }

    public void openFile(Bundle params) {
    }

    public void onStop() {
    }
}
