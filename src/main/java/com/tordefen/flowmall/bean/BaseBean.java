package com.tordefen.flowmall.bean;

import java.util.List;

/**
 * A page of a list result: {"rows": [...]}.
 */
public class BaseBean<T> {

    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
