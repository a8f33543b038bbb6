/*
 * Acts on one ActionInfo when the tooltip is clicked, reading shared state from BattleWorld,
 * Viewport and ActionQueue. The action field must be set from outside before a click; while it is
 * null, a click is only consumed. When the player's state is not 0, a notice is shown and both
 * popups stay open. Otherwise, if the code matches the current action, the camera moves to an area
 * or target; if not, the queue is replaced with this action. Either way, the tooltip and panel
 * then close.
 */
package game.ui.popup;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.ActionQueue;
import com.game.duel.Notice;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import game.battle.BattleUnit;
import game.battle.BattleWorld;
import app.ui.panel2.BattleScreen;
import app.ui.tooltip.TooltipManager;
import game.view.Viewport;
import model.skill.ActionInfo;

/**
 * Click action on the item info tooltip. It either refocuses on an action already in progress or
 * queues a new one, then closes both popups.
 */
final class MaterialActionListener
implements Action
{
    /**
     * Package-visible and left unset by the constructor, so the owner must assign it before the
     * first click.
     */
    ActionInfo action;

    /**
     * The panel closed after an accepted action.
     */
    final SlotPanel panel;

    public MaterialActionListener(SlotPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void execute( ActionContext context )
    {
        // A null action does nothing except consume the event.
        if (null != this.action)
        {
            // if player can't use skill
            if (0 != BattleWorld.player.getState())
            {
                Notice.show(GameApp.getInstance().getString(ResourceIds.ACTION_UNAVAILABLE));
            }
            else
            {
                // client using an action check
                short actionCode = this.action.getCode();
                // The action is already the player's current one, so nothing new is queued and
                // only the camera or area view moves.
                if (BattleWorld.player.getActionCode() == actionCode)
                {
                    // Area wins over target: when both ids are positive, only the area branch
                    // runs.
                    if (this.action.getAreaId() > 0)
                    {
                        // move camera to the hero's grid position
                        short[] grid = BattleWorld.getInstance().getHero().getGridPosition();
                        // Camera coordinates are grid minus viewport offset. Grid (12, 8) with
                        // offset (2, 3) moves to (10, 5).
                        BattleWorld.getInstance().getCamera().moveTo(
                                grid[0] - Viewport.instance.getOffsetX(),
                                grid[1] - Viewport.instance.getOffsetY());
                        
                        BattleScreen.instance.showArea(this.action.getAreaId());
                    }
                    else if (this.action.getTargetId() > 0)
                    {
                        BattleUnit target = BattleWorld.getInstance().findUnit(this.action.getTargetId());

                        
                        // focus and move camera to the target unit
                        int gameX = target.getX() - Viewport.instance.getOffsetX();
                        // Same offset subtraction as for the hero: a unit at (7, 4) with offset
                        // (2, 3) gives camera position (5, 1).
                        int gameY = target.getY() - Viewport.instance.getOffsetY();
                        // Focus goes to the unit's entity id, not the target id from the action.
                        BattleWorld.getInstance().focus(target.getEntity().getId());

                        BattleWorld.getInstance().getCamera().moveTo(gameX, gameY);
                    }
                }
                // issue a new action
                else
                {
                    // The queue is cleared before adding, so only this action is committed.
                    ActionQueue.instance.clear();
                    // Only the action's code is queued, not the whole ActionInfo.
                    ActionQueue.instance.add(this.action.getCode());
                    ActionQueue.instance.commit();

                    // Recorded after commit so the world knows which action is in flight.
                    BattleWorld.getInstance().pendingAction = this.action;
                }

                // dismiss dialog
                TooltipManager.getInstance().close();
                // The panel closes only when the player state allowed the action.
                this.panel.close();
            }
        }
        // Consumed on every path, including the null and refused cases.
        context.consume();
    }
}
