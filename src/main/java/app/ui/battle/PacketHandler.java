/*
 * Handles the battle screen's item packets and keeps owner.entries in ascending y order. Type
 * 0x3402 adds every listed item and refreshes the screen, and 0x3404 replaces or inserts updated
 * items and appends reward messages to the top panel. Type 0x3406 replaces the data of one known
 * item. Every packet, including unknown types, is consumed.
 */
package app.ui.battle;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.widget.RichText;
import proto.item.ItemInfo;
import proto.item.ItemList;
import proto.item.ItemUpdate;
import proto.item.RewardRecord;

final class PacketHandler implements Action {
	final BattleScreen owner;
	PacketHandler(BattleScreen owner) { this.owner= owner; }
	@Override
	public final void perform(ActionContext context) {
			Packet event= ((PacketEvent)context).packet;
			switch(event.getType()) {
				case 0x3402: {
					ItemList data= new ItemList();
					event.read(data);
					ItemInfo[] ent= data.getItems();
					if(ent != null) {
						for(int i= 0; i < ent.length; ++i) {
							FloatingItem m= new FloatingItem(ent[i]);
							// keep entries ordered by their y position
							if(owner.entries.size() !=0) {
								// Inserts before the first entry whose y is not smaller, or
								// appends once the last entry has been checked. For example, with
								// ys 210 and 300, y 250 goes to index 1 and y 350 is appended.
								for(int ni= 0; ni < owner.entries.size(); ni++) {
									FloatingItem r= owner.entries.get(ni);
									if(m.y <= r.y) {
										owner.entries.add(ni, m);
										break;
									}
									if(ni == owner.entries.size()-1) {
										owner.entries.add(m);
										break;
									}
								}
							} else
								owner.entries.add(m);
						}
					}
					// refreshEntries runs once, after the whole list has been inserted.
					BattleScreen.refreshEntries(owner);
					
					break;
				}
				case 0x3404: {
					ItemUpdate data= new ItemUpdate();
					event.read(data);					
					if(data.hasItems()) {
						ItemInfo[] ent= data.getItemList().getItems();
						if(ent != null) {
							for(int i= 0; i < ent.length; ++i) {
								boolean found= false;
								for(FloatingItem s : owner.entries) {
									// Items are matched by id. A match takes the new data and has
									// its x recomputed, but keeps its y and its place in the list.
									if(s.data.getId() == ent[i].getId()) {
										s.data= ent[i];
										s.computeX();
										found= true;
										break;
									}
								}
								if(!found) {
									// An unknown id is inserted with the same y-ordered search as
									// in 0x3402. Unlike that case, refreshEntries is not called
									// here.
									FloatingItem m= new FloatingItem(ent[i]);
									if(owner.entries.size() !=0) {
										for(int ni= 0; ni < owner.entries.size(); ni++) {
											FloatingItem r= owner.entries.get(ni);
											if(m.y <= r.y) {
												owner.entries.add(ni, m);
												break;
											}
											if(ni == owner.entries.size()-1) {
												owner.entries.add(m);
												break;
											}
										}									
									} else
										owner.entries.add(m);
								}
							}
						}
					}
					if(data.hasRewards()) {
						RewardRecord[] msgs= data.getRewardList().getRecords();
						for(int i= 0; msgs != null  &&   i < msgs.length; i++) {
							// The top panel holds at most two messages. When it already holds two,
							// the one at index 0 is removed before the new one is added.
							if(owner.topPanel.getChildren().size() == 2)
								owner.topPanel.removeAt(0);
							for(FloatingItem r : owner.entries) {
								// The reward's count is copied onto the entry with the matching
								// item id, if there is one.
								if(r.data.getId() == msgs[i].getItemId()) {
									r.data.setCount(msgs[i].getCount());
									break;
								}
							}
							String received= msgs[i].getPlayerName();
							String received1= GameApp.getInstance().getString(ResourceIds.REWARD_TEXT_ACTION);					
							String amt= msgs[i].getTargetName();
							String amt1= GameApp.getInstance().getString(ResourceIds.REWARD_TEXT_TIER);
							// The reward's tier is used as an index into both Tier.colors and
							// Tier.names.
							String color= Tier.colors[msgs[i].getTier() ];
							String color_name= Tier.names[msgs[i].getTier() ];
							String get= GameApp.getInstance().getString(ResourceIds.REWARD_TEXT_GAIN);
							String amt2= msgs[i].getRewardText();
							
							StringBuffer str= new StringBuffer();
							
							str.append("@{#FFFFFF00}");
							str.append(received);
							str.append("@{#FFFFFFFF}");
							str.append(received1);
							str.append("@{#FF00FF00}");
							str.append(amt);
							str.append("@{#FFFFFFFF}");
							str.append(amt1);
							str.append("@{#");
							str.append(color);
							str.append("}");
							str.append(color_name);
							str.append("@{#FFFFFFFF},");
							str.append(get);
							str.append(amt2);
							RichText msg= new RichText(str.toString(), -1, 18);
							msg.enableWrap();
							msg.fitHeight();
							owner.topPanel.add(msg);
							owner.topPanel.relayout();
						}
					}
					break;
				}
				case 0x3406: {
					ItemInfo m= new ItemInfo();
					event.read(m);
					for(FloatingItem r : owner.entries) {
						if(r.data.getId() == m.getId()) {
							// The data is replaced, but unlike in 0x3404, x is not recomputed.
							r.data= m;
							break;
						}
					}
					break;
				}
				default:
					break;
			}
			context.consume();		
	}
}
