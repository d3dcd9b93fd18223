// Stand-in for the leo magic thread library (not on Maven Central): the aspect that the woven code
// calls; it runs an annotated method's body on a background thread or on the main thread.
package cn.leo.magic.aspect;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class ThreadAspect {
    private static final ThreadAspect INSTANCE = new ThreadAspect();
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ThreadAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPointIO(final ProceedingJoinPoint joinPoint) {
        IO.execute(() -> proceed(joinPoint));
    }

    public void aroundJoinPointUI(final ProceedingJoinPoint joinPoint) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            proceed(joinPoint);
        } else {
            main.post(() -> proceed(joinPoint));
        }
    }

    /** Runs after the body has been handed on; nothing is left to do here. */
    public void afterJoinPointIO(JoinPoint joinPoint) {
    }

    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable t) {
            Log.e("ThreadAspect", "method failed on its thread", t);
        }
    }
}
