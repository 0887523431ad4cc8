package com.tellevik.upbc.cashier.event;

/**
 * 资质/机构切换后发出，订阅的页面收到后刷新数据
 */
public class RefreshEvent {
}
