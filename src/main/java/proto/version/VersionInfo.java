/*
 * Reads the version check reply as a short result and then the download address, both always
 * present. downloadUrl has no initializer, so it stays null until read runs.
 */
package proto.version;

import model.io.Payload;
import model.io.Record;

/** The version check reply: 1 when the client must update, and where to get the new one. */
public class VersionInfo implements Record {

    private short result;
    private String downloadUrl;

    public short getResult() {
        return result;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public void write(Payload out) {
        out.put(result);
        out.put(downloadUrl);
    }

    @Override
    public void read(Payload in) {
        result = in.getShort();
        downloadUrl = in.getString();
    }
}
