/*
 * Holds an integer code that tells EventBus subscribers which event this is, plus optional data of
 * any type, which the one-argument constructor leaves null.
 */
package com.obrimex.kuaishou.myproject.app;

/**
 * EventBus事件，code区分事件，data为携带的数据
 */
public class BaseEventBean<T> {
    public int code;
    public T data;

    public BaseEventBean(int code) {
        this.code = code;
    }

    public BaseEventBean(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
