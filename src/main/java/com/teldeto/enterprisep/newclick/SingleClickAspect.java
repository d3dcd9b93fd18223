/*
 * Wraps each execution of a method carrying @SingleClick, which the methodAnnotated pointcut
 * matches. The advice finds the first View argument and hands it, together with the annotation's
 * interval, to ClickUtil.isFastDoubleClick. It proceeds only when that call reports no repeat.
 */
package com.teldeto.enterprisep.newclick;

import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

/**
 * 拦截 @SingleClick 标注的方法，间隔内的重复点击不执行。
 * The woven listeners get the single instance through aspectOf().
 */
@Aspect
public class SingleClickAspect {
    private static final SingleClickAspect ajc$perSingletonInstance = new SingleClickAspect();

    public static SingleClickAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Pointcut("execution(@com.teldeto.enterprisep.newclick.SingleClick * *(..))")
    public void methodAnnotated() {
    }

    // A click with a View argument runs only when the first View was not clicked within the interval.
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // Only the first View among the arguments is used as the click target.
        View view = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        // Without a View there is nothing to compare, so the method always runs.
        if (view == null) {
            joinPoint.proceed();
            return;
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        // Skipped clicks are not recorded by ClickUtil. With an interval of 1000, clicks on one
        // view at 0, 400 and 1200 ms run, are skipped and run again, because 1200 is measured from
        // 0.
        if (!ClickUtil.isFastDoubleClick(view, singleClick.value())) {
            joinPoint.proceed();
        }
    }
}
