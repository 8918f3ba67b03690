/*
 * Sorts query results in descending order on one named field, the same way the ascending variant
 * does.
 */
package com.draratix.util.remote.attribute;

import java.io.Serializable;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;

public class OrderDesc<T> implements OrderBy<T>, Serializable {

	private static final long serialVersionUID = 1L;
	private final String fieldName;

	public OrderDesc(String fieldName) {
		this.fieldName = fieldName;
	}

	@Override
	public Order getOrder(Path<T> root, CriteriaBuilder criteriaBuilder) {
		// Only the name is stored and the field is resolved against the path given at query time,
		// which keeps instances serializable.
		return criteriaBuilder.desc(root.get(getFieldName()));
	}

	public String getFieldName() {
		return fieldName;
	}

}
