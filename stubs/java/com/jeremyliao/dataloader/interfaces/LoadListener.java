// Stand-in for the DataLoader library (not on Maven Central): gets the loaded data.
package com.jeremyliao.dataloader.interfaces;

public interface LoadListener<T> {
    void onDataArrived(T data);
}
