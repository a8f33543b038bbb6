/*
 * Shows one chat message as wrapping rich text inside a list row. The message goes through
 * MessageResolver before its display text is read, both at construction and when a full list
 * recycles the row through updateMessage. Content is always a RichText, which getHeight and
 * updateMessage cast to; the setContent override asserts this. A null message shows as empty text.
 */
package app.chat;

import app.data.state.MessageResolver;
import engine.graphics.Drawable;
import app.ui.skin.ColorBackground;
import engine.text.RichText;
import engine.widget.base.Component;
import engine.widget.layout.SizeFlags;
import model.chat.ChatMessage;

final class MessageItem extends Component
{
    /**
     * Reads ChatRoom's assertion status, not this class's own.
     */
    static final boolean assertionsDisabled;
    ChatMessage message;
    
    static
    {
        assertionsDisabled = (ChatRoom.class.desiredAssertionStatus()) ? false : true;
    }
    
    public MessageItem(ChatMessage message) {
        setBackground(new ColorBackground(0, 0x66FFFFFF));
        autoSize();
        enableHighlight();
        MessageResolver.resolve(message);
        String s = (message == null) ? "" : message.getDisplayText();
        this.message = message;
        RichText content = new RichText(s, 0xffffffff, 18);
        super.setContent(content);
        setOnClick(new MessageClickListener(this));
    }
    
    final void updateMessage(ChatMessage message) {
        RichText content = (RichText) getContent();
        this.message = message;
        MessageResolver.resolve(message);
        // Layout is requested only when setText returns true and the row sizes itself to its
        // content in width or height.
        if (content.setText((message == null) ? "" : message.getDisplayText())) {
            SizeFlags flags = getSizeFlags();
            if (flags.wrapWidth || flags.wrapHeight)
                requestLayout();
        }
    }
    
    @Override
    public final void setContent(Drawable style) {
        if (!assertionsDisabled && (style == null || !(style instanceof RichText)))
            throw new AssertionError();
        super.setContent(style);
    }
    
    @Override
    public final int getHeight() {
        RichText content = (RichText) getContent();
        // The wrap width is set from the current width before measuring, so the reported height
        // follows the row's present width.
        content.setWrapWidth(getWidth());
        return super.getHeight();
    }
}
