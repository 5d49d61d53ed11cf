package com.tordefen.flowmall.bean;

/**
 * 业务场景（businessSceneList 的列表项）
 */
public class CrmBean {
}
