package proto.social;

import model.team.Team;

/** A chapter: a team under another name. */
public class ChapterInfo extends Team {
}
