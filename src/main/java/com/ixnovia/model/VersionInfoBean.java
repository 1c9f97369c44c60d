/*
 * Holds an int versionCode, remarks text, a fileName and mustState, all stored without checks. No
 * method here compares versionCode with anything or reads mustState. A versionCode that is never
 * set stays 0, and data stays null until setData is called.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;

public class VersionInfoBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int versionCode;
        private String remarks;
        private String fileName;
        private String mustState;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getMustState() {
            return mustState;
        }

        public void setMustState(String mustState) {
            this.mustState = mustState;
        }
    }
}
