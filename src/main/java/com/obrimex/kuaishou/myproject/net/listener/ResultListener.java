/*
 * Callbacks HttpLoader uses to report success, server errors, missing network and failed requests.
 */
package com.obrimex.kuaishou.myproject.net.listener;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;

public interface ResultListener<T extends GsonBaseProtocol> {
    void success(T mBaseBean, String data) throws Exception;

    void error(String msg);

    void notNet();

    void requestError();
}
