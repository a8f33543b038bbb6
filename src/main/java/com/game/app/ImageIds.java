/*
 * Resource id constants, one per image file under res/drawable plus two tracks under res/raw,
 * gathered so that code and the id-alias subclasses can name them. Each value is the id the
 * Android build generates for that file, so the numbers can change from build to build; compare
 * against these constants rather than stored numbers. Names in capitals use underscores matching
 * the file name, while camelCase names map to an all-lowercase file with no separator.
 */
package com.game.app;

/**
 * The named images (res/drawable) and music tracks (res/raw) of the game.
 */
public class ImageIds {

    public static final int BACKGROUND = R.drawable.background;
    /**
     * BUTTON, BUTTON_NORMAL, BUTTON_PRESSED and BUTTON_DISABLED are four distinct files; nothing
     * here links them into one state set.
     */
    public static final int BUTTON = R.drawable.button;
    public static final int BUTTON_DISABLED = R.drawable.button_disabled;
    /**
     * A normal and pressed pair like this one fits the two ids a Skins constructor takes.
     */
    public static final int BUTTON_NORMAL = R.drawable.button_normal;
    public static final int BUTTON_PRESSED = R.drawable.button_pressed;
    public static final int CARD_BACK = R.drawable.card_back;
    public static final int CARD_FRONT = R.drawable.card_front;
    public static final int CARD_INFO_BACKGROUND = R.drawable.card_info_background;
    /**
     * CELL_BACKGROUND and CELL_BG point at different files, cell_background and cell_bg, so they
     * are not interchangeable.
     */
    public static final int CELL_BACKGROUND = R.drawable.cell_background;
    public static final int CELL_BG = R.drawable.cell_bg;
    public static final int CELL_BORDER = R.drawable.cell_border;
    public static final int CHAT_PREVIEW_BG = R.drawable.chat_preview_bg;
    public static final int CLOSE = R.drawable.close;
    /**
     * Close images come in several sizes and names, each with its own pressed file where one
     * exists; choose the pair deliberately.
     */
    public static final int CLOSE_BUTTON = R.drawable.close_button;
    public static final int CLOSE_BUTTON_LARGE = R.drawable.close_button_large;
    public static final int CLOSE_BUTTON_LARGE_PRESSED = R.drawable.close_button_large_pressed;
    public static final int CLOSE_BUTTON_PRESSED = R.drawable.close_button_pressed;
    public static final int CLOSE_ICON = R.drawable.close_icon;
    public static final int CLOSE_ICON_PRESSED = R.drawable.close_icon_pressed;
    public static final int CLOSE_NORMAL = R.drawable.close_normal;
    public static final int CLOSE_PRESSED = R.drawable.close_pressed;
    public static final int DIALOG_BACKGROUND = R.drawable.dialog_background;
    public static final int DIALOG_FRAME = R.drawable.dialog_frame;
    public static final int EMOTICON_PANEL_BG = R.drawable.emoticon_panel_bg;
    public static final int GAUGE_BG = R.drawable.gauge_bg;
    public static final int GAUGE_FILL = R.drawable.gauge_fill;
    public static final int HELP_ICON = R.drawable.help_icon;
    public static final int HELP_ICON_PRESSED = R.drawable.help_icon_pressed;
    public static final int HINT_TOOLTIP_BACKGROUND = R.drawable.hint_tooltip_background;
    public static final int ICON_FRAME = R.drawable.icon_frame;
    public static final int ICON_SLOT = R.drawable.icon_slot;
    public static final int ICON_SLOT_PRESSED = R.drawable.icon_slot_pressed;
    public static final int INFO_TOOLTIP_BACKGROUND = R.drawable.info_tooltip_background;
    public static final int INPUT_ROW_BG = R.drawable.input_row_bg;
    public static final int MENU_BACKGROUND = R.drawable.menu_background;
    public static final int MESSAGE_BACKGROUND = R.drawable.message_background;
    public static final int MESSAGE_LIST_BG = R.drawable.message_list_bg;
    /**
     * Another normal and pressed pair suited to a Skins-style constructor.
     */
    public static final int MODE_BUTTON_NORMAL = R.drawable.mode_button_normal;
    public static final int MODE_BUTTON_PRESSED = R.drawable.mode_button_pressed;
    public static final int PANEL = R.drawable.panel;
    /**
     * PANEL, PANEL_BACKGROUND, PANEL_BG and, further down, panelBackground are four separate
     * files.
     */
    public static final int PANEL_BACKGROUND = R.drawable.panel_background;
    public static final int PANEL_BG = R.drawable.panel_bg;
    public static final int PANEL_FRAME = R.drawable.panel_frame;
    public static final int PANEL_SKIN = R.drawable.panel_skin;
    public static final int PANEL_SKIN_BORDER = R.drawable.panel_skin_border;
    public static final int POPUP_BACKGROUND = R.drawable.popup_background;
    /**
     * PROGRESS_BAR and PROGRESS_FRAME are separate images; progressIcon further down is a third.
     */
    public static final int PROGRESS_BAR = R.drawable.progress_bar;
    public static final int PROGRESS_FRAME = R.drawable.progress_frame;
    /**
     * RADIO_OFF and RADIO_ON are separate from radioOff and radioOn further down, which resolve to
     * radiooff and radioon.
     */
    public static final int RADIO_OFF = R.drawable.radio_off;
    public static final int RADIO_ON = R.drawable.radio_on;
    public static final int SLOT = R.drawable.slot;
    public static final int SLOT_BACKGROUND = R.drawable.slot_background;
    public static final int SLOT_FRAME = R.drawable.slot_frame;
    public static final int SLOT_NORMAL = R.drawable.slot_normal;
    public static final int SLOT_PRESSED = R.drawable.slot_pressed;
    public static final int TEXT_FRAME = R.drawable.text_frame;
    public static final int TOOLTIP_BACKGROUND = R.drawable.tooltip_background;
    public static final int TOOLTIP_BG = R.drawable.tooltip_bg;
    public static final int UNIT_PANEL = R.drawable.unit_panel;
    /**
     * From here the names switch to camelCase: barBackground resolves to barbackground, with the
     * capitals simply lowercased.
     */
    public static final int barBackground = R.drawable.barbackground;
    public static final int barCell = R.drawable.barcell;
    public static final int barFill = R.drawable.barfill;
    public static final int barFrame = R.drawable.barframe;
    public static final int buttonDisabled = R.drawable.buttondisabled;
    public static final int buttonNormal = R.drawable.buttonnormal;
    public static final int buttonPressed = R.drawable.buttonpressed;
    /**
     * closeButton is not CLOSE_BUTTON: one names closebutton, the other close_button.
     */
    public static final int closeButton = R.drawable.closebutton;
    public static final int closeButtonPressed = R.drawable.closebuttonpressed;
    public static final int closeImage = R.drawable.closeimage;
    public static final int closeNormal = R.drawable.closenormal;
    public static final int closePressed = R.drawable.closepressed;
    /**
     * The first and second tab images each pair a normal file with a pressed one.
     */
    public static final int firstTabImage = R.drawable.firsttabimage;
    public static final int firstTabPressedImage = R.drawable.firsttabpressedimage;
    public static final int iconFrame = R.drawable.iconframe;
    public static final int leftTrayBorder = R.drawable.lefttrayborder;
    public static final int leftTrayFill = R.drawable.lefttrayfill;
    /**
     * The two R.raw entries are music tracks, not images, though they share this class.
     */
    public static final int lobbyMusic = R.raw.lobbymusic;
    public static final int mainTheme = R.raw.maintheme;
    public static final int panelBackground = R.drawable.panelbackground;
    public static final int powerBackground = R.drawable.powerbackground;
    public static final int progressIcon = R.drawable.progressicon;
    public static final int radioOff = R.drawable.radiooff;
    public static final int radioOn = R.drawable.radioon;
    public static final int rateBar = R.drawable.ratebar;
    public static final int reputationBar = R.drawable.reputationbar;
    public static final int rightTrayBorder = R.drawable.righttrayborder;
    public static final int rightTrayFill = R.drawable.righttrayfill;
    public static final int secondTabImage = R.drawable.secondtabimage;
    public static final int secondTabPressedImage = R.drawable.secondtabpressedimage;
    public static final int tooltipFrame = R.drawable.tooltipframe;
    public static final int vipBackground = R.drawable.vipbackground;

    /**
     * Protected so the alias classes can extend it; a subclass that hides its own constructor
     * still inherits every constant.
     */
    protected ImageIds() {
    }
}
