/*
 * Turns a markup string into colored text segments wrapped at 200 pixels and draws them line by
 * line on an Android Canvas. parse splits the input at "/m", runs parseSegment on each piece to
 * cut out COL, ID, IMG and ICO tags, and joins the pieces with merge. It then removes '&' escapes,
 * has layout build a second instance whose segments are split at the width limit, and lets
 * handleCenterTag mark "/c" runs. Segments live in parallel arrays sharing one index, and
 * lineStarts lists the first segment of each line for draw. matchTags and parseTag share the
 * static splitIndexes, so parseTag must directly follow a successful matchTags.
 */
package com.calnodor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import com.game.app.ResourceIds;
import com.game.app.TextManager;

import engine.graphics.HAlign;
import engine.graphics.TextRenderer;
import engine.graphics.VAlign;

public final class MarkupText {
	private Paint paint;
	/**
	 * Number of segments stored. The arrays are sized once by the constructor, and addSegment
	 * fills them in order without growing them.
	 */
	private int count;
	private String[] texts;
	/**
	 * Segment kind: -1 for plain text, 0 from a COL tag, 1 from ID, 2 from IMG and 3 from ICO.
	 * Both layout and draw branch on it.
	 */
	private byte[] types;
	/**
	 * For type 0 this is the parsed hex color, for types 1 to 3 the integer in the tag's first
	 * field, and -1 for plain text.
	 */
	private int[] colors;
	/**
	 * Horizontal pixel offset of the segment from the start of its line, set by layout.
	 */
	private int[] offsets;
	private int[] heights;
	private int maxWidth;
	private int lineCount;
	/**
	 * True when the segment begins a new line. draw ends a line at the next segment flagged true.
	 */
	private boolean[] lineBreaks;
	/**
	 * 1 when the segment is drawn centered on maxWidth instead of at its offset.
	 */
	private byte[] centered;
	/**
	 * Index of the first segment of each line, with lineCount entries in use.
	 */
	private int[] lineStarts;
	
	/**
	 * The second field of an ID tag, and -1 for every other kind.
	 */
	private int[] subValues;
	
	private boolean highlightEnabled;
	/**
	 * While highlightEnabled is set, type 1 segments within one index of this one are hidden. -1
	 * turns this off.
	 */
	private int highlightIndex;
	
	/**
	 * Uptime in milliseconds when a type 3 segment was first drawn, and 0 until then.
	 */
	private long flashStart;
	private boolean flashing;
	
	// Positions of the parts of the tag found by the last matchTags call
	private static int[] splitIndexes = new int[4];
	
	private static final String[] hexTags = {"<COL=", "|", ">"};
	private static final String[] idTags = {"<ID=", "|", "|", ">"};
	private static final String[] imgTags = {"<IMG=", "|", ">"};
	public static final String[] icoTags = {"<ICO=", ">"};
	
	/**
	 * Capacity is fixed here: adding more than count segments throws
	 * ArrayIndexOutOfBoundsException, so callers size it first. count is reset to 0 once the
	 * arrays exist, so that it tracks how many slots are filled.
	 */
	private MarkupText(int count) {
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.highlightIndex = -1;
		this.count = count;
		this.texts = new String[count];
		this.types = new byte[count];
		this.colors = new int[count];
		this.subValues = new int[count];
		this.heights = new int[count];
		this.offsets = new int[count];
		this.lineBreaks = new boolean[count];
		this.centered = new byte[count];
		this.lineStarts = new int[count];
		this.count = 0;
		this.lineCount = 0;
	}
	
	/**
	 * Image segments count as a fixed 12 pixels, and any other text as its measured bounds plus
	 * one pixel.
	 */
	private int measureWidth(int i) {
		int width = 0;
		if(types[i] == 2) {
			width = 12;
		} else {
			String text = texts[i];
			Paint testPaint = paint;
			Rect bounds = new Rect();
			testPaint.getTextBounds(text, 0, text.length(), bounds);
			width += bounds.width() + 1;
		}
		return width;
	}
	
	/**
	 * Needs splitIndexes filled by a matching matchTags call for the same tags. Text between index
	 * and the tag becomes a plain segment, which starts a line only when index is 0, and the tag
	 * segment starts a line only if no such text came first. Returns the index just past the
	 * closing delimiter. For "ab<COL=0x1A|hi>" from 0, it adds plain "ab" with a break, then type
	 * 0 "hi" with color 26, and returns 15.
	 */
	private static int parseTag(String text, int index, byte type, String[] tags, MarkupText markupText) {
		boolean wrapped = index == 0;
		if(index != splitIndexes[0]) {
			markupText.addSegment(text.substring(index, splitIndexes[0]), (byte)-1, -1, -1, 0, wrapped);
			wrapped = false;
		}
		String tagText = null;
		int tagColor = -1;
		int tagHeight = -1;
		if(type == 0) {
			tagText = text.substring(splitIndexes[1] + tags[1].length(), splitIndexes[2]);
			String hexColor = text.substring(splitIndexes[0] + tags[0].length(), splitIndexes[1]);
			tagColor = parseHexColor(hexColor);
			index = splitIndexes[2] + tags[2].length();
		} else if(type == 1) {
			// ID tags carry three fields in order: color, subValue, then the text.
			tagText = text.substring(splitIndexes[2] + tags[2].length(), splitIndexes[3]);
			String colorStr = text.substring(splitIndexes[0] + tags[0].length(), splitIndexes[1]);
			tagColor = Integer.parseInt(colorStr);
			String heightStr = text.substring(splitIndexes[1] + tags[1].length(), splitIndexes[2]);
			tagHeight = Integer.parseInt(heightStr);
			index = splitIndexes[3] + tags[3].length();
		} else if(type == 2) {
			tagText = text.substring(splitIndexes[1] + tags[1].length(), splitIndexes[2]);
			String colorStr = text.substring(splitIndexes[0] + tags[0].length(), splitIndexes[1]);
			tagColor = Integer.parseInt(colorStr);
			index = splitIndexes[2] + tags[2].length();
		} else if(type == 3) {
			// An icon tag holds only a number, so its segment has empty text and never starts a
			// line.
			tagText = "";
			String valueStr = text.substring(splitIndexes[0] + tags[0].length(), splitIndexes[1]);
			tagColor = Integer.parseInt(valueStr);
			index = splitIndexes[1] + tags[1].length();
			wrapped = false;
		}
		markupText.addSegment(tagText, type, tagColor, tagHeight, 0, wrapped);
		return index;
	}
	
	/**
	 * Two passes apply the same wrapping rule: the first only counts the segments the result
	 * needs, and the second fills a new instance of that size. A character fits while lineWidth
	 * plus its width stays under 200. With lineWidth 195, a 6-pixel character makes 201 and starts
	 * a new segment at width 6.
	 */
	private MarkupText layout(Paint paint) {
		int segmentCount = 0;
		int lineWidth = 0;
		for(int i = 0; i < count; ++i) {
			++segmentCount;
			if(lineBreaks[i]) {
				lineWidth = 0;
			}
			float[] widths = new float[texts[i].length()];
			paint.getTextWidths(texts[i], widths);
			int length = texts[i].length();
			for(int j = 0; j < length; ++j) {
				int charWidth = 0;
				// Every character of an image segment counts as the full 12 pixels from
				// measureWidth.
				if(types[i] == 2) {
					charWidth = measureWidth(i);
				} else {
					charWidth = (int)widths[j];
				}
				if(lineWidth + charWidth < 200) {
					lineWidth += charWidth;
				} else {
					++segmentCount;
					lineWidth = charWidth + 0;
				}
			}
			if(texts[i].length() == 0 && types[i] == 3) {
				lineWidth += 0;
			}
		}
		MarkupText result = new MarkupText(segmentCount);
		int start = 0;
		int offset = 0;
		lineWidth = 0;
		for(int i = 0; i < count; ++i) {
			if(lineBreaks[i]) {
				// A hard break on an empty segment that is not an icon adds an empty placeholder,
				// so the blank line still gets a line start. The first pass counted that segment,
				// so the capacity covers it.
				if(texts[i].length() == 0 && types[i] != 3) {
					result.addSegment("", (byte)-1, -1, -1, 0, true);
				}
				offset = 0;
				lineWidth = 0;
			}
			float[] widths = new float[texts[i].length()];
			paint.getTextWidths(texts[i], widths);
			int length = texts[i].length();
			for(int j = 0; j < length; ++j) {
				int charWidth = 0;
				if(types[i] == 2) {
					charWidth = measureWidth(i);
				} else {
					charWidth = (int)widths[j];
				}
				if(lineWidth + charWidth < 200) {
					lineWidth += charWidth;
				} else {
					// The characters before j are flushed and marked as a line start only when
					// they sit at offset 0. The overflowing character then opens the next piece at
					// offset 0.
					String segment = texts[i].substring(start, j);
					boolean lineBreak = offset == 0;
					result.addSegment(segment, types[i], colors[i], subValues[i], offset, lineBreak);
					offset = 0;
					lineWidth = charWidth + 0;
					start = j;
				}
				// On the last character the rest is flushed and offset moves to the current line
				// width, so the next source segment continues right after it on the same line.
				if(j == length - 1) {
					String segment = texts[i].substring(start, j + 1);
					boolean lineBreak = offset == 0;
					result.addSegment(segment, types[i], colors[i], subValues[i], offset, lineBreak);
					start = 0;
					offset = lineWidth;
				}
			}
			// Zero-length icon segments add nothing but keep the following text placed after the
			// current width.
			if(texts[i].length() == 0 && types[i] == 3) {
				start = 0;
				offset = lineWidth;
			}
		}
		return result;
	}
	
	/**
	 * A null side returns the other side unchanged. With both present, a new instance copies
	 * first's segments and then second's, and addSegment rebuilds lineStarts from the copied
	 * breaks.
	 */
	private static MarkupText merge(MarkupText first, MarkupText second) {
		MarkupText result = (first != null) ? second : second;
		if(first != null && second == null) {
			result = first;
		} else if(first != null && second != null) {
			result = new MarkupText(first.count + second.count);
			for(int i = 0; i < first.count; ++i) {
				result.addSegment(first.texts[i], first.types[i], first.colors[i], first.subValues[i], first.offsets[i], first.lineBreaks[i]);
			}
			for(int i = 0; i < second.count; ++i) {
				result.addSegment(second.texts[i], second.types[i], second.colors[i], second.subValues[i], second.offsets[i], second.lineBreaks[i]);
			}
		}
		return result;
	}
	
	public static MarkupText parse(String markupMessage) {
		MarkupText result = null;
		Paint testPaint = new Paint();
		testPaint.setTextSize(18.0f);
		// An empty message yields no pieces and falls to the else branch, giving an instance with
		// no lines.
		String[] lines = splitBy(markupMessage, "/m");
		if(lines.length > 0) {
			for(int i = 0; i < lines.length; ++i) {
				MarkupText segment = parseSegment(lines[i]);
				result = merge(result, segment);
			}
			// '&' escapes are removed before layout so the widths measure the shown text.
			// Centering runs after layout, so a run ends at the next wrapped or hard line break.
			result.stripAmpersands();
			result = result.layout(testPaint);
			result.handleCenterTag();
			result.maxWidth = 200;
			result.paint.setTextSize(18.0f);
		} else {
			result = new MarkupText(0);
			result.paint.setTextSize(18.0f);
		}
		return result;
	}
	
	/**
	 * lineStarts gets an entry for each segment that starts a line, and for the very first segment
	 * even when it does not.
	 */
	private void addSegment(String text, byte type, int color, int heightOrIndex, int offset, boolean lineBreak) {
		texts[count] = text;
		types[count] = type;
		colors[count] = color;
		subValues[count] = heightOrIndex;
		heights[count] = 0;
		offsets[count] = offset;
		lineBreaks[count] = lineBreak;
		if(lineBreak || lineCount == 0) {
			lineStarts[lineCount] = count;
			++lineCount;
		}
		++count;
	}
	
	// An occurrence preceded by '&' is escaped and skipped
	private static boolean matchTags(String text, int index, String[] tags) {
		// Each delimiter is searched from just past the previous one, beginning at index, and its
		// position is stored in splitIndexes. Returns true only when every delimiter is found, and
		// a partial match still overwrites the earlier entries. In "&<COL=" the escaped occurrence
		// is skipped and the search moves on.
		boolean matched = false;
		for(int i = 0; i < tags.length; ++i) {
			int tagIndex = -1;
			int searchFrom = index;
			while(true) {
				tagIndex = text.indexOf(tags[i], searchFrom);
				if(tagIndex != -1 && tagIndex > 0 && text.charAt(tagIndex - 1) == '&') {
					searchFrom = tagIndex + 1;
				} else {
					break;
				}
			}
			if(tagIndex == -1) {
				break;
			}
			splitIndexes[i] = tagIndex;
			index = tagIndex + tags[i].length();
			if(i == tags.length - 1) {
				matched = true;
			}
		}
		return matched;
	}
	
	/**
	 * Counts the pieces in one pass and fills them in a second. "a/mb" gives {"a", "b"}, "/ma"
	 * gives {"", "a"}, a trailing "a/m" gives only {"a"}, and an empty string gives an empty
	 * array.
	 */
	private static String[] splitBy(String text, String delimiter) {
		int textLength = text.length();
		int segmentCount = 0;
		int found;
		for(int pos = 0; pos < textLength; pos = found + delimiter.length()) {
			found = text.indexOf(delimiter, pos);
			++segmentCount;
			if(found == -1) {
				break;
			}
		}
		String[] segments = new String[segmentCount];
		int index = 0;
		for(int pos = 0; pos < textLength; pos = delimiter.length() + found) {
			found = text.indexOf(delimiter, pos);
			++index;
			if(found == -1) {
				--index;
				segments[index] = text.substring(pos);
				break;
			}
			segments[index - 1] = text.substring(pos, found);
		}
		return segments;
	}
	
	private static MarkupText parseSegment(String segment) {
		// Capacity is one trailing segment plus two per '<', because each tag can add the plain
		// text before it as well as itself.
		int tagCount = 1;
		int searchPos = 0;
		while(true) {
			searchPos = segment.indexOf(60, searchPos);
			if(searchPos == -1) {
				break;
			}
			++searchPos;
			tagCount += 2;
		}
		MarkupText result = new MarkupText(tagCount);
		int pos = 0;
		boolean matched = false;
		while(true) {
			int tagIndex = segment.indexOf(60, pos);
			// A '<' needs at least three characters after it before its letters are read.
			// Otherwise parsing stops and the rest stays plain text.
			if(tagIndex == -1 || tagIndex + 3 >= segment.length()) {
				break;
			}
			char tagChar = segment.charAt(tagIndex + 1);
			// The letter after '<' chooses the tag: 'I' followed by 'D', 'M' or 'C' for ID, IMG
			// and ICO, or 'C' for COL. Each tag that is handled continues the loop from the
			// returned index.
			switch(tagChar) {
			case 73: // 'I'
				char subChar = segment.charAt(tagIndex + 2);
				switch(subChar) {
				case 68: // 'D'
					if(matchTags(segment, pos, idTags)) {
						pos = parseTag(segment, pos, (byte)1, idTags, result);
						matched = true;
						continue;
					}
					break;
				default:
					break;
				case 77: // 'M'
					if(matchTags(segment, pos, imgTags)) {
						pos = parseTag(segment, pos, (byte)2, imgTags, result);
						matched = true;
						continue;
					}
					break;
				case 67: // 'C'
					if(matchTags(segment, pos, icoTags)) {
						pos = parseTag(segment, pos, (byte)3, icoTags, result);
						matched = true;
						continue;
					}
					break;
				}
				break;
			default:
				break;
			case 67: // 'C'
				if(matchTags(segment, pos, hexTags)) {
					pos = parseTag(segment, pos, (byte)0, hexTags, result);
					matched = true;
					continue;
				}
				break;
			}
			// A '<' that does not start a complete known tag ends tag parsing, so it and all later
			// text stay literal in one plain segment.
			matched = false;
			if(!matched) {
				break;
			}
		}
		// When no tag was consumed, the whole piece becomes one plain segment that starts a line,
		// even if it is empty, so every piece yields at least one line.
		if(pos == 0 || pos < segment.length()) {
			result.addSegment(segment.substring(pos), (byte)-1, -1, -1, 0, pos == 0);
		}
		return result;
	}
	
	/**
	 * The first two characters are dropped, so "0x1A" gives 26. The rest is read as hex into a
	 * long whose low 32 bits become the color, which makes eight digits above 7FFFFFFF negative.
	 * Text that does not parse gives 0 after the stack trace, and a string shorter than two
	 * characters throws before the try.
	 */
	private static int parseHexColor(String hexString) {
		int color = 0;
		hexString = hexString.substring(2);
		try {
			long parsed = Long.parseLong(hexString, 16);
			color = (int)parsed;
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return color;
	}
	
	// A segment starting with "/c" centers the rest of its line
	private void handleCenterTag() {
		for(int i = 0; i < count; ++i) {
			if(texts[i].length() >= 2) {
				boolean matches = false;
				for(int j = 0; j < 2; ++j) {
					char textChar = texts[i].charAt(j);
					char tagChar = "/c".charAt(j);
					if(textChar != tagChar) {
						matches = false;
						break;
					}
					matches = true;
				}
				// The run goes up to the next segment flagged as a line break, and the "/c" prefix
				// is removed only from the first segment.
				if(matches) {
					texts[i] = texts[i].substring(2);
					centered[i] = 1;
					for(int j = i + 1; j < count && !lineBreaks[j]; ++j) {
						centered[j] = 1;
					}
				}
			}
		}
	}
	
	/**
	 * Each '&' is deleted and the character that slides into its place is skipped, so "&&" leaves
	 * one '&' and "&<" leaves "<".
	 */
	private void stripAmpersands() {
		for(int i = 0; i < count; ++i) {
			StringBuffer sb = new StringBuffer(texts[i]);
			for(int j = 0; j < sb.length(); ++j) {
				if(sb.charAt(j) == '&') {
					sb.deleteCharAt(j);
				}
			}
			texts[i] = sb.toString();
		}
	}
	
	public final int getLineCount() {
		return lineCount;
	}
	
	/**
	 * Draws each line starting from its lineStarts entry, at y plus lineSpacing times the line's
	 * index, and returns the y just below the last line. A line runs from its start segment up to
	 * the next segment flagged as a line break.
	 */
	public final int draw(Canvas canvas, int x, int y, int lineSpacing, int defaultColor) {
		int offsetY = y;
		int visibleLines = lineCount;
		for(int line = 0; line < visibleLines && line < lineCount; ++line) {
			int segIdx = lineStarts[line];
			for(int seg = segIdx; seg < count; ++seg) {
				if(seg != segIdx && lineBreaks[seg]) {
					break;
				}
				byte type = types[seg];
				String text = texts[seg];
				int drawX = x;
				HAlign hAlign = HAlign.Left;
				VAlign vAlign = VAlign.Top;
				// Centered segments use center alignment at half of maxWidth, and all others are
				// drawn at their layout offset.
				if(centered[seg] == 1) {
					hAlign = HAlign.Center;
					drawX = x + (maxWidth >> 1);
				} else {
					drawX = x + offsets[seg];
				}
				// While flashing, a color segment at index 2 is drawn underlined and slanted, and
				// the paint is reset right after.
				if(flashing && type == 0) {
					paint.setColor(colors[seg]);
					if(seg == 2) {
						paint.setUnderlineText(true);
						paint.setTextSkewX(-0.5f);
					}
					TextRenderer.drawText(canvas, text, drawX, offsetY, hAlign, vAlign, paint);
					if(seg == 2) {
						paint.setUnderlineText(false);
						paint.setTextSkewX(0.0f);
					}
				} else if(type == 0) {
					paint.setColor(colors[seg]);
					TextRenderer.drawText(canvas, text, drawX, offsetY, hAlign, vAlign, paint);
				} else if(type == 1) {
					// The top byte is taken with an arithmetic shift, so it is negative when the
					// high bit is set. Only 99 or 98 keep the low 24 bits as the color, and any
					// other value leaves it 0.
					int colorValue = colors[seg];
					int alphaMask = -16777216;
					int alphaBits = (colorValue & alphaMask) >> 24;
					int textColor = 0;
					if(alphaBits == 99 || alphaBits == 98) {
						int colorMask = 16777215;
						textColor = colorValue & colorMask;
					}
					if(highlightIndex != -1 && highlightEnabled) {
						// Segments within one index of highlightIndex are skipped.
						boolean highlight = highlightIndex - seg <= 1 & highlightIndex - seg >= -1;
						if(!highlight) {
							paint.setColor(textColor);
							TextRenderer.drawText(canvas, text, drawX, offsetY, hAlign, vAlign, paint);
						}
					} else {
						paint.setColor(textColor);
						TextRenderer.drawText(canvas, text, drawX, offsetY, hAlign, vAlign, paint);
					}
				} else if(type == 3) {
					// Icon segments draw nothing and only record the first time one is reached.
					long now = SystemClock.uptimeMillis();
					if(flashStart == 0L) {
						flashStart = now;
					}
				} else if(type != 2) {
					paint.setColor(defaultColor);
					TextRenderer.drawText(canvas, text, drawX, offsetY, hAlign, vAlign, paint);
				}
			}
			offsetY += lineSpacing;
		}
		return offsetY;
	}
	
	public final int getLineHeight() {
		Paint lineHeightPaint = paint;
		Rect bounds = new Rect();
		lineHeightPaint.getTextBounds(TextManager.getInstance().getText(ResourceIds.LINE_HEIGHT_SAMPLE), 0, TextManager.getInstance().getText(ResourceIds.LINE_HEIGHT_SAMPLE).length(), bounds);
		// The height of a sample string's bounds in the current paint, plus four pixels.
		int height = bounds.height() + 4;
		return height;
	}
}
