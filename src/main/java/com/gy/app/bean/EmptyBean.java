package com.gy.app.bean;

/*空数据*/
public class EmptyBean {
}
