/*
 * Checks an AbstractBeanProvider subclass that is given only a JNDI environment. It must look a
 * bean up by name, return the cached instance on later calls even after the binding changes, and
 * wrap naming failures in a RuntimeException. Lambdas are exported as RMI remote objects on a
 * registry at a free port and are unexported afterwards, so no exports outlive the test.
 */
package com.draratix.util.remote.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;

import org.junit.Test;

/**
 * The JDK's RMI registry stands in for an application server's naming service.
 */
public class BeanProviderTest {

    public interface Greeter extends Remote {

        String greet(String name) throws RemoteException;
    }

    @Test
    public void getBeanLooksUpOnceAndCaches() throws Exception {
        int port;
        // The probe finds a free TCP port and is closed before the registry binds that port.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port);
        Greeter hello = name -> "hello " + name;
        Greeter hi = name -> "hi " + name;
        registry.bind("greeter", UnicastRemoteObject.exportObject(hello, 0));
        AbstractBeanProvider provider = new AbstractBeanProvider() {
            @Override
            protected Properties getEnvironment() {
                Properties environment = new Properties();
                environment.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.rmi.registry.RegistryContextFactory");
                // Points the JNDI context at this registry.
                environment.put(Context.PROVIDER_URL, "rmi://localhost:" + port);
                return environment;
            }
        };
        try {
            Greeter bean = provider.getBean("greeter");
            assertEquals("hello bob", bean.greet("bob"));
            // The name is rebound to a different object. Getting the same instance back proves the
            // provider did not look the name up again.
            registry.rebind("greeter", UnicastRemoteObject.exportObject(hi, 0));
            assertSame(bean, provider.getBean("greeter"));
            // A lookup of an unknown name fails with the NamingException kept as the cause.
            RuntimeException error = assertThrows(RuntimeException.class, () -> provider.getBean("unknown"));
            assertTrue(error.getCause() instanceof NamingException);
        } finally {
            // Passing true unexports even if calls are still pending.
            UnicastRemoteObject.unexportObject(hello, true);
            UnicastRemoteObject.unexportObject(hi, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
