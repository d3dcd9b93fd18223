/*
 * Holds a set of feature switches and three per-package values, shaped for JSON mapping with Gson.
 * The int switches start at 1, so a flag absent from the JSON keeps 1 when Gson builds the object
 * through its implicit no-argument constructor; the three Integer fields are bound to keys spelled
 * as package names and are null when those keys are absent. Each getter and setter reads or writes
 * one field without checks.
 */
package com.teldeto.enterprisep.model.bean;

import com.google.gson.annotations.SerializedName;

public class Install_AppModel {

    /**
     * Every int switch below defaults to 1; setters overwrite it with whatever the caller or the
     * JSON gives, including values other than 0 and 1.
     */
    private int sweep_card = 1;
    private int salers_dynamics = 1;
    private int msg_bind_phone_plan = 1; //电销计划短信
    private int saler_voice = 1;
    private int e_card = 1;
    private int count = 1;
    private int find_customer = 1;
    private int customer_layout = 1;
    private int phone_plan = 1;
    private int wechat_help = 1;
    private int in_clock = 1;
    private int internal_customer_hidden = 1;

    @SerializedName("com.teldeto.mtanzhen")
    private Integer teldetoMtanzhen;
    @SerializedName("com.zhonghang.businesscard")
    private Integer zhonghangBusinesscard;
    @SerializedName("com.teldeto.helper")
    private Integer teldetoHelper;

    public int getInternal_customer_hidden() {
        return internal_customer_hidden;
    }

    public void setInternal_customer_hidden(int internal_customer_hidden) {
        this.internal_customer_hidden = internal_customer_hidden;
    }

    public int getSweep_card() {
        return sweep_card;
    }

    public void setSweep_card(int sweep_card) {
        this.sweep_card = sweep_card;
    }

    public int getSalers_dynamics() {
        return salers_dynamics;
    }

    public void setSalers_dynamics(int salers_dynamics) {
        this.salers_dynamics = salers_dynamics;
    }

    public int getMsg_bind_phone_plan() {
        return msg_bind_phone_plan;
    }

    public void setMsg_bind_phone_plan(int msg_bind_phone_plan) {
        this.msg_bind_phone_plan = msg_bind_phone_plan;
    }

    public int getSaler_voice() {
        return saler_voice;
    }

    public void setSaler_voice(int saler_voice) {
        this.saler_voice = saler_voice;
    }

    public int getE_card() {
        return e_card;
    }

    public void setE_card(int e_card) {
        this.e_card = e_card;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFind_customer() {
        return find_customer;
    }

    public void setFind_customer(int find_customer) {
        this.find_customer = find_customer;
    }

    public int getCustomer_layout() {
        return customer_layout;
    }

    public void setCustomer_layout(int customer_layout) {
        this.customer_layout = customer_layout;
    }

    public int getPhone_plan() {
        return phone_plan;
    }

    public void setPhone_plan(int phone_plan) {
        this.phone_plan = phone_plan;
    }

    public int getWechat_help() {
        return wechat_help;
    }

    public void setWechat_help(int wechat_help) {
        this.wechat_help = wechat_help;
    }

    public int getIn_clock() {
        return in_clock;
    }

    public void setIn_clock(int in_clock) {
        this.in_clock = in_clock;
    }

    /**
     * Returns the boxed field, which is null when the JSON had no such key; callers unboxing it
     * must check first.
     */
    public Integer get_$ComTeldetoMtanzhen19() {
        return teldetoMtanzhen;
    }

    public void set_$ComTeldetoMtanzhen19(Integer teldetoMtanzhen) {
        this.teldetoMtanzhen = teldetoMtanzhen;
    }

    public Integer get_$ComZhonghangBusinesscard25() {
        return zhonghangBusinesscard;
    }

    public void set_$ComZhonghangBusinesscard25(Integer zhonghangBusinesscard) {
        this.zhonghangBusinesscard = zhonghangBusinesscard;
    }

    public Integer get_$ComTeldetoHelper() {
        return teldetoHelper;
    }

    public void set_$ComTeldetoHelper(Integer teldetoHelper) {
        this.teldetoHelper = teldetoHelper;
    }
}
