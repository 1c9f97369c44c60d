/*
 * Carries one page of records, each with an amount, a title, a creation date and an approval state
 * name; totalPage holds the page count and data holds the records.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.util.List;

public class OutMoneyBean extends GsonBaseProtocol {
    /**
     * 0 when not supplied, the same as an explicit zero.
     */
    private int totalPage;
    /**
     * Has no default, so it is null until set.
     */
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive double, 0.0 when absent; the approval state arrives only as a display name
         * string, with no code beside it.
         */
        private double money;
        private String title;
        private String createDate;
        private String approvalStateName;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getApprovalStateName() {
            return approvalStateName;
        }

        public void setApprovalStateName(String approvalStateName) {
            this.approvalStateName = approvalStateName;
        }
    }
}
