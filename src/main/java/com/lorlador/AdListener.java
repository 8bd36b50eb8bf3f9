package com.lorlador;

/**
 * 积分查询的回调: 成功时给出货币名称和积分余额
 */
public interface AdListener {
    void onSuccess(String currencyName, long balance);

    void onFailure();
}
