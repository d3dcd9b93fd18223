/*
 * An AspectJ around-closure whose run method unpacks its state array and calls
 * PContactsDetailsActivity.doGenJinStatus with it, ignoring run's own arguments and returning
 * null.
 */
package com.teldeto.module_phone.activity;

import com.teldeto.model.bean.CustomerModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//getGenJinStatus 的 AspectJ 环绕闭包
public class PContactsDetailsActivity$GenJinStatusClosure extends AroundClosure {
    public PContactsDetailsActivity$GenJinStatusClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices follow the order getGenJinStatus packs them in: activity, customer, join
        // point.
        PContactsDetailsActivity.doGenJinStatus((PContactsDetailsActivity) state[0], (CustomerModel) state[1], (JoinPoint) state[2]);
        return null;
    }
}
