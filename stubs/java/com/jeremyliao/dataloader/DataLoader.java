// Stand-in for the DataLoader library (not on Maven Central): starts loading data on a background
// thread before a screen opens; the screen listens by id and gets the data on the main thread
// once it is there, unless it has been destroyed by then.
package com.jeremyliao.dataloader;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.jeremyliao.dataloader.interfaces.LoadListener;
import com.jeremyliao.dataloader.interfaces.LoadTask;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataLoader {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, Entry> ENTRIES = new HashMap<>();
    private static int nextId;

    private static class Entry {
        boolean done;
        Object data;
        LifecycleOwner owner;
        LoadListener listener;
    }

    public static synchronized <T> int load(final LoadTask<T> task) {
        final int id = ++nextId;
        final Entry entry = new Entry();
        ENTRIES.put(id, entry);
        EXECUTOR.execute(() -> {
            T data = task.loadData();
            MAIN.post(() -> {
                entry.data = data;
                entry.done = true;
                deliver(id);
            });
        });
        return id;
    }

    /** Returns false when no load has that id. */
    public static synchronized <T> boolean listen(int id, LifecycleOwner owner, LoadListener<T> listener) {
        Entry entry = ENTRIES.get(id);
        if (entry == null) {
            return false;
        }
        entry.owner = owner;
        entry.listener = listener;
        MAIN.post(() -> deliver(id));
        return true;
    }

    @SuppressWarnings("unchecked")
    private static synchronized void deliver(int id) {
        Entry entry = ENTRIES.get(id);
        if (entry == null || !entry.done || entry.listener == null) {
            return;
        }
        ENTRIES.remove(id);
        if (entry.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            entry.listener.onDataArrived(entry.data);
        }
    }
}
