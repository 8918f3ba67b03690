/*
 * Builds a predicate that matches rows whose field equals the given value or is null.
 */
package com.draratix.util.remote.attribute;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class ConditionEqualOrNull<T> extends Condition<T> {

    private static final long serialVersionUID = 1L;

    public ConditionEqualOrNull(String fieldName, Object value) {
        super(fieldName, value);
    }

    @Override
    public Predicate getPredicate(Path<T> path, CriteriaBuilder criteriaBuilder) {
        // The same field is looked up twice to feed the OR, so a null field passes even when the
        // value differs.
        return criteriaBuilder.or(criteriaBuilder.equal(path.get(getFieldName()), getValue()), criteriaBuilder.isNull(path.get(getFieldName())));

    }

}
