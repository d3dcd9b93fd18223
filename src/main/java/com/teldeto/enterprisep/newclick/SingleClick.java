/*
 * Runtime retention lets SingleClickAspect read value, the interval in milliseconds, from the
 * executing method.
 */
package com.teldeto.enterprisep.newclick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防止重复点击：标注的点击方法在 value 毫秒内只执行一次
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default ClickUtil.DEFAULT_INTERVAL;
}
