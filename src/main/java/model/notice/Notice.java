package model.notice;

import model.player.Option;

/** A notice: an option under another name. */
public class Notice extends Option {
}
