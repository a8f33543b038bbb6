/*
 * Lists records grouped by the server, with a points counter and a capacity counter in the footer.
 * The first onRun with no data registers a pending request and sends the list query;
 * RecordMessageHandler stores the reply in stageData and calls onRun again, which then builds one
 * column per group. Each record gets a clickable row and, if it has actions, a button that stays
 * disabled when the team's level or points fall short. rows and cells are filled in step so a
 * removal packet can drop one index from both; reset empties them and the data, forcing a new
 * query.
 */
package app.mission;

import app.res.ResourceLookup;
import app.data.state.GameState;
import com.game.app.GameContext;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.duel.PendingRequests;
import engine.core.display.Screen;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import engine.gfx.fill.ImageFill;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.ScrollList;
import engine.widget.core.Box;
import engine.widget.layout.Layout;
import model.record.Record;
import model.record.RecordList;
import core.entity.Entry;
import model.team.Team;

import java.util.ArrayList;

public final class RecordPanel extends CallbackActor {

	public static RecordPanel INSTANCE = new RecordPanel();

	/**
	 * Index 0 is the button text for a normal record, index 1 for a repeatable one.
	 */
	private static final String[] buttonLabels = { GameContext.get().getText(ResourceIds.RECORD_BUTTON),
			GameContext.get().getText(ResourceIds.RECORD_BUTTON_REPEAT) };

	/**
	 * cells holds Record objects and rows their row Panels at the same index, in drawing order.
	 */
	ArrayList cells = new ArrayList();
	ArrayList rows = new ArrayList();
	/**
	 * Null means no list has arrived yet, which makes onRun query the server instead of drawing.
	 */
	RecordList stageData;
	// 容器
	private Panel content;
	private ScrollList list;
	// 次数栏
	private Panel footer;
	private Label countLabel;
	Label pageLabel;

	private Action messageHandler = new RecordMessageHandler(this);
	private int rowHeight;
	private int cellWidth;

	private RecordPanel() {

		// 设置大小
		setSizePercent(80, 80);
		// 设置居中
		setAlign(HAlign.Center, VAlign.Center);

		setTitle(GameContext.get().getText(ResourceIds.RECORD_TITLE));

		content = new Panel();
		content.fillParent();
		content.setLayout(Layout.COLUMN);
		add(content);

		// 列表
		list = new ScrollList();
		list.setLayout(Layout.ROW);
		list.setSizePercent(100, 80);
		list.enableScrolling();
		content.add(list);

		footer = new Panel();
		footer.fillWidth();
		content.add(footer);

		countLabel = new Label(GameContext.get().getText(ResourceIds.RECORD_POINTS) + "0");
		countLabel.wrapContent();
		countLabel.setAlign(HAlign.Left, VAlign.Center);
		countLabel.setFontSize(20);
		countLabel.setMargin(15, 0, 0, 0);
		countLabel.setColor(0xFF42FF00);
		footer.add(countLabel);

		Label titleLabel = new Label(GameContext.get().getText(ResourceIds.RECORD_FOOTER_TITLE), -1,
				20);
		titleLabel.wrapContent();
		titleLabel.setAlign(HAlign.Center, VAlign.Center);
		footer.add(titleLabel);

		// Shows member count minus one over capacity; e.g. 5 members and capacity 10 gives 4/10.
		Team stageData = GameState.INSTANCE.getTeam();
		pageLabel = new Label(
				GameContext.get().getText(ResourceIds.RECORD_CAPACITY)
						+ (stageData.getMembers().length - 1) + "/"
						+ (int) stageData.getCapacity());
		pageLabel.wrapContent();
		pageLabel.setAlign(HAlign.Right, VAlign.Center);
		pageLabel.setFontSize(20);
		pageLabel.setMargin(0, 0, 15, 0);
		pageLabel.setColor(0xFFFFF000);
		footer.add(pageLabel);

		// 添加消息处理器
		addListener(PacketEvent.key((short) 8277), messageHandler);
		addListener(PacketEvent.key((short) 8279), messageHandler);
	}

	// 重置数据
	@Override
	public final void reset() {
		list.removeAll();
		rows.clear();
		cells.clear();
		stageData = null;
	}

	@Override
	public final void onRun() {

		// This local is GameState's team, used for points and capacity, while this.stageData is
		// the record list.
		Team stageData = GameState.INSTANCE.getTeam();
		if (this.stageData == null) {
			// The expected reply type is registered before the request goes out.
			PendingRequests.register((short) 8276, (short) 8277);
			Packet msg = Packet.create((short) 8276);
			GameContext.get().getConnection().send(msg);
		} else {

			countLabel.setText(GameContext.get().getText(ResourceIds.RECORD_POINTS)
					+ stageData.getPoints());

			// Each draw starts from empty views and lists, so rows and cells match what is on
			// screen.
			list.removeAll();
			rows.clear();
			cells.clear();
			// On a 1000-pixel-wide screen listHeight is 1000*80/100*80/100 = 640 and each group
			// column 640/3 = 213 wide; on an 800-pixel-high screen groups are 640-30 = 610 tall
			// and rows 610/4-10 = 142.
			int listHeight = Screen.current.getWidth()
					* 80 / 100 * 80 / 100;
			cellWidth = listHeight / 3;
			int cellHeight = Screen.current.getHeight()
					* 80 / 100;
			int groupHeight = cellHeight - 30;
			rowHeight = groupHeight / 4 - 10;
			if (this.stageData != null) {

				Record[][] cells = this.stageData.getRecords();
				int buttonWidth = 60;
				// Groups are drawn from the last index to the first, so cells and rows follow that
				// reversed order too.
				for( int i=cells.length-1;i>=0;i--)
				{
					Panel group = new Panel();
					group.setHeight(groupHeight);
					group.setMargin(15, 5, 0, 0);
					group.setWidth(cellWidth);
					group.setLayout(Layout.STACK);
					list.add(group);

					Panel header = new Panel();
					header.fillWidth();
					header.setSpacing(10);
					header.setLayout(Layout.ROW);
					group.add(header);

					Label label = new Label(
							GameContext.get().getText(ResourceIds.RECORD_GROUP)
									+ this.stageData.getGroupNames()[i],
							0xFF00FF00, 18);
					label.wrapContent();
					label.setVerticalAlign(VAlign.Center);
					header.add(label);

					Box splitter = new Box();
					splitter.setWidth(1);
					splitter.setMargin(10, 0, 0, 0);
					splitter.setFill(new ColorFill(0xFF9D652C));
					splitter.setVerticalAlign(VAlign.Center);
					header.add(splitter);

					Panel main = new Panel();
					main.setSizePercent(100, 90);
					group.add(main);
					main.setLayout(Layout.FLOW);

					// A null or empty group gets the empty label instead of rows.
					if (cells[i] == null || cells[i].length == 0) {
						Label noMemberLabel = new Label(
								GameContext.get().getText(ResourceIds.RECORD_EMPTY), -1,
								18);
						noMemberLabel.wrapText();
						noMemberLabel.expand();
						noMemberLabel.setMargin( 50, 0, 0, 0);
						noMemberLabel.setTextVerticalAlign(VAlign.Center);
						main.add(noMemberLabel);
					} else {

						for (int k = 0; k < cells[i].length; k++) {

							this.cells.add( cells[i][k] );

							Record cell = cells[i][k];
							Panel mem = new Panel();
							mem.setMargin(0, 5, 0, 0);
							mem.expand();
							mem.setHeight(rowHeight);

							RecordCellAction memPanel = new RecordCellAction( mem );
							memPanel.setRecord(cell);
							mem.setClickAction( memPanel );
							mem.setLayout(Layout.FLOW);

							// icon
							Box iconImage = new Box();
							iconImage.setSize( 56, 56 );
							iconImage.setVerticalAlign(VAlign.Center);
							iconImage.setMargin(0, 10, 0, 0);
							iconImage.setFill(
									new ImageFill(
									ResourceLookup
											.getIcon( cell.getIconId()),(byte)0 ) );
							mem.add(iconImage);

							Panel capColumn = new Panel();
							capColumn.setSizePercent(60, 100);
							capColumn.setLayout(Layout.COLUMN);
							mem.add(capColumn);

							Label nameLabel = new Label( cell.getName() );
							nameLabel.setSizePercent(100, 33);
							nameLabel.setColor(-1);
							nameLabel.setFontSize(20);
							nameLabel.setTextAlign(HAlign.Center);
							capColumn.add(nameLabel);

							Label levelLabel = new Label( GameContext.get().getText(ResourceIds.VALUE_PREFIX)
											+ Entry.formatNumber((int) cell.getValue()) );
							levelLabel.setSizePercent(100, 33);
							levelLabel.setColor(0xFF00CCFF);
							levelLabel.setFontSize( 18);
							levelLabel.setTextAlign(HAlign.Center);
							capColumn.add(levelLabel);

							// Only records with a positive action count get a button; the level
							// check runs first, then the cost against the team's points.
							if (cell.getActionCount() > 0) {

								Button btn = new Button(
										cell.isRepeat() ? buttonLabels[1]
												: buttonLabels[0]);
								btn.setSize(buttonWidth, 30);
								btn.setHorizontalAlign(HAlign.Center);
								btn.setVerticalAlign(VAlign.Center);

								// 判断等级限制
								int level = cell.getRequiredLevel();
								Team team = GameState.INSTANCE.getTeam();
								if (level > team.getLevel()) {

									btn.setEnabled(false);
								}
								// 判断次数限制
								else if (cell.getCost() > team.getPoints()) {

									btn.setEnabled(false);
								}

								// A disabled button is given no click action at all.
								if (btn.isEnabled())
									btn.setClickAction(new RecordButtonAction(
											cell));
								capColumn.add(btn);

							}
							rows.add(mem);
							main.add(mem);
						}
					}
				}
			}
			// Recomputed on every draw from the current team, with the same formula as the
			// constructor.
			pageLabel.setText(GameContext.get().getText(ResourceIds.RECORD_CAPACITY)
					+ (stageData.getMembers().length - 1) + "/"
					+ (int) stageData.getCapacity());
		}
	}
}
