/*
 * A windowed, singleton screen that lists ranked records. The constructor builds a close button, a
 * title, a header row and a scrolling ListView, and registers DataLoadHandler for message 17416.
 * Each onShow sends request 17415, and the handler fills statsList with StatRowPanels from the
 * reply. Column widths come from one shared array, so the header and every row stay aligned.
 */
package app.ui.levelcard;

import app.ui.skin.ImageCache;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.net.ResponseRegistry;
import data.proto.RecordData;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.core.net.Packet;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.ListView;
import engine.widget.Panel;
import engine.widget.Placement;
import engine.widget.Screen;
import engine.widget.style.FlowLayout;
import engine.widget.style.ScreenStyle;

final class StatsScreen extends Screen {

    /**
     * Created once when the class loads; BackListener closes this instance.
     */
    public static final StatsScreen INSTANCE = new StatsScreen();

    /**
     * Despite the name, these are column width percentages (20+40+18+22 = 100), shared by the
     * header cells and each StatRowPanel. There must be four of them, to match the header loop.
     */
    byte[] levelColors = new byte[]{20, 40, 18, 22};
    /**
     * Cleared and refilled only by DataLoadHandler after a successful reply.
     */
    ListView statsList;
    /**
     * Replaced by DataLoadHandler with each 17416 reply.
     */
    RecordData data;
    private Action dataHandler = new DataLoadHandler(this);

    private StatsScreen() {
        this.setSizePercent(60, 80);
        setAlignment(HAlign.Center, VAlign.Center);
        this.setBackground(ImageCache.get(ImageIds.BACKGROUND));
        this.setStyle(ScreenStyle.WINDOWED);
        this.setPadding(0, 0, 0, 10);

        setPlacement(Placement.top);
        Button backBtn = new Button();
        backBtn.setSize(48, 48);
        backBtn.setMargin(0, -15, -15, 0);
        backBtn.setHAlign(HAlign.Right);
        backBtn.setImages(ImageCache.get(ImageIds.CLOSE), ImageCache.get(ImageIds.CLOSE_PRESSED), null);
        backBtn.setOnClick(new BackListener(this));
        this.addChild(backBtn);

        Label title = new Label(GameApp.getInstance().getText(ResourceIds.STATS_TITLE), 0xFFF5B500, 20);
        title.fillWidth();
        title.setHeight(40);
        title.setMargin(0, -15, 0, 0);
        title.setTextHAlign(HAlign.Center);
        title.setTextVAlign(VAlign.Center);
        this.addChild(title);

        Panel headerRow = new Panel();
        headerRow.fillWidth();
        headerRow.setHeight(30);
        headerRow.setLayout(FlowLayout.ROW);
        this.addChild(headerRow);

        // Header texts are in the same column order as levelColors and StatRowPanel's labels:
        // rank, name, score, date.
        String[] columnNames = {
                GameApp.getInstance().getText(ResourceIds.RANK_HEADER),
                GameApp.getInstance().getText(ResourceIds.NAME_HEADER),
                GameApp.getInstance().getText(ResourceIds.SCORE_HEADER),
                GameApp.getInstance().getText(ResourceIds.DATE_HEADER)
        };

        Label col;
        for (int i = 0; i < 4; i++) {
            col = new Label(columnNames[i], 0xFFFFB900, 18);
            col.setWidthPercent(this.levelColors[i]);
            col.setHeight(30);
            col.setTextHAlign(HAlign.Center);
            col.setTextVAlign(VAlign.Center);
            headerRow.add(col);
        }

        this.statsList = new ListView();
        this.statsList.fillWidth();
        // Takes the height left below the title and header, and scrolls when the rows overflow it.
        this.statsList.fillHeight();
        this.statsList.enableScrolling();
        this.addChild(this.statsList);

        // Only 17416 is routed to DataLoadHandler, which ignores any other id.
        this.addMessageHandler((short) 17416, this.dataHandler);
    }

    @Override
    protected final void onShow() {
        // Rows from the last load stay visible until the new reply clears them.
        super.onShow();

        // Called with this request id and the 17416 reply id before sending; the reply reaches
        // DataLoadHandler through the constructor's registration.
        ResponseRegistry.expect((short) 17415, (short) 17416);
        Packet req = Packet.create((short) 17415);
        GameApp.getInstance().getConnection().send(req);
    }
}
