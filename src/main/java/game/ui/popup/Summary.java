/*
 * A single hidden panel whose show() reads the unit selected in UnitPanel, writes a count line and
 * opens SlotPanel; a click on the panel calls show() again. show() returns early and changes
 * nothing when there is no unit, item or recipe, so the line keeps its last text and visibility.
 */
package game.ui.popup;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;

import model.io.Payload;
import model.item.Item;
import model.unit.Unit;

/**
 * The recipe summary of the unit selected in the unit panel: a line at the foot of the team grid,
 * beside its Sort button, with the item's name and how many of its materials are held in full.
 * show() opens the recipe panel (SlotPanel) for that unit; a tap on the line opens it again.
 */
public final class Summary extends Panel {

    public static final Summary INSTANCE = new Summary();

    /**
     * Starts empty; its text is set only in show().
     */
    private final Label line = new Label("", 0xFFFFFF00, 16);

    private Summary() {
        wrapContent();
        setAlign(HAlign.Right, VAlign.Bottom);
        setVisible(false);
        add(line);
        setOnClick(new Action() {
            @Override
            public void perform(ActionContext context) {
                show();
                context.consume();
            }
        });
    }

    public void show() {
        Unit unit = UnitPanel.INSTANCE.getSelected();
        if (unit == null || unit.item() == null || unit.item().recipe() == null) {
            return;
        }
        Item.Recipe recipe = unit.item().recipe();
        int held = 0;
        // items()[i] pairs with counts()[i]. With required counts (3, 2) and held counts (5, 1),
        // only the first is met, so held is 1 and the line ends 1/2.
        for (int i = 0; i < recipe.items().length; i++) {
            if (recipe.items()[i].count() >= recipe.counts()[i]) {
                held++;
            }
        }
        line.setText(unit.item().getName() + " " + held + "/" + recipe.items().length);
        setVisible(true);
        // the request is made from a copy, so sending it leaves the unit's own item as it is
        Item target = new Item();
        // rewind is chained so that read starts where write began.
        Payload copy = new Payload();
        unit.item().write(copy);
        target.read(copy.rewind());
        SlotPanel.instance.setEntry(unit);
        SlotPanel.instance.addStartAction(target);
        SlotPanel.instance.show();
    }
}
