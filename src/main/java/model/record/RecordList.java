/*
 * Holds mission records as a jagged array of groups, plus a list of group names. The group count
 * goes as a short ahead of the rows, so it must fit in 16 bits. groupNames is a separate array, so
 * nothing here forces its length to match the group count.
 */
package model.record;

import model.io.Payload;

/** Mission records by group. */
public class RecordList implements model.io.Record {

    private Record[][] records = new Record[0][];
    private String[] groupNames = new String[0];

    public Record[][] getRecords() {
        return records;
    }

    public String[] getGroupNames() {
        return groupNames;
    }

    @Override
    public void write(Payload out) {
        out.put((short) records.length);
        for (Record[] row : records) {
            out.put(row);
        }
        out.put(groupNames);
    }

    @Override
    public void read(Payload in) {
        records = new Record[in.getShort()][];
        for (int i = 0; i < records.length; i++) {
            records[i] = in.getArray(Record[]::new, Record::new);
        }
        groupNames = in.getStrings();
    }
}
