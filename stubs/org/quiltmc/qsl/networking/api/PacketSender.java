// Stand-in for QSL's PacketSender: where a receiver could answer; nothing answers here.
package org.quiltmc.qsl.networking.api;

public interface PacketSender {
}
