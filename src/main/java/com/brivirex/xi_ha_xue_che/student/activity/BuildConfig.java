package com.brivirex.xi_ha_xue_che.student.activity;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
