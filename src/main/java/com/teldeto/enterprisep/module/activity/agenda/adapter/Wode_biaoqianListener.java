/*
 * Receives the plus-cell tap, label tap and label long-press events.
 */
package com.teldeto.enterprisep.module.activity.agenda.adapter;

public interface Wode_biaoqianListener {
    void tianjia();
    void morenBiaoqian(Object model);
    void shanchu(Object model);
}
