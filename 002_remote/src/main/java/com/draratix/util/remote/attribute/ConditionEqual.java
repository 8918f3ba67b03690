/*
 * Turns a field name and a value into an equality predicate on a JPA criteria path.
 */
package com.draratix.util.remote.attribute;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class ConditionEqual<T> extends Condition<T> {

    private static final long serialVersionUID = 1L;

    public ConditionEqual(String fieldName, Object value) {
        super(fieldName, value);
    }

    @Override
    public Predicate getPredicate(Path<T> path, CriteriaBuilder criteriaBuilder) {
        // The field name and the value both come from the base class, which the constructor sets.
        return criteriaBuilder.equal(path.get(getFieldName()), getValue());

    }

}
