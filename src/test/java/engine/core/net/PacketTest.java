/*
 * Round-trips records through Packet: write encodes a record into a new packet's body, and a
 * second Packet built from the same opcode and getBody() reads it back into a fresh object. A
 * field travels only when its bit has been set with markField. The tests therefore check both
 * marked and unmarked fields, and check that reading a Payload twice from one packet starts from
 * the beginning each time.
 */
package engine.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import model.io.Payload;
import org.junit.Test;
import proto.role.CreateRoleRequest;

/** The field format: a record written into a packet reads back the same, marks included. */
public class PacketTest {

    /**
     * The reading packet is built from the body bytes alone, so only the encoded data carries over
     * from writer to reader.
     */
    private static CreateRoleRequest roundTrip(CreateRoleRequest sent) {
        Packet packet = Packet.create((short) 8192);
        packet.write(sent);
        CreateRoleRequest received = new CreateRoleRequest();
        new Packet((short) 8192, packet.getBody()).read(received);
        return received;
    }

    @Test
    public void aRecordReadsBackWithEveryMarkedField() {
        CreateRoleRequest sent = new CreateRoleRequest();
        sent.setName("Hero");
        // Each setter is followed by its field's mark, as the assertions pair them: 4 with the
        // name, 32 with the variant, 16 with the class code.
        sent.markField(4);
        sent.setValue((short) 1);
        sent.markField(32);
        sent.setValue((byte) 4);
        sent.markField(16);

        CreateRoleRequest received = roundTrip(sent);

        assertEquals("Hero", received.getName());
        assertEquals(1, received.getVariant());
        assertEquals(4, received.getClassCode());
    }

    @Test
    public void anUnmarkedFieldIsNotSentAndTheFieldsAfterItStillRead() {
        CreateRoleRequest sent = new CreateRoleRequest();
        sent.setName("Hero");
        sent.setValue((short) 1);
        sent.setValue((byte) 2);
        // Only 16 is marked, so name and variant come back as null and 0, yet the class code after
        // them still reads 2; skipping fields must not misalign the later ones.
        sent.markField(16);

        CreateRoleRequest received = roundTrip(sent);

        assertNull(received.getName());
        assertEquals(0, received.getVariant());
        assertEquals(2, received.getClassCode());
    }

    @Test
    public void aPayloadBodyCarriesItsMarksThenItsFieldsAndEachReadStartsAtTheTop() {
        Payload body = new Payload();
        body.mark(64);
        body.put(true);
        body.put((byte) 1);
        Packet packet = Packet.create((short) 8313);
        packet.write(body);

        Payload first = new Payload();
        packet.read(first);
        // The first read must not use up the packet: the second Payload still finds mark 64 and
        // both values, and holds as many entries as the first.
        Payload again = new Payload();
        packet.read(again);

        assertEquals(64, again.getMarks());
        assertEquals(true, again.getBoolean());
        assertEquals(1, again.getByte());
        assertEquals(first.size(), again.size());
    }
}
