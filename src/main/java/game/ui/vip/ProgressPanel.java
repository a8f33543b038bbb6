/*
 * Singleton bottom-right panel tracking one task; it starts hidden, listens for task packets, and
 * offers a close button that cancels the task. Packets of type 8302 are read into a TaskUpdate by
 * ProgressRefreshHandler and passed to applyUpdate, which changes only the fields the update
 * carries and hides the panel once the task turns inactive. stop sends the cancelled task out in
 * packet 8303 and drops it, while refresh redraws the progress and count text from the stored task
 * and the city.
 */
package game.ui.vip;

import com.game.app.DrawableIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.event.action.Action;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import engine.widget.Label;
import engine.ui.NumberLabel;
import engine.widget.Panel;
import engine.widget.Button;
import engine.widget.layout.LayoutMode;
import app.data.game.GameData;
import game.ui.image.Images;
import model.city.Task;
import model.city.TaskUpdate;

public final class ProgressPanel extends Panel {
	/** 当前进行的任务 */
	private Task progress;

	/** 任务进展更新事件处理 */
	private Action updateListener = new ProgressRefreshHandler(this);

	/** 进展文本 */
	private Label progressText;
	private Label countText;
	/**
	 * Numeric label in the middle row; its value changes only through setValue.
	 */
	private NumberLabel progressBar;
	/**
	 * Built eagerly when the class loads; the constructor is private, so this is the only
	 * instance.
	 */
	public static ProgressPanel instance = new ProgressPanel();

	/* 进展面板窗口代码 */
	private ProgressPanel() {
		// Packet type 8302 goes to the stored updateListener, type 8301 to a TaskStartHandler
		// built for this panel.
		addActionListener(PacketEvent.obtain((short) 8302), updateListener);
		addActionListener(PacketEvent.obtain((short) 8301), new TaskStartHandler(this));
		setVisible(false);

		setSizePercent(35, 30);
		setAlign(HAlign.Right, VAlign.Bottom);
		setBackground(Images.get(DrawableIds.panelBackground));
		setInsets(0, 0, 20, 70);

		{
			Button stopButton = new Button();
			stopButton.setHAlign(HAlign.Right);
			stopButton.setSize(48, 48);
			stopButton.setInsets(0, -12, -12, 0);
			stopButton.setImages(Images.get(DrawableIds.closeNormal), Images
					.get(DrawableIds.closePressed), null);
			// Clicking close hides the panel first and then calls stop, which sends a packet only
			// if a task is set.
			stopButton.setClickListener(new StopHandler(this));
			add(stopButton);
		}

		{
			Panel progressPanel = new Panel();
			progressPanel.setSizePercent(92, 100);
			progressPanel.setAlign(HAlign.Center, VAlign.Center);
			progressPanel.setLayout(LayoutMode.ROW_CENTER);
			add(progressPanel);

			Button button = new Button();
			button.setSize(54, 54);
			button.setBackground(Images.get(DrawableIds.progressIcon));
			button.setInsets(0, 5, 0, 0);
			progressPanel.add(button);

			Panel textPanel = new Panel();
			textPanel.setSizePercent(70, 100);
			textPanel.setInsets(5, 0, 0, 0);
			textPanel.setLayout(LayoutMode.COLUMN_CENTER);
			progressPanel.add(textPanel);

			Label smallText = new Label(GameApp.getInstance()
					.getString(ResourceIds.progressTitle), 0xFFFFFF00, 24);
			smallText.setBold();
			smallText.setOutlineColor(-16777216);
			smallText.setInsets(0, -8, 0, 0);
			smallText.wrapContent();
			textPanel.add(smallText);

			Panel rowPanel = new Panel();
			rowPanel.fillWidth();
			rowPanel.setLayout(LayoutMode.COLUMN);
			rowPanel.setInsets(0, 8, 0, 0);
			textPanel.add(rowPanel);

			{
				Panel cell = new Panel();
				// Three rows of a third of the column each: progress text, the numeric value, then
				// the count.
				cell.setSizePercent(100, 33);
				cell.setLayout(LayoutMode.ROW);
				rowPanel.add(cell);

				Label txt = new Label(GameApp.getInstance().getString(
						ResourceIds.progressLabel)
						+ " ");
				txt.setTextColor(0xFF00FF18);
				txt.setTextSize(18);
				txt.wrapContent();
				cell.add(txt);

				progressText = new Label();
				progressText.setTextColor(0xFF00FF18);
				progressText.setTextSize(18);
				progressText.wrapContent();
				cell.add(progressText);
			}

			{
				Panel cell = new Panel();
				cell.setSizePercent(100, 33);
				cell.setLayout(LayoutMode.ROW_CENTER);
				rowPanel.add(cell);

				Label txt = new Label(GameApp.getInstance().getString(
						ResourceIds.valueLabel)
						+ " ");
				txt.setTextColor(0xFFFFFFFF);
				txt.setTextSize(18);
				txt.wrapContent();
				cell.add(txt);

				progressBar = new NumberLabel();
				progressBar.setColor(0xFF00EAFF);
				progressBar.setFontSize(18);
				progressBar.fitContent();
				cell.add(progressBar);
			}

			{
				Panel cell = new Panel();
				cell.setSizePercent(100, 33);
				cell.setLayout(LayoutMode.ROW);
				rowPanel.add(cell);

				Label txt = new Label(GameApp.getInstance().getString(
						ResourceIds.countLabel)
						+ " ");
				txt.setTextColor(0xFFFF4E00);
				txt.setTextSize(18);
				txt.wrapContent();
				cell.add(txt);

				countText = new Label();
				countText.setTextColor(0xFFFF4E00);
				countText.setTextSize(18);
				countText.wrapContent();
				cell.add(countText);
			}

		}
	}

	/**
	 * 设置值
	 * 
	 * @param value
	 */
	public final void setValue(int value) {
		progressBar.setValue((long) value);
	}

	/**
	 * 接受进展信息更新
	 * 
	 * @param updater
	 *            进展更新信息
	 */
	public final void applyUpdate(TaskUpdate updater) {
		// With no task set, updates are dropped entirely, including ones that mark the task
		// inactive, so visibility is left as it is.
		if (progress != null) {
			// Each part applies only when its has-flag is set, so a partial update keeps the other
			// fields; the text is the task's stored progress followed by the rate label.
			if (updater.hasProgress()) {
				progress.setProgress(updater.getProgress());
				progressText.setText(progress.getProgress()
						+ GameApp.getInstance().getString(ResourceIds.rateLabel));
			}

			if (updater.hasActiveState()) {
				progress.setActive(updater.isActive());
				// An inactive task hides the panel but stays stored, so isRunning then returns
				// false while refresh still prints its progress.
				if (!progress.isActive()) {
					setVisible(false);
				}
			}
		}
	}

	/** 设置当前要进行的任务信息 */
	public final void setTask(Task task) {
		progress = task;
	}

	/**
	 * 当前任务是否仍在进行
	 * 
	 * @return 任务仍在进行
	 */
	public final boolean isRunning() {
		// False both when no task is set and when the stored one is inactive.
		return progress != null ? progress.isActive() : false;
	}

	/** 停止当前进行中的任务 */
	public final void stop() {
		if (progress != null) {
			// The task is cancelled, released and marked inactive before it is written into the
			// packet, so the write sees the stopped state; clearing the reference last makes a
			// second call do nothing.
			Packet de = Packet.create((short) 8303);
			progress.cancel();
			progress.release();
			progress.setActive(false);
			de.write(progress);
			GameApp.getInstance().getConnection().send(de);
			progress = null;
		}
	}

	/* 刷新属性面板 */
	public final void refresh() {
		if (progress != null) {
			progressText.setText(progress.getProgress()
					+ GameApp.getInstance().getString(ResourceIds.rateLabel));
		}

		// The count row is refreshed even without a task.
		countText.setText("" + GameData.instance.getCity().getCount());
	}
}
