package com.teldeto.enterprisep.networklibs.annotation;

import com.teldeto.enterprisep.networklibs.NetType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @function 监听网络变化注解
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetWork {
    /*使用枚举*/
    NetType netType() default NetType.AUTO;
}
