/*
 * One help line: a padded row of fixed height 30 whose text block fills it. HelpPanel.setMessages
 * adds one row per message.
 */
package app.ui.shop2;

final class TitleRow extends engine.ui.Panel {

    public engine.ui.TextBlock label;

    public TitleRow(HelpPanel screen, String text) {
        this.fillWidth();
        this.setPadding(5);        
        this.setHeight(30);        
        this.setPlacement(engine.ui.layout.Placement.CENTERED);
        label = new engine.ui.TextBlock(text, -1, 20);
        label.fillWidth();
        label.fillHeight();
        this.add(label);
    }


}
