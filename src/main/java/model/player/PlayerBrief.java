package model.player;

import model.role.Entry;

/** A player brief: a ranking entry under another name. */
public class PlayerBrief extends Entry {
}
