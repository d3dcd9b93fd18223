// Stand-in for the DataLoader library (not on Maven Central): the work that loads the data.
package com.jeremyliao.dataloader.interfaces;

public interface LoadTask<T> {
    T loadData();
}
