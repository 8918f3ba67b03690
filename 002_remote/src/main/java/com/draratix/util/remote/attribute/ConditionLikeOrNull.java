/*
 * Builds a case-insensitive substring match on a string field that also accepts rows where the
 * field is null.
 */
package com.draratix.util.remote.attribute;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class ConditionLikeOrNull<T> extends Condition<T> {

    private static final long serialVersionUID = 1L;

    public ConditionLikeOrNull(String fieldName, Object value) {
        super(fieldName, value);
    }

    @Override
    public Predicate getPredicate(Path<T> path, CriteriaBuilder criteriaBuilder) {
        // The like branch turns value "Ab" into %ab%; the value itself must still be non-null,
        // even though null fields pass through the isNull branch.
        return criteriaBuilder.or(
                criteriaBuilder.like(criteriaBuilder.lower(path.<String>get(getFieldName())), "%" + getValue().toString().toLowerCase() + "%"),
                criteriaBuilder.isNull(path.get(getFieldName()))
        );
    }

}
