/*
 * Listens for UDP datagrams on one port in its own thread and passes each one to every registered
 * receiver in turn. run binds the socket and loops on receive until close sets the exit flag and
 * closes the socket. The volatile fields let close, called from another thread, reach the running
 * loop. Receivers sit in a copy-on-write list, so one can be added while a datagram is being
 * dispatched.
 */
package com.draratix.util.javase.net;

import com.draratix.util.javase.listener.UdpReceiver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UdpServer extends Thread {

    private int port;
    private volatile DatagramSocket datagramSocket;
    private volatile boolean exit;
    private final List<UdpReceiver> listUdpReceiver;

    public UdpServer(int port) {
        this.port = port;
        this.exit = false;
        this.listUdpReceiver = new CopyOnWriteArrayList<>();
    }

    @Override
    public void run() {
        try {
            // The port is read only here, so setPort after start does not change the bound socket.
            datagramSocket = new DatagramSocket(getPort());
        } catch (SocketException e) {
            e.printStackTrace();

            return;
        }

        byte[] buffer = new byte[10000];
        // One buffer and packet serve every datagram, so a receiver that keeps the data must copy
        // it before returning. Datagrams over 10000 bytes are cut off.
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (!exit) {
            try {
                datagramSocket.receive(packet);

                for (UdpReceiver udpReceiver : listUdpReceiver) {
                    udpReceiver.handle(packet);
                }
            } catch (IOException e) {
                e.printStackTrace();

                return;
            }
        }
        // Reached when close came before the bind or between two receives.
        datagramSocket.close();
    }

    public void close() {
        // Closing the socket wakes the blocked receive, which then throws and ends run; before the
        // bind there is no socket yet, and run closes its own when it sees exit.
        this.exit = true;
        if (this.datagramSocket != null) {
            this.datagramSocket.close();
        }
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void addListener(UdpReceiver listener) {
        listUdpReceiver.add(listener);
    }

    public static void main(String[] args) {
        UdpServer udpServer = new UdpServer(2809);
        udpServer.start();
        udpServer.addListener(new UdpReceiver() {
            @Override
            public void handle(DatagramPacket datagramPacket) {
                System.out.println("data:" + new String(datagramPacket.getData(), 0, datagramPacket.getLength()));
            }
        });
    }
}
