/*
 * Holds app-wide constants: a storage table name and a debug level.
 */
package com.obrimex.kuaishou.myproject.config;

public class Constants {
    //sp常量
    public static final String SP_TABLE = "obrimex_sp";
    public static final int DEBUGLEVEL = 7;

}
