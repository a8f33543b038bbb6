/*
 * Builds a text summary of a multi-round battle result. It has a title with the stage number, one
 * RewardRow per round and a final total row, and each row's text uses inline colour markers. A
 * round row lists each current team member's gain, the bonus rate when it is positive, and that
 * round's item drops. The total row sums all round values and lists attributes, extra rates and
 * overall items. The panel height is the title height plus every row's height.
 */
package app.ui.panel2;

import app.data.session.Session;
import app.ui.drawable.ColorBoxDrawable;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.calnodor.TooltipText;

import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.layout.Layout;

import model.card.BattleResult;
import model.item.Item;
import model.item.ItemCost;
import model.player.Player;
import model.player.TeamMember;

public class RewardSummaryPanel extends Panel
{
	private Label titleLabel;
	private RewardRow[] rows;
	
	public RewardSummaryPanel(BattleResult data)
	{
		fillWidth();
		setLayout(Layout.COLUMN);
		
		titleLabel = new Label(GameApp.getInstance().getString(ResourceIds.ORDINAL_PREFIX) + (int)data.getStage() + GameApp.getInstance().getString(ResourceIds.SUMMARY_TITLE_SUFFIX));
		titleLabel.fillWidth();
		titleLabel.setHeight(35);
		titleLabel.setBackground(new ColorBoxDrawable(-13425387, -12044252));
		titleLabel.setTextColor(-662369);
		titleLabel.setTextSize(20);
		add(titleLabel);
		
		// Starts at the title's fixed 35 and grows by each row's height once that row is added.
		int h = 35;
		
		// One row per round plus the total row in the last slot. With 3 rounds the array has 4
		// entries and the total sits at index 3.
		rows = new RewardRow[data.getRounds().length + 1];

		Player inventory = Session.INSTANCE.getPlayer();
		// Every row lists the current team's members, each shown with the same value.
		TeamMember[] slotEntries = inventory.getTeamMembers(inventory.getTeamId());
		
		int total = 0;
		for (byte i = 0; i < rows.length - 1; i++)
		{
			StringBuffer buffer = new StringBuffer();
			
			// Running sum for the total row: round values 100 and 150 give 250.
			total += data.getRounds()[i].getValue();
			
			for (int j = 0; j < slotEntries.length; j++)
			{
				buffer.append("@{#FFFFFFFF}").append(slotEntries[j].getName());
				buffer.append("@{#FF00FF00}").append(GameApp.getInstance().getString(ResourceIds.GAIN_LABEL)).append(data.getRounds()[i].getValue());
				buffer.append("@{#FFFFFFFF},");
			}
			
			if (data.getRounds()[i].getRate() > 0)
			{
				buffer.append("\n");
				buffer.append("@{#FFFFFF00}").append(GameApp.getInstance().getString(ResourceIds.BONUS_RATE_LABEL) + (int)data.getRounds()[i].getRate()).append('%');
			}
			
			if (data.getRounds()[i].getItems() != null)
			{
				buffer.append("\n");
				buffer.append("@{#FFFFFFFF}").append(GameApp.getInstance().getString(ResourceIds.ITEMS_LABEL));
				for (int c = 0; c < data.getRounds()[i].getItems().length; c++)
				{
					// Item names take their quality's colour. A count above 1 adds *count, a
					// positive bind flag adds the bound tag, and single spaces separate the items.
					buffer.append("@{#").append(Item.QUALITY_COLORS[data.getRounds()[i].getItems()[c].getQuality()]).append('}');
					buffer.append(data.getRounds()[i].getItems()[c].getName());
					if (data.getRounds()[i].getItems()[c].getCount() > 1)
					{
						buffer.append("*" + data.getRounds()[i].getItems()[c].getCount());
					}
					if (data.getRounds()[i].getItems()[c].getBindFlag() > 0)
					{
						buffer.append("@{#FF0000FF}").append(GameApp.getInstance().getString(ResourceIds.BOUND_TAG));
					}
					if (c < data.getRounds()[i].getItems().length - 1)
					{
						buffer.append(' ');
					}
				}
			}
			
			// Row titles count from 1, so round index 0 becomes the ordinal prefix, then 1, then
			// the round suffix.
			rows[i] = new RewardRow(this, GameApp.getInstance().getString(ResourceIds.ORDINAL_PREFIX) + (i + 1) + GameApp.getInstance().getString(ResourceIds.ROUND_SUFFIX), buffer.toString());
			add(rows[i]);
			
			h += rows[i].getHeight();
		}
		
		// summary row over all rounds
		StringBuffer buffer = new StringBuffer();
		for (int j = 0; j < slotEntries.length; j++)
		{
			buffer.append("@{#FFFFFFFF}").append(slotEntries[j].getName());
			buffer.append("@{#FF00FF00}").append(GameApp.getInstance().getString(ResourceIds.GAIN_LABEL)).append(total);
			buffer.append("@{#FFFFFFFF},");
		}
		
		if (data.getAttributes() != null)
		{
			buffer.append("\n@{#FFFFFFFF}").append(GameApp.getInstance().getString(ResourceIds.ATTRIBUTES_LABEL));
			for (int i = 0; i < data.getAttributes().length; i++)
			{
				// Each attribute appears in its type's colour as the category name, then +, then
				// the value.
				buffer.append("@{#").append(ItemCost.TYPE_COLORS[data.getAttributes()[i].getType()]).append('}');
				buffer.append(TooltipText.categoryNames[data.getAttributes()[i].getType()]).append('+').append(data.getAttributes()[i].getValue()).append(' ');
			}
		}
		
		// This line appears when either rate is positive, and lists only the positive ones.
		if (data.getFirstBonusRate() > 0 || data.getSecondBonusRate() > 0)
		{
			buffer.append("\n");
			buffer.append("@{#FFFFFF00}").append(GameApp.getInstance().getString(ResourceIds.EXTRA_BONUS_LABEL));
			if (data.getFirstBonusRate() > 0)
			{
				buffer.append(GameApp.getInstance().getString(ResourceIds.GAIN_LABEL)).append(data.getFirstBonusRate()).append('%').append(' ');
			}
			if (data.getSecondBonusRate() > 0)
			{
				buffer.append(GameApp.getInstance().getString(ResourceIds.SECOND_GAIN_LABEL)).append(data.getSecondBonusRate()).append('%');
			}
		}
		if (data.getItems() != null)
		{
			buffer.append("\n");
			buffer.append("@{#FFFFFFFF}").append(GameApp.getInstance().getString(ResourceIds.ITEMS_LABEL));
			for (int i = 0; i < data.getItems().length; i++)
			{
				buffer.append("@{#").append(Item.QUALITY_COLORS[data.getItems()[i].getQuality()]).append('}');
				buffer.append(data.getItems()[i].getName());
				if (data.getItems()[i].getCount() > 1)
				{
					buffer.append("*" + data.getItems()[i].getCount());
				}
				if (data.getItems()[i].getBindFlag() > 0)
				{
					buffer.append("@{#FF0000FF}").append(GameApp.getInstance().getString(ResourceIds.BOUND_TAG));
				}
				if (i < data.getItems().length - 1)
				{
					buffer.append(' ');
				}
			}
		}
		
		// The total row fills the reserved last slot after all round rows.
		rows[rows.length - 1] = new RewardRow(this, GameApp.getInstance().getString(ResourceIds.TOTAL_TITLE), buffer.toString());
		add(rows[rows.length - 1]);
		
		h += rows[rows.length - 1].getHeight();
		
		setHeight(h);        
	}
}
