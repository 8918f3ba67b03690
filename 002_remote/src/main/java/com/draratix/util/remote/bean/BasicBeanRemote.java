/*
 * Declares a remote EJB interface with generic create, edit, remove, find, count and search
 * operations that take the entity class or a Statement, so one bean can serve any entity type.
 */
package com.draratix.util.remote.bean;

import com.draratix.util.remote.attribute.Statement;

import java.util.List;

import javax.ejb.Remote;

/**
 *
 * @see BeanRemote
 */
@Remote
public interface BasicBeanRemote {

    <Entity> Entity create(Entity entity);

    <Entity> Entity edit(Entity entity);

    void remove(Object entity);

    <Entity> Entity find(Class<Entity> entityClass, Object id);

    <Entity> List<Entity> findAll(Class<Entity> entityClass);

    int count(Class<?> entityClass);

    Long count(Statement<?> statement);

    <Entity> List<Entity> search(Statement<Entity> statement);
}
