/*
 * Holds one item definition and writes it as a flat sequence: the scalar fields, then the level
 * block, the recipe, three text blocks and the growth block. The nested Recipe, Info and Growth
 * records each handle their own fields. Item calls them in a fixed order, and read mirrors that
 * order exactly, so a field added to write needs the same position in read. The level block and
 * the three Info objects are created once and filled in place. By contrast, recipe and growth are
 * replaced on every read and cleared by reset. A Recipe nests further Items as its ingredients.
 */
package model.item;

import model.io.Payload;
import model.io.Record;
import model.skill.ActionInfo;

/**
 * The item definition: name, type bits, quality, count, level requirement and its recipe, texts and
 * growth.
 */
public class Item implements Record {

    /** What an item is made of, and what using it does. */
    public static class Recipe implements Record {

        /**
         * Every field starts as an empty value, so the getters return non-null arrays until a read
         * replaces them.
         */
        private String description = "";
        private Item[] ingredients = new Item[0];
        /**
         * The counts are read separately from the ingredients, so nothing here ties their length
         * to the ingredient count.
         */
        private byte[] counts = new byte[0];
        private ActionInfo[] actions = new ActionInfo[0];

        public String getDescription() {
            return description;
        }

        public Item[] getIngredients() {
            return ingredients;
        }

        /**
         * This method and items() return the very array that getIngredients returns, so a change
         * made through any of the three shows in all of them.
         */
        public Item[] getMaterials() {
            return getIngredients();
        }

        public Item[] items() {
            return getIngredients();
        }

        public byte[] getCounts() {
            return counts;
        }

        /**
         * This method and counts() hand back the same byte array as getCounts.
         */
        public byte[] getRequiredCounts() {
            return getCounts();
        }

        public byte[] counts() {
            return getCounts();
        }

        public ActionInfo[] getActions() {
            return actions;
        }

        @Override
        public void write(Payload out) {
            // The order here (text, ingredients, counts, actions) must match the four reads below.
            out.put(description);
            out.put(ingredients);
            out.put(counts);
            out.put(actions);
        }

        @Override
        public void read(Payload in) {
            description = in.getString();
            // getArray receives an array constructor and an element constructor, so each nested
            // Item is freshly built and then reads its own fields.
            ingredients = in.getArray(Item[]::new, Item::new);
            counts = in.getBytes();
            actions = in.getArray(ActionInfo[]::new, ActionInfo::new);
        }
    }

    /** A text about an item. */
    public static class Info implements Record {

        private String text = "";

        public String getText() {
            return text;
        }

        @Override
        public void write(Payload out) {
            out.put(text);
        }

        @Override
        public void read(Payload in) {
            text = in.getString();
        }
    }

    /** Level and experience of an item that grows, and the two attributes it raises. */
    public static class Growth implements Record {

        /**
         * The seven ints are written and read in declaration order, so reordering these fields
         * alone does not change the wire layout; only changing both methods does.
         */
        private int level;
        private int exp;
        private int maxExp;
        private int primaryValue;
        private int primaryAttribute;
        private int secondaryValue;
        private int secondaryAttribute;

        public int getLevel() {
            return level;
        }

        public int getExp() {
            return exp;
        }

        public int getMaxExp() {
            return maxExp;
        }

        public int getPrimaryValue() {
            return primaryValue;
        }

        public int getPrimaryAttribute() {
            return primaryAttribute;
        }

        public int getSecondaryValue() {
            return secondaryValue;
        }

        public int getSecondaryAttribute() {
            return secondaryAttribute;
        }

        @Override
        public void write(Payload out) {
            out.put(level);
            out.put(exp);
            out.put(maxExp);
            out.put(primaryValue);
            out.put(primaryAttribute);
            out.put(secondaryValue);
            out.put(secondaryAttribute);
        }

        @Override
        public void read(Payload in) {
            level = in.getInt();
            exp = in.getInt();
            maxExp = in.getInt();
            primaryValue = in.getInt();
            primaryAttribute = in.getInt();
            secondaryValue = in.getInt();
            secondaryAttribute = in.getInt();
        }
    }

    /**
     * The id is the one field that reset leaves untouched.
     */
    private int id;
    private String name = "";
    private int type;
    private byte quality;
    private int colorIndex;
    private byte count;
    private int bindFlag;
    private String link = "";
    /**
     * Created eagerly and filled in place by read. Recipe and growth, by contrast, are rebuilt
     * through in.get.
     */
    private LevelNumber levelNumber = new LevelNumber();
    /**
     * The recipe starts null and reset sets it back to null. It is written with out.put and read
     * with in.get, rather than by calling its own write and read directly.
     */
    private Recipe recipe;
    private Info info = new Info();
    private Info extraInfo = new Info();
    private Info specialInfo = new Info();
    private Growth growth;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Alias of getType.
     */
    public int type() {
        return getType();
    }

    public byte getQuality() {
        return quality;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public byte getCount() {
        return count;
    }

    public byte count() {
        return getCount();
    }

    public int getBindFlag() {
        return bindFlag;
    }

    public String getLink() {
        return link;
    }

    public LevelNumber getLevelNumber() {
        return levelNumber;
    }

    public LevelNumber getRequirement() {
        return getLevelNumber();
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public Recipe recipe() {
        return getRecipe();
    }

    public Info getInfo() {
        return info;
    }

    public Info getExtraInfo() {
        return extraInfo;
    }

    public Info getSpecialInfo() {
        return specialInfo;
    }

    public Growth getGrowth() {
        return growth;
    }

    /**
     * COLOR_CODES and colorCodes are the same array object, so a change to an element of one is
     * seen through the other.
     */
    public static final String[] COLOR_CODES = {
            "ffffffff", "ff1eff00", "ff0070dd", "ffa335ee", "ffff8000", "ffe6cc80"};
    public static final String[] colorCodes = COLOR_CODES;
    /**
     * COLORS holds six int entries, and the four names below all refer to this one array.
     */
    public static final int[] COLORS = {
            0xffffffff, 0xff1eff00, 0xff0070dd, 0xffa335ee, 0xffff8000, 0xffe6cc80};
    public static final int[] colors = COLORS;
    public static final int[] QUALITY_COLORS = COLORS;
    public static final int[] qualityColors = COLORS;
    public static final int[] rarityColors = COLORS;

    /**
     * The int is cast to a byte, keeping only its low 8 bits: 300 becomes 44 and 200 becomes -56.
     */
    public void setCount(int count) {
        this.count = (byte) count;
    }

    /** Clears what the item holds, keeping which item it is (its id), as a request sends it. */
    public void reset() {
        // The level block and the three Info objects are not cleared here, so they keep whatever
        // the last read put into them.
        type = colorIndex = bindFlag = 0;
        count = quality = 0;
        name = link = "";
        recipe = null;
        growth = null;
    }

    @Override
    public void write(Payload out) {
        // Field order for the item body. Item.read must consume the fields in exactly this
        // sequence.
        out.put(id);
        out.put(name);
        out.put(type);
        out.put(quality);
        out.put(colorIndex);
        out.put(count);
        out.put(bindFlag);
        out.put(link);
        // The level block and the Info blocks are written inline through their own write method,
        // whereas recipe and growth go through out.put.
        levelNumber.write(out);
        out.put(recipe);
        info.write(out);
        extraInfo.write(out);
        specialInfo.write(out);
        out.put(growth);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        name = in.getString();
        type = in.getInt();
        quality = in.getByte();
        colorIndex = in.getInt();
        count = in.getByte();
        bindFlag = in.getInt();
        link = in.getString();
        levelNumber.read(in);
        // A new Recipe is built through the factory rather than reusing the old one, and the same
        // applies to growth below.
        recipe = in.get(Recipe::new);
        info.read(in);
        extraInfo.read(in);
        specialInfo.read(in);
        growth = in.get(Growth::new);
    }
}
