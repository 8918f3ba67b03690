/*
 * Contract for serializable sort directives that produce a JPA Order from a path and a criteria
 * builder.
 */
package com.draratix.util.remote.attribute;

import java.io.Serializable;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;

public interface OrderBy<T> extends Serializable {

    Order getOrder(Path<T> root, CriteriaBuilder criteriaBuilder);

}
