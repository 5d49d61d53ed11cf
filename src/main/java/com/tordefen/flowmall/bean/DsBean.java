/*
 * Holds a double balance, a list of strings and a list of AgentSaleOrder, each set and read
 * through plain accessors with no checks.
 */
package com.tordefen.flowmall.bean;

import java.util.List;

public class DsBean {
    /**
     * This is a primitive double, so it reads 0.0 until set rather than null.
     */
    private double saleMgBalanceAvl;
    private List<String> gramsList;
    private List<AgentSaleOrder> agentSaleOrder;

    public void setSaleMgBalanceAvl(double saleMgBalanceAvl) {
        this.saleMgBalanceAvl = saleMgBalanceAvl;
    }

    public double getSaleMgBalanceAvl() {
        return saleMgBalanceAvl;
    }

    public void setGramsList(List<String> gramsList) {
        this.gramsList = gramsList;
    }

    public List<String> getGramsList() {
        return gramsList;
    }

    public void setAgentSaleOrder(List<AgentSaleOrder> agentSaleOrder) {
        this.agentSaleOrder = agentSaleOrder;
    }

    public List<AgentSaleOrder> getAgentSaleOrder() {
        return agentSaleOrder;
    }


}
