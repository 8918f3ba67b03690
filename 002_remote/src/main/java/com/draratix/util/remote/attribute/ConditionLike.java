/*
 * Builds a case-insensitive substring match on a string field.
 */
package com.draratix.util.remote.attribute;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class ConditionLike<T> extends Condition<T> {

    private static final long serialVersionUID = 1L;

    public ConditionLike(String fieldName, Object value) {
        super(fieldName, value);
    }

    @Override
    public Predicate getPredicate(Path<T> path, CriteriaBuilder criteriaBuilder) {

        // Both sides are lowercased and the value is wrapped in % wildcards, so "Ab" becomes %ab%
        // and matches "xaby"; the value must be non-null for toString.
        return criteriaBuilder.like(criteriaBuilder.lower(path.<String>get(getFieldName())), "%" + getValue().toString().toLowerCase() + "%");

    }

}
