package com.garvira.shopcenter.baseconfig;

/**
 * 不要手动创建此类的实例
 */
public final class R {

    private R() {
    }
}
