/*
 * Holds one list entry and writes it as a long fixed sequence of ids, texts, small codes, amounts,
 * bonus costs, reward items and progress values. The leading marks int decides whether a trailing
 * touched flag follows. prepare and touch set those marks before the entry goes back, and read
 * applies the same bit test, so both sides stay aligned on where the body ends.
 */
package model.item;

import model.io.Payload;
import model.io.Record;

/**
 * A quest or task entry of the HUD lists: texts, state, rewards and progress. Sent back prepared to
 * accept or hand it in.
 */
public class ItemData implements Record {

    /**
     * Only bit 1 is tested. When it is set, the touched boolean is appended after pendingText.
     */
    private int marks;
    private int id;
    private String name = "";
    private String title = "";
    private byte state;
    private byte type;
    private byte kind;
    private byte category;
    private int stateValue;
    private String levelText = "";
    private int requesterId;
    private int playerId;
    private int firstAmount;
    private int secondAmount;
    private int expReward;
    /**
     * Bonuses and rewardItems start as empty arrays and are rebuilt element by element through
     * their own read.
     */
    private ItemCost[] bonuses = new ItemCost[0];
    private Item[] rewardItems = new Item[0];
    private String targetName = "";
    /**
     * The progress values are read with getShorts, independently of every other list.
     */
    private short[] progress = new short[0];
    private String completionText = "";
    private String failureText = "";
    private String pendingText = "";
    private boolean touched;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public byte getState() {
        return state;
    }

    public byte getType() {
        return type;
    }

    public byte getKind() {
        return kind;
    }

    public byte getCategory() {
        return category;
    }

    public int getStateValue() {
        return stateValue;
    }

    public String getLevelText() {
        return levelText;
    }

    public int getRequesterId() {
        return requesterId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getFirstAmount() {
        return firstAmount;
    }

    public int getSecondAmount() {
        return secondAmount;
    }

    public int getExpReward() {
        return expReward;
    }

    public ItemCost[] getBonuses() {
        return bonuses;
    }

    public Item[] getRewardItems() {
        return rewardItems;
    }

    public String getTargetName() {
        return targetName;
    }

    public short[] getProgress() {
        return progress;
    }

    public String getCompletionText() {
        return completionText;
    }

    public String getFailureText() {
        return failureText;
    }

    public String getPendingText() {
        return pendingText;
    }

    /** Clears the marks before the entry is sent back. */
    public void prepare() {
        marks = 0;
    }

    /** Marks the entry as seen by the player, which is sent with it. */
    public void touch() {
        // Sets both the stored flag and bit 1, so the next write appends it. With marks at 0
        // before the call, they become 1.
        touched = true;
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        // The marks go first, because read needs them before it can decide whether to read the
        // last field.
        out.put(marks);
        out.put(id);
        out.put(name);
        out.put(title);
        out.put(state);
        out.put(type);
        out.put(kind);
        out.put(category);
        out.put(stateValue);
        out.put(levelText);
        out.put(requesterId);
        out.put(playerId);
        out.put(firstAmount);
        out.put(secondAmount);
        out.put(expReward);
        out.put(bonuses);
        out.put(rewardItems);
        out.put(targetName);
        out.put(progress);
        out.put(completionText);
        out.put(failureText);
        out.put(pendingText);
        // With marks 0 the body ends at pendingText. With marks 1 (or 3, or any odd value) one
        // more boolean follows.
        if ((marks & 1) != 0) {
            out.put(touched);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        id = in.getInt();
        name = in.getString();
        title = in.getString();
        state = in.getByte();
        type = in.getByte();
        kind = in.getByte();
        category = in.getByte();
        stateValue = in.getInt();
        levelText = in.getString();
        requesterId = in.getInt();
        playerId = in.getInt();
        firstAmount = in.getInt();
        secondAmount = in.getInt();
        expReward = in.getInt();
        bonuses = in.getArray(ItemCost[]::new, ItemCost::new);
        rewardItems = in.getArray(Item[]::new, Item::new);
        targetName = in.getString();
        progress = in.getShorts();
        completionText = in.getString();
        failureText = in.getString();
        pendingText = in.getString();
        // This mirrors the test in write. If touched is skipped, it keeps its previous value.
        if ((marks & 1) != 0) {
            touched = in.getBoolean();
        }
    }
}
