/*
 * Holds tables of localized strings read from TextManager when the class initializes, and builds
 * item tooltips in the same @{#...} color markup. describeCard writes the item name in its color
 * and then a body chosen by the item's type, using formatLevel for level labels and attributeNames
 * for stat lines. ItemText reads categoryNames from here. The tables are filled once at class
 * load, so TextManager must already serve these texts by then.
 */
package com.calnodor;

import model.item.Item;
import model.item.LevelNumber;

import com.game.app.ResourceIds;
import com.game.app.TextManager;

public final class TooltipText {
	/**
	 * Fifteen tier names, and formatLevel picks one for each block of ten levels.
	 */
	public static final String[] levelLabels = {
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_0),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_1),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_2),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_3),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_4),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_5),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_6),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_7),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_8),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_9),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_10),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_11),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_12),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_13),
		TextManager.getInstance().getText(ResourceIds.LEVEL_TIER_14)
	};
	
	/**
	 * Eighteen names indexed by attribute type bytes, so every type must be 0 to 17.
	 */
	public static final String[] attributeNames = {
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_0),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_1),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_2),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_3),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_4),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_5),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_6),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_7),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_8),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_9),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_10),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_11),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_12),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_13),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_14),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_15),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_16),
		TextManager.getInstance().getText(ResourceIds.ATTRIBUTE_NAME_17)
	};
	
	/**
	 * Nine names indexed by bonus category, read by ItemText.describeAttributes.
	 */
	public static final String[] categoryNames = {
		TextManager.getInstance().getText(ResourceIds.CATEGORY_NAME_0),
		TextManager.getInstance().getText(ResourceIds.CATEGORY_NAME_1),
		TextManager.getInstance().getText(ResourceIds.CATEGORY_NAME_2),
		TextManager.getInstance().getText(ResourceIds.CATEGORY_NAME_3),
		TextManager.getInstance().getText(ResourceIds.CATEGORY_NAME_4),
		TextManager.getInstance().getText(ResourceIds.CATEGORY_NAME_5),
		TextManager.getInstance().getText(ResourceIds.CATEGORY_NAME_6),
		TextManager.getInstance().getText(ResourceIds.CATEGORY_NAME_7),
		TextManager.getInstance().getText(ResourceIds.CATEGORY_NAME_8)
	};
	
	/** The stat names of shop bonuses: the attribute names. */
	public static final String[] statNames = attributeNames;

	/** An item's tooltip text. */
	public static String describe(Item item) {
		return describeCard(item);
	}

	/**
	 * Levels are grouped in tens, with the tenth level closing a tier. 15 gives tier 1 with number
	 * 5. For 20, 20/10 = 2 and 20%10 = 0, so it gives tier 1 with number 10. Levels 1 to 150 fit
	 * the fifteen tiers, and level 0 gives tier -1 and throws ArrayIndexOutOfBoundsException.
	 */
	public static String formatLevel(LevelNumber levelNumber) {
		int levelInGroup = levelNumber.getLevel() / 10;
		int level = levelNumber.getLevel() % 10;
		if(level == 0) {
			levelInGroup--;
			level = 10;
		}
		return levelLabels[levelInGroup] + level + TextManager.getInstance().getText(ResourceIds.LEVEL_SUFFIX);
	}
	
	/**
	 * The type is compared to exact single-bit values from 0x01 to 0x100. A type with several bits
	 * set, or any other value, gets only the colored name.
	 */
	public static String describeCard(Item itemData) {
		StringBuilder description = new StringBuilder();
		description.append("@{#").append(Item.COLOR_CODES[itemData.getColorIndex()]).append('}');
		description.append(itemData.getName());
		switch(itemData.getType()) {
		case 0x01:
			description.append("\n@{#FFFFFFFF}");
			description.append(itemData.getInfo().getText());
			break;
		case 0x02:
			// The level number supplies parallel type and value arrays, so the values must be at
			// least as long as the types. Bonus attributes follow under their own color only when
			// the bonus type array is non-null.
			description.append(" [").append(formatLevel(itemData.getLevelNumber())).append(']');
			description.append("\n@{#FFFFFFFF}");
			byte[] attributeTypes = itemData.getLevelNumber().getAttributeTypes();
			int[] attributeValues = itemData.getLevelNumber().getAttributeValues();
			for(int i = 0; i < attributeTypes.length; i++) {
				description.append(attributeNames[attributeTypes[i]]).append('+');
				description.append(attributeValues[i]).append("\n");
			}
			attributeTypes = itemData.getLevelNumber().getBonusAttributeTypes();
			if(attributeTypes != null) {
				description.append("@{#FFFF00FF}");
				attributeValues = itemData.getLevelNumber().getBonusAttributeValues();
				for(int i = 0; i < attributeTypes.length; i++) {
					description.append(attributeNames[attributeTypes[i]]).append('+');
					description.append(attributeValues[i]).append("\n");
				}
			}
			description.append("@{#FF00FFFF}" + TextManager.getInstance().getText(ResourceIds.FLAGS_LABEL) + ":");
			// Flag bits 0 to 4 each add their name when set, with no separator between names.
			if((itemData.getLevelNumber().getFlags() & (1 << 0)) != 0) {
				description.append(TextManager.getInstance().getText(ResourceIds.FLAG_NAME_0));
			}
			if((itemData.getLevelNumber().getFlags() & (1 << 1)) != 0) {
				description.append(TextManager.getInstance().getText(ResourceIds.FLAG_NAME_1));
			}
			if((itemData.getLevelNumber().getFlags() & (1 << 2)) != 0) {
				description.append(TextManager.getInstance().getText(ResourceIds.FLAG_NAME_2));
			}
			if((itemData.getLevelNumber().getFlags() & (1 << 3)) != 0) {
				description.append(TextManager.getInstance().getText(ResourceIds.FLAG_NAME_3));
			}
			if((itemData.getLevelNumber().getFlags() & (1 << 4)) != 0) {
				description.append(TextManager.getInstance().getText(ResourceIds.FLAG_NAME_4));
			}
			// The requirement is a number followed by LEVEL_SUFFIX.
			description.append("\n@{#FF00FFFF}" + TextManager.getInstance().getText(ResourceIds.REQUIREMENT_LABEL) + ":");
			description.append(itemData.getLevelNumber().getRequirement()).append(TextManager.getInstance().getText(ResourceIds.LEVEL_SUFFIX));
			break;
		case 0x04:
			description.append("\n@{#FFFFFFFF}");
			description.append(itemData.getRecipe().getDescription());
			description.append("\n@{#FF00FFFF}" + TextManager.getInstance().getText(ResourceIds.INGREDIENTS_LABEL) + ":");
			description.append("\n");
			Item[] ingredients = itemData.getRecipe().getIngredients();
			byte[] costs = itemData.getRecipe().getCounts();
			// Ingredients and counts are parallel arrays. An ingredient whose held count reaches
			// the required count gets a different color tag, and commas go between entries but not
			// after the last.
			for(int i = 0; i < ingredients.length; i++) {
				if(ingredients[i].getCount() >= costs[i]) {
					description.append("@{#FF00FF00}");
					description.append(ingredients[i].getName()).append(' ');
					description.append(ingredients[i].getCount()).append('/');
					description.append(costs[i]);
				} else {
					description.append("@{#FFFFFFFF}");
					description.append(ingredients[i].getName()).append(' ');
					description.append(ingredients[i].getCount()).append('/');
					description.append(costs[i]);
				}
				if(i < ingredients.length - 1) {
					description.append("@{#FFFFFFFF}");
					description.append(',');
				}
			}
			break;
		case 0x10:
			// The info text appears only when growth data is present.
			if(itemData.getGrowth() != null) {
				description.append("\n@{#FFFFFFFF}");
				description.append(itemData.getInfo().getText());
			}
			break;
		case 0x20:
			description.append("\n@{#FFFFFFFF}");
			description.append(itemData.getExtraInfo().getText());
			break;
		case 0x40:
			// This type requires non-null growth data. Level, experience and attribute lines
			// appear only when the primary value is positive, and the secondary line only when its
			// own value is positive too.
			if(itemData.getGrowth().getPrimaryValue() > 0) {
				description.append(" lv").append(itemData.getGrowth().getLevel());
				description.append("\n@{#FFFFFFFF}" + TextManager.getInstance().getText(ResourceIds.EXP_LABEL) + " ").append(itemData.getGrowth().getExp()).append('/').append(itemData.getGrowth().getMaxExp());
				description.append("\n@{#FF00FF00}");
				if(itemData.getGrowth().getPrimaryValue() > 0) {
					description.append(attributeNames[itemData.getGrowth().getPrimaryAttribute()]);
					description.append("+").append(itemData.getGrowth().getPrimaryValue());
				}
				if(itemData.getGrowth().getSecondaryValue() > 0) {
					description.append("\n");
					description.append(attributeNames[itemData.getGrowth().getSecondaryAttribute()]);
					description.append("+").append(itemData.getGrowth().getSecondaryValue());
				}
			}
			break;
		case 0x100:
			description.append("\n@{#FFFFFFFF}");
			description.append(itemData.getSpecialInfo().getText());
			break;
		}
		return description.toString();
	}
}
