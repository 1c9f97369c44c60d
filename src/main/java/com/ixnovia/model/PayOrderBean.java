/*
 * Carries a response whose data holds one thirdPayParams string, which this class keeps as-is
 * without parsing; getData is null until data is set.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;

public class PayOrderBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String thirdPayParams;

        public String getThirdPayParams() {
            return thirdPayParams;
        }

        public void setThirdPayParams(String thirdPayParams) {
            this.thirdPayParams = thirdPayParams;
        }
    }
}
