/*
 * Runs UdpServer, a Thread subclass, on a real loopback port. It checks that every registered
 * listener receives each whole datagram, and that close ends the thread, even when close is called
 * before start.
 */
package com.draratix.util.javase.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UdpServerTest {

    private static void send(DatagramSocket socket, int port, String text) throws Exception {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
    }

    /**
     * Binding to port 0 makes the system pick a free port. The probe is then closed so the server
     * can bind that number.
     */
    private static int freePort() throws Exception {
        try (DatagramSocket probe = new DatagramSocket(0)) {
            return probe.getLocalPort();
        }
    }

    @Test
    public void listenerGetsEachWholeDatagramAndCloseEndsTheThread() throws Exception {
        int port = freePort();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        UdpServer server = new UdpServer(port);
        // getLength limits the decoded bytes to this datagram, so bytes left in the receive buffer
        // from earlier use are ignored.
        server.addListener(packet -> received.add(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8)));
        server.start();
        try (DatagramSocket client = new DatagramSocket()) {
            // The server binds on its own thread, so the short datagram is sent until it arrives.
            String first = null;
            for (int i = 0; i < 50 && first == null; i++) {
                send(client, port, "hi");
                first = received.poll(100, TimeUnit.MILLISECONDS);
            }
            assertEquals("hi", first);
            // Waiting lets any extra retried "hi" copies arrive before the queue is cleared. The
            // next poll then sees only the longer datagram, which shows that receiving is not cut
            // to an earlier, shorter length.
            Thread.sleep(200);
            received.clear();
            send(client, port, "a longer datagram");
            assertEquals("a longer datagram", received.poll(5, TimeUnit.SECONDS));
        }
        server.close();
        server.join(5000);
        assertFalse(server.isAlive());
    }

    @Test
    public void closeBeforeBindEndsTheThreadAndFreesThePort() throws Exception {
        int port = freePort();
        UdpServer server = new UdpServer(port);
        // Closing before start must still let the thread finish and release the port. If the port
        // were still held, the DatagramSocket on the last line would throw.
        server.close();
        server.start();
        server.join(5000);
        assertFalse(server.isAlive());
        new DatagramSocket(port).close();
    }
}
