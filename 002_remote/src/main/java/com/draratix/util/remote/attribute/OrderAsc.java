/*
 * Sorts query results in ascending order on one named field of the criteria path.
 */
package com.draratix.util.remote.attribute;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;

public class OrderAsc<T> implements OrderBy<T> {

    private static final long serialVersionUID = 1L;
    private final String fieldName;

    public OrderAsc(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public Order getOrder(Path<T> root, CriteriaBuilder criteriaBuilder) {
        // The field is resolved against the path given at query time, so one instance can be
        // reused across queries.
        return criteriaBuilder.asc(root.get(getFieldName()));

    }

    public String getFieldName() {
        return fieldName;
    }

}
