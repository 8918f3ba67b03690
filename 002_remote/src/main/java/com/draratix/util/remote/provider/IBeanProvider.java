/*
 * Contract for getting an object by its JNDI name, with the type chosen by the caller.
 */
package com.draratix.util.remote.provider;

public interface IBeanProvider {

    <T> T getBean(String jndiName);

}
