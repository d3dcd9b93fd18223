/*
 * Holds the activity, message and join point in its state array, in the order that showError
 * builds it. When run, it passes them to PLoginActivity.showErrorBody.
 */
package com.teldeto.module_phone.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowErrorClosure extends AroundClosure {
    public ShowErrorClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        PLoginActivity.showErrorBody((PLoginActivity)this.state[0], (String)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
