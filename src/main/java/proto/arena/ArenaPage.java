/*
 * Serves both directions of the arena list: setPage fills the requested page and its mask bit,
 * while the page count and player entries come back through read. Only the page is optional, gated
 * by bit 1.
 */
package proto.arena;

import model.io.Payload;
import model.io.Record;
import proto.garrison.PlayerInfo;

/** A page of the arena list; sent to ask for a page. */
public class ArenaPage implements Record {

    private int marks;
    private short page;
    private int pageCount;
    private PlayerInfo[] entries = new PlayerInfo[0];

    public void setPage(short page) {
        this.page = page;
        marks |= 1;
    }

    public int getPageCount() {
        return pageCount;
    }

    public PlayerInfo[] getEntries() {
        return entries;
    }

    /**
     * encode turns bit 1 on without changing page, so the current page value is sent, which is
     * zero on a fresh object.
     */
    public void encode() {
        marks |= 1;
    }

    public int getPage() {
        return page;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(page);
        }
        out.put(pageCount);
        out.put(entries);
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            page = in.getShort();
        }
        pageCount = in.getInt();
        entries = in.getArray(PlayerInfo[]::new, PlayerInfo::new);
    }
}
