// Stand-in for the leo618 zip library (not on Maven Central): told how a zip job goes.
package com.leo618.zip;

public interface IZipCallback {
    void onStart();

    void onProgress(int percentDone);

    void onFinish(boolean success);
}
