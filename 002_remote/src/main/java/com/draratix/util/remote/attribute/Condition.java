/*
 * Base for serializable query filters. It holds a field name and a value, and each subclass turns
 * them into a JPA Predicate on a given Path, such as the query root, once a CriteriaBuilder is
 * available.
 */
package com.draratix.util.remote.attribute;

import java.io.Serializable;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

/**
 * Serializable so conditions can travel inside a Statement across remote calls.
 */
public abstract class Condition<T> implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String fieldName;
    /**
     * Typed as Object, so the Condition serializes only if the value it holds is serializable.
     */
    private final Object value;

    public Condition(String fieldName, Object value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    public abstract Predicate getPredicate(Path<T> path, CriteriaBuilder criteriaBuilder);

    public String getFieldName() {
        return fieldName;
    }

    public Object getValue() {
        return value;
    }

}
