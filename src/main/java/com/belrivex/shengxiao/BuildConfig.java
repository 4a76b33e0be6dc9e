package com.belrivex.shengxiao;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
