/*
 * Holds one bankInfo record two levels down, under data and then bankInfo. It has an account
 * holder name, card number, bank type name, bank name, mobile and approvalState, all as strings.
 * Reading any of them needs both data and bankInfo to be non-null, because each stays null until
 * its setter runs. No field is checked or reformatted, so each getter returns exactly what was
 * stored.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;

public class WithdrawalBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private BankInfoBean bankInfo;

        public BankInfoBean getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(BankInfoBean bankInfo) {
            this.bankInfo = bankInfo;
        }

        public static class BankInfoBean {
            private String userName;
            /**
             * Kept as a String rather than a number, so leading zeros and digit runs longer than a
             * long can hold stay exactly as written.
             */
            private String bankCard;
            private String bankTypeName;
            private String bankName;
            private String mobile;
            /**
             * Free text; this class gives no meaning to its values.
             */
            private String approvalState;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getBankCard() {
                return bankCard;
            }

            public void setBankCard(String bankCard) {
                this.bankCard = bankCard;
            }

            public String getBankTypeName() {
                return bankTypeName;
            }

            public void setBankTypeName(String bankTypeName) {
                this.bankTypeName = bankTypeName;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getApprovalState() {
                return approvalState;
            }

            public void setApprovalState(String approvalState) {
                this.approvalState = approvalState;
            }
        }
    }
}
