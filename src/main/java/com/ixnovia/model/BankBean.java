/*
 * Carries a response whose data is a list of label and value string pairs, adding only that list
 * to GsonBaseProtocol.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class BankBean extends GsonBaseProtocol {
    /**
     * Null until set; getData returns this same list, so a caller that changes it changes the
     * bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
