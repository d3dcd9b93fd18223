/*
 * Names string status codes, grouped into a 10xxx/50xxx set and a 900xx set for the login screen.
 * Because they are strings, they are compared with equals rather than ==, and they never match an
 * int with the same digits, such as 10300.
 */
package com.teldeto.enterprisep.common.constant;

/**
 * Api请求Code
 */
public class ApiRequestCode {
    public static final String  API_LOGIN_LOGIC = "10300";          //未绑定帐号
    public static final String API_LOGIN_COMPANY = "10302";         //未绑定企业
    public static final String API_LOGIN_CODE = "10303";            //密码错误
    public static final String API_REGISTERED = "10015";            //手机号已注册
    public static final String API_UNBIND = "10016";                //已解绑
    public static final String API_LOGIN_OK = "10000";              //登录成功
    public static final String API_LOGIN_TOKEN = "10005";           //Token
    public static final String API_LOGIN_USER = "10301";            //拜访码错误
    public static final String API_LOGIN_PARAM = "10200";           //参数错误
    public static final String API_LOGIN_CLOCK = "50001";           //打卡已发送


    /* ================ 登录页面拦截的Code ================*/
    public static final String FILTER_IS_COMPANY_BIND = "90001";    //登录，手机号是否未绑定企业
    public static final String FILTER_IS_TOKEN_VAILD = "90002";     //登录，token已失效
    public static final String FILTER_IS_USER_EXIST = "90003";      //登录，用户中心不存在此用户
    public static final String FILTER_IS_COMPANY_UNBIND_PHONE = "90005";    //登录，改企业已解绑


}
