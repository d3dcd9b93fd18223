/*
 * Holds the arguments for one statusJump call as an AspectJ around closure, and its run method
 * forwards the stored status and join point to statusJump_aroundBody0.
 */
package com.teldeto.common.refactoring;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppCusUploadUtils$AjcClosure1 extends AroundClosure {
    public AppCusUploadUtils$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppCusUploadUtils.statusJump_aroundBody0((Integer) state[0], (JoinPoint) state[1]);
        return null;
    }
}
