/*
 * Builds display strings for an ItemData by reading its getters and adding localized labels from
 * TextManager, switching colors with inline @{#...} tags of eight hex digits. describeAttributes
 * writes experience, bonuses and reward items, describeDurability writes a target name with a
 * current/total pair, and describeItem writes a heading from kind and state followed by a body
 * chosen by state. prestige and gender only delegate to the first two. Every method is static and
 * builds its result in a fresh StringBuilder, with no shared state.
 */
package com.calnodor;

import model.item.Item;
import model.item.ItemCost;
import model.item.ItemData;

import com.game.app.ResourceIds;
import com.game.app.TextManager;

public class ItemText {
	/** The rewards line of a task: describeAttributes. */
	public static String prestige(ItemData item) {
		return describeAttributes(item);
	}

	/** The goal and progress of a task: describeDurability. */
	public static String gender(ItemData item) {
		return describeDurability(item);
	}

	/**
	 * Experience comes first and is left out when zero or negative. Bonuses follow on the same
	 * line, each as name, '+' and amount with a trailing space, and reward items come after a
	 * newline.
	 */
	public static final String describeAttributes(ItemData item) {
		StringBuilder description = new StringBuilder();
		int attribute = item.getExpReward();
		if(attribute > 0) {
			description.append("@{#FFFFFFFF}" + TextManager.getInstance().getText(ResourceIds.EXP_LABEL) + "@{#FF00FF00}").append(attribute).append(' ');
		}
		ItemCost[] boosts = item.getBonuses();
		if(boosts != null) {
			for(ItemCost boost : boosts) {
				// The category indexes TooltipText.categoryNames, which has nine entries, so only
				// categories 0 to 8 work and any other throws ArrayIndexOutOfBoundsException.
				description.append("@{#FFFFFFFF}").append(TooltipText.categoryNames[boost.getCategory()]);
				description.append("+@{#FF00FF00}").append(boost.getAmount()).append(' ');
			}
		}
		Item[] resources = item.getRewardItems();
		if(resources != null) {
			// The newline is written whenever the array is non-null, even when it holds no items.
			description.append('\n');
			int length = resources.length;
			for(int i = 0; i < length; ++i) {
				Item resource = resources[i];
				description.append("@{#FFFFFFFF}");
				// Type is tested as a bit set and the first matching bit wins, in the order 2,
				// 256, 4, 64, 32, 128, 16, 1: a type of 6 gets the label for bit 2, and a type
				// with none of these bits gets no label.
				if((resource.getType() & 2) != 0) {
					description.append(TextManager.getInstance().getText(ResourceIds.TYPE_LABEL_2));
				} else if((resource.getType() & 0x100) != 0) {
					description.append(TextManager.getInstance().getText(ResourceIds.TYPE_LABEL_256));
				} else if((resource.getType() & 4) != 0) {
					description.append(TextManager.getInstance().getText(ResourceIds.TYPE_LABEL_4));
				} else if((resource.getType() & 0x40) != 0) {
					description.append(TextManager.getInstance().getText(ResourceIds.TYPE_LABEL_64));
				} else if((resource.getType() & 0x20) != 0) {
					description.append(TextManager.getInstance().getText(ResourceIds.TYPE_LABEL_32));
				} else if((resource.getType() & 0x80) != 0) {
					description.append(TextManager.getInstance().getText(ResourceIds.TYPE_LABEL_128));
				} else if((resource.getType() & 0x10) != 0) {
					description.append(TextManager.getInstance().getText(ResourceIds.TYPE_LABEL_16));
				} else if((resource.getType() & 1) != 0) {
					description.append(TextManager.getInstance().getText(ResourceIds.TYPE_LABEL_1));
				}
				// The name takes the item's entry in Item.COLOR_CODES and is wrapped in brackets,
				// with the count after " x ".
				description.append("@{#").append(Item.COLOR_CODES[resource.getColorIndex()]).append("}[").append(resource.getName());
				description.append("]@{#FFFFFFFF} x ").append(resource.getCount()).append(' ');
			}
		}
		return description.toString();
	}
	
	/**
	 * The progress array must hold at least two values, read as current then total. Progress {3,
	 * 10} gives the target name then " ( 3 / 10 )", and a null array gives the NO_PROGRESS text
	 * instead.
	 */
	public static final String describeDurability(ItemData item) {
		StringBuilder description = new StringBuilder();
		description.append(item.getTargetName());
		short[] durability = item.getProgress();
		if(durability != null) {
			description.append("@{#FFFFFF00} ( ").append(durability[0]).append(" / ").append(durability[1] + " )");
		} else {
			description.append(TextManager.getInstance().getText(ResourceIds.NO_PROGRESS));
		}
		return description.toString();
	}
	
	/**
	 * State picks the body: 2 adds COMPLETED_SUFFIX and the completion text, 3 the failure text
	 * between the FAILED labels, 1 the target and progress, 0 the pending text, and any other
	 * state ends at the name. Kinds 0 to 2 add a label before the name, and other kinds add none.
	 */
	public static final String describeItem(ItemData item) {
		StringBuilder description = new StringBuilder();
		// For state 2 the color tag opens the string, so the kind label and name take that color
		// too.
		if(item.getState() == 2) {
			description.append("@{#FF00FF00}");
		}
		switch(item.getKind()) {
		case 0:
			description.append(TextManager.getInstance().getText(ResourceIds.KIND_LABEL_0));
			break;
		case 1:
			description.append(TextManager.getInstance().getText(ResourceIds.KIND_LABEL_1));
			break;
		case 2:
			description.append(TextManager.getInstance().getText(ResourceIds.KIND_LABEL_2));
			break;
		}
		description.append(item.getName());
		if(item.getState() == 2) {
			description.append(TextManager.getInstance().getText(ResourceIds.COMPLETED_SUFFIX));
			description.append("\n");
			description.append(TextManager.getInstance().getText(ResourceIds.COMPLETED_INFO_LABEL));
			description.append("@{#FFFFFF00}");
			description.append(item.getCompletionText());
		} else if(item.getState() == 3) {
			description.append("@{#FFFF0000}");
			description.append(TextManager.getInstance().getText(ResourceIds.FAILED_LABEL));
			description.append("\n");
			description.append(item.getFailureText());
			description.append(TextManager.getInstance().getText(ResourceIds.FAILED_SUFFIX));
		} else if(item.getState() == 1) {
			description.append("\n");
			// Unlike describeDurability this form has no spaces, so progress {3, 10} gives the
			// target name then "(3/10)"; nothing is added when progress is null.
			if(item.getProgress() != null) {
				description.append(item.getTargetName());
				description.append('(');
				description.append(item.getProgress()[0]);
				description.append('/');
				description.append(item.getProgress()[1]);
				description.append(')');
			}
		} else if(item.getState() == 0) {
			description.append("\n");
			description.append(TextManager.getInstance().getText(ResourceIds.PENDING_INFO_LABEL));
			description.append("@{#FFFFFF00}");
			description.append(item.getPendingText());
		}
		return description.toString();
	}
}
