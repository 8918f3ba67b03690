/*
 * Looks up objects by JNDI name through a lazily created InitialContext built from properties the
 * subclass supplies, and caches each result so later calls reuse it. Naming failures are rethrown
 * as unchecked exceptions.
 */
package com.draratix.util.remote.provider;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public abstract class AbstractBeanProvider implements IBeanProvider {

    private Context context;
    private final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>(10);

    private InitialContext initContext() {
        try {
            return new InitialContext(getEnvironment());
        } catch (NamingException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one context.
     */
    private synchronized Context getContext() {
        if (context == null) {
            context = initContext();
        }
        return context;
    }

    protected abstract Properties getEnvironment();

    @Override
    public <T> T getBean(String jndiName) {
        // Check and put are separate steps, so two threads may both look up the same name and the
        // later put wins.
        if (!cache.containsKey(jndiName)) {
            try {
                cache.put(jndiName, getContext().lookup(jndiName));
            } catch (NamingException ex) {
                throw new RuntimeException(ex);
            }
        }
        return (T) cache.get(jndiName);
    }

}
