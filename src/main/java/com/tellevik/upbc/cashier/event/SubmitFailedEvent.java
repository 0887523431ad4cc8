package com.tellevik.upbc.cashier.event;

/**
 * 购物车内容变化后发出（加购、提交订单失败等），购物车页收到后重新加载
 */
public class SubmitFailedEvent {
}
