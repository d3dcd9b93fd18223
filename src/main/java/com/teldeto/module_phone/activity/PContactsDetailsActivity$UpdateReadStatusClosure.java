/*
 * An AspectJ around-closure whose run method unpacks its state array and calls
 * PContactsDetailsActivity.doUpdateCustomerReadStatus, ignoring run's own arguments and returning
 * null.
 */
package com.teldeto.module_phone.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//getUpdateCustomerReadStatus 的 AspectJ 环绕闭包
public class PContactsDetailsActivity$UpdateReadStatusClosure extends AroundClosure {
    public PContactsDetailsActivity$UpdateReadStatusClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices follow the order getUpdateCustomerReadStatus packs them in: activity, then
        // join point.
        PContactsDetailsActivity.doUpdateCustomerReadStatus((PContactsDetailsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
