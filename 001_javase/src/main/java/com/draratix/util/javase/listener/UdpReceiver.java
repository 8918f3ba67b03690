/*
 * Callback that the UDP server calls with each received datagram.
 */
package com.draratix.util.javase.listener;

import java.net.DatagramPacket;

public interface UdpReceiver {

    void handle(DatagramPacket datagramPacket);
}
