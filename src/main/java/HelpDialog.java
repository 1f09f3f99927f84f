/*
 * Builds a modal help window over the main game frame Comets.esta that shows a fixed help text in
 * a read-only, vertically scrolling text area, with a single Ok button below it. The constructor
 * lays out the dialog, packs it and centers it on the screen. actionPerformed is the Ok button's
 * only listener; it hides and disposes the window, so each help request needs a new instance.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class HelpDialog extends Dialog
    implements ActionListener {
    Button ok = new Button("Ok");
    String helpStr = "\n                  Comets Help\n\n"+
        "For game instructions, view the acompanying\n"+
        "web page, Instructions.html, in any browser\n"+
        "such as Netscape's Navigator or Microsoft's\n"+
        "Internet Explorer.\n\n"+
        "Game Options\n\n"+
        "Images:  Use pictures for some of the graphics\n"+
        "        to make them look better.\n"+
        "Sound:  Use sounds in the game.\n"+
        "Tails:  Draw tails on the Comets.\n"+
        "Restore Window Size:  Puts the main window\n"+
        "        back to its origonal size.  Other sizes can\n"+
        "        cause the game to run slow due to resizing\n"+
        "        the graphics.\n\n"+
        "Options are saved in the Highscores file if Comets\n"+
        "is run as an application instead of an applet.\n";

    public HelpDialog() {
        // Passing true makes the dialog modal, so other windows of the application take no input
        // while it is showing.
        super(Comets.esta, "Help", true);

        setLayout(new BorderLayout());

        Panel tp = new Panel();
        TextArea ta = new TextArea(helpStr, 7, 40, 
                                   TextArea.SCROLLBARS_VERTICAL_ONLY);
        ta.setEditable(false);
        tp.add(ta);

        add("Center", tp);

        Panel bp = new Panel();
        bp.add(ok);
        add("South", bp);
        ok.addActionListener(this);
        // pack has to run before getSize below; otherwise the size used for centering would not
        // yet reflect the laid-out contents.
        pack();

            //Center the dialog
        Dimension s = Tools.getScreenDim();
        Dimension o = getSize();
        setLocation((s.width-o.width)/2, (s.height-o.height)/2);

        setResizable(false);
    }


    public void actionPerformed(ActionEvent ae) {
        setVisible(false);
        dispose();
    }
}
