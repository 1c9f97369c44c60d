/*
 * Holds the code and message that every parsed response carries; BaseActivity and BaseFragment
 * bound their model type to this class.
 */
package com.obrimex.kuaishou.myproject.net;

/**
 * 接口返回的基础数据，code为0表示成功
 */
public class GsonBaseProtocol {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
