package app.mission;

import engine.widget.Panel;

/** The roster's member area. */
final class MemberPanel extends Panel {
}
