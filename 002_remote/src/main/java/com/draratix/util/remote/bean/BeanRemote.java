/*
 * Declares a deprecated remote EJB contract bound to a single entity type. It offers create, edit
 * and remove, lookups by id, by range or of all rows, counts, and searches driven by a sample
 * entity or by Statement objects.
 */
package com.draratix.util.remote.bean;

import com.draratix.util.javase.attribute.IntegerRanger;
import com.draratix.util.remote.attribute.OrderBy;
import com.draratix.util.remote.attribute.Statement;

import java.util.Collection;
import java.util.List;

import javax.ejb.Remote;

/**
 *
 * use the entity to search
 *
 * @param <T> The persistence Entity used
 * 
 * @see BasicBeanRemote
 */
@Deprecated
@Remote
public interface BeanRemote<T> {

    public T create(T entity);

    public T edit(T entity);

    public void remove(T entity);

    public List<T> searchLikeOrNull(T entity, IntegerRanger ranger);

    public List<T> searchEqual(T entity, IntegerRanger ranger);

    List<T> search(IntegerRanger ranger, Statement<T>... statements);

    List<T> search(IntegerRanger ranger, Collection<Statement<T>> statements);

    /**
     * This overload takes sort orders apart from any orders the statements carry.
     */
    List<T> search(IntegerRanger ranger, Collection<Statement<T>> statements, Collection<OrderBy<T>> orders);

    T find(Object id);

    List<T> findAll();

    List<T> findRange(IntegerRanger range);

    int count();

    Long count(Statement<T>... statements);

    Long count(Collection<Statement<T>> statements);

}
