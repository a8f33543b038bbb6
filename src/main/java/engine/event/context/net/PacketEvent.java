/*
 * Wraps a received packet for the listeners of its opcode, with two field names for the same
 * Packet. Every static method returns GlobalEvent.of for the opcode. That is the key
 * Connection.deliver uses to find the listeners, so a listener registered under any of these names
 * receives the packet.
 */
package engine.event.context.net;

import base.event.type.GlobalEvent;
import engine.core.net.Packet;
import engine.event.context.ActionContext;

/** The context of a received packet, handed to the listeners of its opcode. */
public class PacketEvent extends ActionContext {

    public final Packet packet;
    public final Packet message;

    public PacketEvent(Packet packet) {
        this.packet = packet;
        this.message = packet;
    }

    public static GlobalEvent of(short opcode) {
        return GlobalEvent.of(opcode);
    }

    public static GlobalEvent forOpcode(short opcode) {
        return of(opcode);
    }

    public static GlobalEvent forPacket(short opcode) {
        return of(opcode);
    }

    public static GlobalEvent forType(short opcode) {
        return of(opcode);
    }

    public static GlobalEvent key(short opcode) {
        return of(opcode);
    }

    public static GlobalEvent forCode(short opcode) {
        return of(opcode);
    }

    public static GlobalEvent type(short opcode) {
        return of(opcode);
    }

    public static GlobalEvent obtain(short opcode) {
        return of(opcode);
    }
}
