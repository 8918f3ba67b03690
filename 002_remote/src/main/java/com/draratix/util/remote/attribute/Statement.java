/*
 * Collects a query's conditions, sort orders and result range for a given result class through
 * chained calls, and hands them back through getters to whatever runs the query. Each setter
 * replaces earlier values instead of adding to them, and a list stays null until it is set.
 */
package com.draratix.util.remote.attribute;

import com.draratix.util.javase.attribute.IntegerRanger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Statement<T> implements Serializable {

    private List<Condition<T>> listCondition;
    private List<OrderBy<T>> listOrder;
    private IntegerRanger resultRanger;
    private final Class<T> resultClass;

    public Statement(Class<T> resultClass) {
        this.resultClass = resultClass;
    }

    public Statement<T> where(Condition<T>... conditions) {
        // Arrays.asList wraps the varargs array as a fixed-size list, so later adds would fail,
        // unlike the list overload, which copies.
        listCondition = Arrays.asList(conditions);
        return this;
    }

    public Statement<T> where(List<Condition<T>> listCondition) {
        // Copies the list so later changes made by the caller do not reach this statement.
        this.listCondition = new ArrayList<>(listCondition);
        return this;
    }

    public Statement<T> order(OrderBy<T>... orders) {
        listOrder = Arrays.asList(orders);
        return this;
    }

    public Statement<T> order(List<OrderBy<T>> listOrder) {
        this.listOrder = new ArrayList<>(listOrder);
        return this;
    }

    public Statement<T> resultRanger(IntegerRanger resultRanger) {
        this.resultRanger = resultRanger;
        return this;
    }

    public List<Condition<T>> getListCondition() {
        return listCondition;
    }

    public List<OrderBy<T>> getListOrder() {
        return listOrder;
    }

    public IntegerRanger getResultRanger() {
        return resultRanger;
    }

    public Class<T> getResultClass() {
        return resultClass;
    }

}
