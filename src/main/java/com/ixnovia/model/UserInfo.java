/*
 * Wraps a User with an id and a mobile string in data. Unlike the other nested beans here, User
 * implements Serializable, so it can be written through Java serialization. Both of its fields are
 * Strings, which serialize as well.
 */
package com.ixnovia.model;

import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import java.io.Serializable;

public class UserInfo extends GsonBaseProtocol {
    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    public static class User implements Serializable {
        private String id;
        private String mobile;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
