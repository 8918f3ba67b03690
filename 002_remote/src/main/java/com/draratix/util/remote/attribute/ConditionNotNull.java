/*
 * Builds a predicate that keeps rows whose named field is not null; it needs no comparison value.
 */
package com.draratix.util.remote.attribute;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class ConditionNotNull<T> extends Condition<T> {

    private static final long serialVersionUID = 1L;

    public ConditionNotNull(String fieldName) {
        // Passes null as the base value because getPredicate never reads it.
        super(fieldName, null);
    }

    @Override
    public Predicate getPredicate(Path<T> path, CriteriaBuilder criteriaBuilder) {
        return criteriaBuilder.isNotNull(path.get(getFieldName()));

    }

}
