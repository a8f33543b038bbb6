/*
 * Holds one line of the reward log as six values that are always present, in a fixed order: int
 * itemId, byte count, the player name, the target name, byte tier and the reward text. There are
 * no marks and no setters, so values arrive only through read. The strings start empty so the
 * getters return text before then.
 */
package proto.item;

import model.io.Payload;
import model.io.Record;

/** A line of the reward log. */
public class RewardRecord implements Record {

    private int itemId;
    private byte count;
    private String playerName = "";
    private String targetName = "";
    private byte tier;
    private String rewardText = "";

    public int getItemId() {
        return itemId;
    }

    public byte getCount() {
        return count;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTargetName() {
        return targetName;
    }

    public byte getTier() {
        return tier;
    }

    public String getRewardText() {
        return rewardText;
    }

    @Override
    public void write(Payload out) {
        out.put(itemId);
        out.put(count);
        out.put(playerName);
        out.put(targetName);
        out.put(tier);
        out.put(rewardText);
    }

    @Override
    public void read(Payload in) {
        itemId = in.getInt();
        count = in.getByte();
        playerName = in.getString();
        targetName = in.getString();
        tier = in.getByte();
        rewardText = in.getString();
    }
}
