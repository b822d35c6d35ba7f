package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Class for modal message boxes to handle displaying messages to users and soliciting user input. */
public final class MessageBox
{
    private Font font;
    /** Lines of text to render. */
    public Vector lines;
    /** Time of the scroller. */
    public int scrollTimer = 0;
    /** Cursor sprite. */
    public Image cursorImage;
    /** For message points. */
    public AnimatedSprite nextIcon;
    /** Message corresponding to each option. */
    public int[] options;
    /** Current selected option (index). */
    public int selected = 0;
    /** Currently chosen option (index). */
    public int chosen = -1;
    /** Line height in pixels. */
    public int lineHeight;
    /** Limit numbers of lines to render. */
    public int visibleLines = 0;
    /** Top scroll position. */
    public int scrollTop = 0;
    /** Owner for MessageBox. */
    public Scene owner;

    /**
     * Creates a new MessageBox.
     *
     * @param owner owning scene
     */
    public MessageBox(Scene owner)
    {
        this.owner = owner;
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.lineHeight = font.getHeight();
        this.lines = new Vector();
        this.nextIcon = new AnimatedSprite(GameResources.loadImage("/res/next.png"), 12, 15);
        nextIcon.addSequence(new int[]
                {
                    0, 1
                }, 5);
        this.cursorImage = GameResources.loadImage("/res/hand.png");
    }

    /**
     * Sets the option list that this MessageBox is presenting to the user.
     *
     * @param opts indices of the option labels
     */
    public final void setOptions(int[] opts)
    {
        // Options mode. The array holds label indices into Scene.optionLabels.
        options = opts;
        GameResources.isOptionsShown = true;
    }

    /**
     *  Returns the option that the user chose.
     *
     *  @return chosen option index
     */
    public final int takeChoice()
    {
        // Returns -1 when nothing was chosen; each choice is handed out only once.
        int temp = chosen;
        chosen = -1;
        return temp;
    }

    /**
     *  Shows this MessageBox.
     *
     *  @param text text for the MessageBox
     *  @param wd wrapping width
     *  @param n maximum number of lines to display
     */
    public final void show(String text, int wd, int n)
    {
        this.scrollTop = 0;
        this.visibleLines = n;
        // render text
        if (text != null)
        {
            wrapText(text, wd);
        }
        // Paged mode. Wrapped lines are appended to any lines already held, and n lines show per
        // page.
        GameResources.isTextShown = true;
    }

    /** Shows this one-shot MessageBox. */
    public final void showTimed(String text, int wd)
    {
        // render text
        if (text != null)
        {
            wrapText(text, wd);
        }
        // Timed mode lasts (lines + 2) * 30 ticks. Example: 3 lines give 150.
        scrollTimer = (lines.size() + 2) * 30;
        GameResources.isTimedTextShown = true;
    }

    /**
     *  Render transition 
     *
     *  @param g graphics context
     */
    public final void paintTimed(Graphics g)
    {
        // Only the first tick after showTimed wipes the screen.
        if (scrollTimer == (lines.size() + 2) * 30)
        {
            // wipe screen as part of the transition
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 255, 255);
        }
        // transition text
        if (scrollTimer % 30 == 0 && scrollTimer / 30 > 2)
        {
            g.setFont(font);
            g.setColor(255, 255, 255);
            g.drawString((String) lines.elementAt(lines.size() - scrollTimer / 30 + 2), GameResources.screenWidth / 2, 30 + (lines.size() - scrollTimer / 30 + 2) * 14, Graphics.HCENTER | Graphics.TOP);
        }
        if (scrollTimer == 0)
        {
            dismiss();
        }
        // The timer is decremented after dismiss, so it ends at -1.
        scrollTimer = scrollTimer - 1;
    }

    /** Dismisses this one-shot MessageBox. */
    private void dismiss()
    {
        GameResources.isTimedTextShown = false;
        clear();
    }

    /**
     *  Renders with options.
     *
     *  @param g graphics context
     *  @param dx x-screen coord to start drawing at
     *  @param dy y-screen coord to start drawing at
     */
    public final void drawOptions(Graphics g, int dx, int dy)
    {
        drawChoices(g, dx, dy);
    }

    /**
     *  Render box showing message.
     *
     *  @param g graphics context
     */
    public final void drawBox(Graphics g)
    {
        // The box takes three rows of lineHeight + 1, plus 11 px, above the screen bottom.
        drawText(g, 0, GameResources.screenHeight - 3 * (lineHeight + 1) - 11);
        nextIcon.drawSequenceFrame(g, 162, 190, 0);
        nextIcon.advanceSequence(0);
    }

    /**
     *  Render the a message at the given screen position.
     *
     *  @param g graphics context
     *  @param dx x-screen coord to start drawing at
     *  @param dy y-screen coord to start drawing at
     */
    public final void drawText(Graphics g, int dx, int dy)
    {
        drawLines(g, dx, dy);
    }

    /**
     *  Renders with options.
     *
     *  @param g graphics context
     *  @param dx x-screen coord to start drawing at
     *  @param dy y-screen coord to start drawing at
     */
    private void drawChoices(Graphics g, int dx, int dy)
    {
        g.setFont(font);
        g.setClip(0, 0, GameResources.screenWidth, GameResources.screenHeight);
        for (int i = 0; i < options.length; i++)
        {
            g.drawString(Scene.optionLabels[options[i]], dx + 18, dy + i * (lineHeight + 1), 0);
        }
        // The cursor bobs 1 px: frame % 10 / 5 is 0 for frames 0 to 4 and 1 for frames 5 to 9.
        g.drawImage(cursorImage, dx + 2, dy + 1 + selected * (lineHeight + 1) + GameResources.frame % 10 / 5, 0);
    }

    /**
     * Paints the MessageBox's message text.
     *
     * @param g graphics context
     */
    private void drawLines(Graphics g, int dx, int dy)
    {
        g.setFont(font);
        g.setClip(0, 0, GameResources.screenWidth, GameResources.screenHeight);
        g.setColor(188, 245, 239);
        for (int i = scrollTop; i < (lines.size() - scrollTop < visibleLines ? lines.size() : visibleLines + scrollTop); i++)
        {
            g.drawString((String) lines.elementAt(i), 6 + dx, dy + 6 + (lineHeight + 1) * (i - scrollTop), 0);
        }
    }

    /** Wraps a set of page messages to fit within a certain message-area width. **/
    private void wrapText(String s, int wd)
    {
        for (int i = 1; i <= s.length(); i++)
        {
            // The break marker is the two characters '/' and 'n', not a newline. Example: "ab/ncd"
            // yields "ab" then "cd".
            if (i > 1 && s.substring(i - 2, i).equals("/n"))
            {
                String l = s.substring(0, i - 2);
                lines.addElement(l);
                // take the remaining part
                s = s.substring(i);
                // reset
                i = 0;
            }
            // Breaks by character, not by word. The longest prefix that fits becomes a line and
            // the overflowing character starts the next. i is reset to 0, so the loop resumes at 1
            // on the remainder.
            if (i != 0 && font.stringWidth(s.substring(0, i)) > wd)
            {
                // push the current line into a new line 
                String l = s.substring(0, i - 1);
                lines.addElement(l);
                // take the remaining part
                s = s.substring(i - 1);
                // reset
                i = 0;
            }
        }
        // Empty text adds no line.
        if (s.length() > 0)
        {
            lines.addElement(s);
        }
    }

    /** Moves the current option selected up and down.
     *
     * @param dir direction of scroll
     */
    private void moveSelection(int dir)
    {
        if (GameResources.isOptionsShown)
        {
            // Adding options.length keeps the result non-negative. Example: 3 options, selected 0
            // and dir -1 give 2.
            selected = (selected + dir + options.length) % options.length;
        }
    }

    /**
     *  Scrolls the display for this MessageBox in the given direction.
     *
     *  @param dir direction of scroll
     */
    public final void scroll(int dir)
    {
        // Pages by visibleLines. Down moves only when lines remain past the page; up clamps at 0.
        if (lines.size() - scrollTop > visibleLines && dir == 1)
        {
            scrollTop += visibleLines;
        }
        if (scrollTop > 0 && dir == -1)
        {
            scrollTop -= visibleLines;
            if (scrollTop < 0)
            {
                scrollTop = 0;
            }
        }
    }

    /**  Activates when the fire button is pressed on the device. **/
    private void handleFire()
    {
        // Options mode takes precedence over paged and timed modes. chosen gets the label index,
        // not the position.
        if (GameResources.isOptionsShown)
        {
            chosen = options[selected];
            selected = 0;
            closeOptions();
            return;
        }
        if (GameResources.isTextShown)
        {
            // clear text page when fitting entire page
            if (lines.size() <= visibleLines)
            {
                lines.removeAllElements();
                clear();
            }
            // scroll (remove line)
            else
            {
                // Drops three lines, the number drawBox lays out, whatever visibleLines is.
                for (int i = 0; i < 3; i++)
                {
                    lines.removeElementAt(0);
                }
            }
            return;
        }
        if (GameResources.isTimedTextShown)
        {
            dismiss();
        }
    }

    /** Clears the message currently held by the dialog box. */
    public final void clear()
    {
        // Only paged mode ends here; the options and timed flags are left as they are.
        lines.removeAllElements();
        GameResources.isTextShown = false;
    }

    /** Closes the option panel and activates only the message ticker. */
    private void closeOptions()
    {
        GameResources.isOptionsShown = false;
        selected = 0;
    }

    /**
     *  Handles keypress for this message box.
     *
     *  @param key keycode for key pressed
     *  @return true if this message box handled the keypress
     */
    public final boolean handleKey(int key)
    {
        switch (key)
        {
            case 2:
                moveSelection(-1);
                break;
            case 64:
                moveSelection(1);
                break;
            case 256:
                handleFire();
                break;
            case 8192:
                handleFire();
                break;
            case 16384:
                // Cancel closes options with chosen left at -1 and notifies menuScreen; it also
                // clears paged text.
                if (GameResources.isOptionsShown)
                {
                    closeOptions();
                    owner.menuScreen.confirmSelection();
                }
                if (GameResources.isTextShown)
                {
                    clear();
                }
                break;
            default:
                break;
        }
        // Always reports the key as handled, so GameScreen consumes it.
        return true;
    }
}
