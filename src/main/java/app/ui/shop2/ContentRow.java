/*
 * A padded column panel that wraps one width-filling VerticalList. MessageDispatcher fills content
 * with a TaskRow for each task of one mission group.
 */
package app.ui.shop2;

final class ContentRow extends engine.ui.Panel {

    public engine.ui.VerticalList content;
    

    ContentRow(MissionScreen screen) {
        this.fillParent();
        this.setFlow(engine.ui.layout.Flow.COLUMN);
        this.setPadding(10);
        this.content = new engine.ui.VerticalList();
        this.content.fillWidth();
        this.content.fitContent();
        this.add(this.content);
    }
}
