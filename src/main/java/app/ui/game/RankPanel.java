/*
 * Shows up to five ranking rows, each a name and a percentage, in a two-column grid under a header
 * label and a localized title. GameScreen and StatusUpdateListener write the header text directly,
 * and setRows fills the grid rows.
 */
package app.ui.game;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.graphics.HAlign;
import engine.graphics.VAlign;

import engine.ui.GridLayout;
import engine.widget.Label;
import game.ui.skin.Backgrounds;
import engine.widget.Panel;

import model.bridge.RankEntry;

final class RankPanel extends Panel
{
  Label[]    nameLabels;
  Label[]    scoreLabels;
  Label headerLabel;

  RankPanel()
  {
	nameLabels = null;
	scoreLabels = null;
	headerLabel = null;
    setBackground(Backgrounds.PANEL);
    setSize(190, 180);
    setPosition(0, 50);
    setAnchor(HAlign.Right, VAlign.Top);
    headerLabel = new Label("", -16711681, 16);
    headerLabel.setAnchor(HAlign.Left, VAlign.Top);
    headerLabel.enableShadow();
    headerLabel.setShadowColor(-16777216);
    addChild(headerLabel);
    Label titleLabel = new Label(GameApp.getInstance().getString(ResourceIds.RANK_TITLE), -16711936, 16);
    titleLabel.setAnchor(HAlign.Left, VAlign.Top);
    titleLabel.enableShadow();
    titleLabel.setShadowColor(-16777216);
    addChild(titleLabel);
    // Five rows by two columns; cells are added name then score per row, which fills each row left
    // to right.
    GridLayout grid = new GridLayout(5, 2);
    grid.enableAutoFit();
    nameLabels = new Label[5];
    scoreLabels = new Label[5];
    for(int i = 0; i < 5; i++)
    {
      nameLabels[i] = new Label("", -1, 16);
      nameLabels[i].enableShadow();
      nameLabels[i].setShadowColor(-16777216);
      grid.addCell(nameLabels[i]);
      scoreLabels[i] = new Label("", -1, 16);
      scoreLabels[i].enableShadow();
      scoreLabels[i].setShadowColor(-16777216);
      grid.addCell(scoreLabels[i]);
    }
    addChild(grid);
  }

/**
 * Fills rows in array order: a non-null entry sets its name and its rate divided by 100 (4550
 * shows as 45.5%), and a null entry blanks that row. A null array changes nothing, and rows after
 * a shorter array keep their old text.
 */
final void setRows(RankEntry[] rows)
  {
    if(rows != null)
      for(int i = 0; i < rows.length; i++)
        if(rows[i] != null)
        {
          nameLabels[i].setText(rows[i].getName());
          float f = (float)rows[i].getRate() / 100.0F;
          scoreLabels[i].setText(""+f+"%");
        }
        else
        {
          nameLabels[i].setText("");
          scoreLabels[i].setText("");
        }
  }
}
