/*
 * Builds a JPA criteria predicate that keeps rows whose named field lies between two dates,
 * inclusive at both ends as BETWEEN is.
 */
package com.draratix.util.remote.attribute;

import java.util.Date;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class ConditionBetweenDate<T> extends Condition<T> {

    private static final long serialVersionUID = 1L;
    private final Date last;
    private final Date first;

    public ConditionBetweenDate(String fieldName, Date first, Date last) {
        super(fieldName, first);
        this.last = last;
        this.first = first;
    }

    @Override
    public Predicate getPredicate(Path<T> path, CriteriaBuilder criteriaBuilder) {
        // Both bounds come from this class's own fields; the base constructor is given only first.
        return criteriaBuilder.between(path.get(getFieldName()), first, last);

    }

}
