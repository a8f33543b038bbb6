/*
 * Singleton dialog where the player arranges pieces for each board row and picks a style. onInit
 * builds the header and a three-column RowList. onRun reads the stored Settings and adds a
 * PieceTray row for each entry of the piece choice. It fills each tray's large cells from that
 * choice and its small cells with the remaining pieces, and shows a hint chosen by the row's range
 * and level. commit reads the large cells back, compares style and choices with the stored
 * Settings, writes any change to the store and sends the changed fields in one packet.
 */
package app.ui.setup;

import app.controls.TextButton;
import app.data.store.DataStore;
import app.ui.decor.FrameFactory;

import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import engine.event.handler.ActionListener;
import engine.core.net.Packet;
import engine.graphics.Graphic;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.RowList;
import engine.widget.layout.LayoutType;

import game.model.Entry;
import game.model.Settings;

// -------------------------------------------------------------------------

/**
 * 调整棋盘的棋子的界面
 */
public final class BoardSetupScreen extends CallbackActor
{
	/**
	 * Built during class initialization, ahead of the static block and the pieceNames initializer,
	 * which run in textual order; the constructor reads neither array.
	 */
	public static final BoardSetupScreen INSTANCE = new BoardSetupScreen();

	static
	{
		// Hint texts are indexed as [range][level], matching pieceNames. Rows 0 and 8 are empty,
		// row 1 covers levels 1 to 5 (20 to 100), and rows 2 to 7 cover levels 1 to 10, with level
		// 0 always an empty string. Rows 2 to 7 add a suffix that changes at levels 4 and 7 and is
		// dropped at level 10. For example, row 3 at level 2 reads prefix3 + "100," + suffix1.
		optionLabels = new String[][] {
			{ },
			{ "",
				GameApp.getInstance().getString(ResourceIds.optionPrefix1) + "20",
				GameApp.getInstance().getString(ResourceIds.optionPrefix1) + "40",
				GameApp.getInstance().getString(ResourceIds.optionPrefix1) + "60",
				GameApp.getInstance().getString(ResourceIds.optionPrefix1) + "80",
				GameApp.getInstance().getString(ResourceIds.optionPrefix1) + "100", },
			{ "",
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "10," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "20," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "30," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "40," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "50," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "60," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "70," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "80," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "90," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix2) + "100" },
			{ "",
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "50," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "100," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "150," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "200," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "250," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "300," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "350," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "400," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "450," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix3) + "500" },
			{ "",
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "50," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "100," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "150," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "200," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "250," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "300," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "350," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "400," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "450," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix4) + "500" },
			{ "",
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "50," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "100," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "150," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "200," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "250," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "300," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "350," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "400," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "450," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix5) + "500" },
			{ "",
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "50," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "100," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "150," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "200," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "250," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "300," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "350," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "400," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "450," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix6) + "500" },
			{ "",
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "50," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "100," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "150," + GameApp.getInstance().getString(ResourceIds.optionSuffix1),
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "200," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "250," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "300," + GameApp.getInstance().getString(ResourceIds.optionSuffix2),
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "350," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "400," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "450," + GameApp.getInstance().getString(ResourceIds.optionSuffix3),
				GameApp.getInstance().getString(ResourceIds.optionPrefix7) + "500" },
			{ }, };
	}

	/**
	 * Private constructor
	 */
	private BoardSetupScreen()
	{
		// Only the dialog frame is set here; child widgets are built in onInit.
		super();
		setLayoutType(LayoutType.DIALOG);
		setSize(600, 420);
		setTitle(GameApp.getInstance().getString(ResourceIds.setupTitle));
		setAlignment(HAlign.Center, VAlign.Center);
	}

	@Override
	protected final void onInit()
	{
		// The tray frames are built before any row exists, because each PieceTray reads rightTray
		// when constructed and onRun applies leftTray; rows are only added in onRun.
		leftTray = FrameFactory.create(ImageIds.leftTrayBorder, ImageIds.leftTrayFill);
		rightTray = FrameFactory.create(ImageIds.rightTrayBorder, ImageIds.rightTrayFill);

		Panel topGroup = new Panel();
		topGroup.fillWidth();
		topGroup.setHeight(40);
		topGroup.setLayoutVAlign(VAlign.Bottom);
		titleLabel = new Label(GameApp.getInstance().getString(ResourceIds.setupHint), -1, 18);
		titleLabel.setLayoutVAlign(VAlign.Center);
		titleLabel.stretch();
		topGroup.add(titleLabel);
		helpButton = new TextButton(GameApp.getInstance().getString(ResourceIds.setupButton), -1, 18);
		helpButton.setVisible(false);
		helpButton.setAlignment(HAlign.Right, VAlign.Center);
		helpButton.setOnClick(helpListener);
		topGroup.add(helpButton);
		add(topGroup);

		rowList = new RowList();
		rowList.setBackground(new ColorFill(-10067624));
		rowList.fillWidth();
		// Rows have three columns and are 100 pixels high, and row selections go to rowListener.
		rowList.setColumns((byte) 3);
		rowList.setRowHeight(100);
		rowList.setListener(rowListener);
		add(rowList);
	}

	/**
	 * 保存修改过的设置，有改动时发送消息
	 */
	@Override
	public final void commit()
	{
		// sm is the stored Settings and is updated in place. newSetting is a fresh object that
		// receives only the fields found changed, each paired with a markChanged flag, and it is
		// the object that gets sent.
		Settings sm = DataStore.instance.getSettings();
		Settings newSetting = new Settings();
		boolean dirty = false;

		byte ps = sm.getStyle();
		if (savedStyle != ps) {
			newSetting.markChanged(65536);
			newSetting.setStyle(savedStyle);
			sm.setStyle(savedStyle);
			dirty = true;
		}

		// One row is read back for each entry of the stored choice, so a null stored choice yields
		// an empty array and no tray is read. Each row's indices come from its tray's nine large
		// cells in cell order.
		byte[][] pieceChoice = new byte[sm.getPieceChoice() == null ? 0 : sm.getPieceChoice().length][];
		for (int i = 0; i < pieceChoice.length; ++i) {
			PieceTray t = (PieceTray)rowList.getItem(i);
			byte[] choice = new byte[t.topCells.length];
			for (int j = 0; j < t.topCells.length; ++j) {
				choice[j] = ((PieceView)t.topCells[j].getDrawable()).getPiece();
			}
			pieceChoice[i] = new byte[choice.length];
			System.arraycopy(choice, 0, pieceChoice[i], 0, choice.length);
		}
		byte[][] oldPieceChoice = sm.getPieceChoice();
		// A freshly allocated array never equals the stored reference, so this starts true and the
		// element-by-element pass below decides.
		boolean changed = (pieceChoice != oldPieceChoice);
		if (changed && oldPieceChoice != null && pieceChoice.length == oldPieceChoice.length) {
			changed = false;
			// For example, a stored row starting {3, 1, ...} against a new row starting {1, 3,
			// ...} differs at index 0, so changed becomes true and the scan stops. If every row
			// matches, changed ends false.
			for (int i = 0; i < pieceChoice.length; ++i) {
				byte[] choice = pieceChoice[i];
				byte[] oldChoice = oldPieceChoice[i];
				boolean differs = false;
				for (int j = 0; j < choice.length; ++j) {
					if (choice[j] != oldChoice[j]) {
						differs = true;
						break;
					}
				}
				if (differs) {
					changed = true;
					break;
				}
			}
		}
		// A null stored choice is never replaced here, even though changed is true for it.
		if (changed && oldPieceChoice != null) {
			newSetting.markChanged(2048);
			newSetting.setPieceChoice(pieceChoice);
			sm.setPieceChoice(pieceChoice);
			dirty = true;
		}

		if (dirty) {
			// A packet goes out only if the style or a piece choice changed, and one packet
			// carries both.
			Packet box = Packet.obtain((short) 8226);
			box.setPayload(newSetting);
			GameApp.getInstance().getConnection().send(box);
		}
	}

	@Override
	protected final void onRun()
	{
		// savedStyle is reset to the stored style on every run, so an edit that was not committed
		// is dropped.
		Settings sm = DataStore.instance.getSettings();
		byte[][] pieceChoice = sm.getPieceChoice();
		byte[] range = sm.getRanges();
		savedStyle = sm.getStyle();

		// With no stored choice, the rows stay as they were, including any from an earlier run.
		if (pieceChoice == null) return;

		// Rows are added but never removed. Rows beyond the current choice length only get their
		// label hidden below; their trays are not touched.
		while (rowList.getCount() < pieceChoice.length) {
			rowList.addRow(new Label("", -1, 20), new PieceTray(this));
		}
		for (int i = 0; i < rowList.getCount(); ++i) {
			final Label label = (Label)rowList.getLabel(i);
			final PieceTray tray = (PieceTray)rowList.getItem(i);
			if (i >= pieceChoice.length) {
				label.setVisible(false);
				continue;
			}
			label.setContentAlign(HAlign.Center);
			label.setContentVAlign(VAlign.Center);
			// range[i] selects both the row title from pieceNames and the row of optionLabels, and
			// the column is the level DataStore returns for that title. For example, range 2 at
			// level 3 shows prefix2 + "30," + suffix1, while level 0 shows an empty hint.
			label.setText(pieceNames[range[i]]);
			label.setHeight(45);
			byte[] pci = pieceChoice[i];
			byte rangeIndex = range[i];
			tray.hintLabel.setText(optionLabels[rangeIndex][DataStore.instance.getLevel(pieceNames[rangeIndex])]);
			// 记录已放在上方格子里的棋子
			int usedSet = 0;
			Entry[] table = DataStore.instance.getSettings().getEntries();
			for (int j = 0; j < pci.length; ++j) {
				// Large cells use the leftTray frame; small cells got rightTray when the tray was
				// built.
				tray.topCells[j].setBackground(tray.screen.leftTray);
				((PieceView)tray.topCells[j].getDrawable()).setPiece(pci[j]);
				// Only indices of 0 or more set a bit, so -1 (empty) and -2 (locked) are ignored.
				// For example, a choice starting {2, 0, -1, ...} gives usedSet binary 101.
				if (pci[j] >= 0) {
					usedSet |= (1 << pci[j]);
				}
			}
			// 其余棋子依次放到下方格子里，空位填-1
			byte k = 0;
			// For example, with five entries and usedSet binary 101, the small cells receive 1, 3
			// and 4, and the remaining five of the eight get -1.
			for (byte j = 0; j < table.length; ++j) {
				if ((usedSet & (1 << j)) == 0) {
					((PieceView)tray.bottomCells[k].getDrawable()).setPiece((byte)j);
					++k;
				}
			}
			for (; k < tray.bottomCells.length; ++k) {
				((PieceView)tray.bottomCells[k].getDrawable()).setPiece((byte)-1);
			}
		}
		rowList.setSelection(savedStyle);
	}

	/**
	 * Frame for the large cells, applied in onRun.
	 */
	private engine.graphics.Drawable leftTray = null;

	/**
	 * Frame for the small cells, read by each PieceTray constructor.
	 */
	engine.graphics.Drawable rightTray = null;

	/**
	 * Each row pairs a title Label with a PieceTray, and row i matches entry i of the stored piece
	 * choice.
	 */
	RowList rowList = null;

	private Label titleLabel = null;

	TextButton helpButton = null;

	private final ActionListener rowListener = new RowSelectListener(this);

	private final ActionListener helpListener = new HelpButtonListener(this);

	/**
	 * Row titles indexed by range value, also used as the key for DataStore.getLevel; entries 0
	 * and 8 are blank.
	 */
	private static String[] pieceNames = {
		"",
		GameApp.getInstance().getString(ResourceIds.pieceName1),
		GameApp.getInstance().getString(ResourceIds.pieceName2),
		GameApp.getInstance().getString(ResourceIds.pieceName3),
		GameApp.getInstance().getString(ResourceIds.pieceName4),
		GameApp.getInstance().getString(ResourceIds.pieceName5),
		GameApp.getInstance().getString(ResourceIds.pieceName6),
		GameApp.getInstance().getString(ResourceIds.pieceName7),
		"",
	};

	private static String[][] optionLabels;

	/**
	 * Style being edited: loaded from Settings by onRun and compared with the stored value by
	 * commit.
	 */
	byte savedStyle;
}
