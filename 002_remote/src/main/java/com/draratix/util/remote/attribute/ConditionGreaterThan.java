/*
 * Builds a predicate that keeps rows whose date field comes strictly after the given date.
 */
package com.draratix.util.remote.attribute;

import java.util.Date;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class ConditionGreaterThan<T> extends Condition<T> {

    private static final long serialVersionUID = 1L;
    private final Date value;

    public ConditionGreaterThan(String fieldName, Date value) {
        super(fieldName, value);
        this.value = value;
    }

    @Override
    public Predicate getPredicate(Path<T> path, CriteriaBuilder criteriaBuilder) {
        // Compares against the Date kept in this class; a row whose date equals the value does not
        // match.
        return criteriaBuilder.greaterThan(path.get(getFieldName()), value);

    }

}
