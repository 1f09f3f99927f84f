/*
 * Modal dialog for rebinding the six control keys held in static fields of Avatar. Each KeyInput
 * field is seeded from the current Avatar binding when the dialog is built. Ok copies every
 * KeyInput's getVK value back into Avatar, and Cancel just closes. addToGrid places a label in
 * column 0 and its key field in column 1 on each row, with the two buttons on a row below.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class KeysDialog extends Dialog
    implements ActionListener {
    Button ok = new Button("Ok");
    Button cancel = new Button("Cancel");
    /**
     * Field initializers run before the constructor body, so these read Avatar's bindings at the
     * moment this dialog is created.
     */
    KeyInput left = new KeyInput(Avatar.LEFT);
    KeyInput right = new KeyInput(Avatar.RIGHT);
    KeyInput up = new KeyInput(Avatar.UP);
    KeyInput down = new KeyInput(Avatar.DOWN);
    KeyInput fire1 = new KeyInput(Avatar.FIRE);
    KeyInput fire2 = new KeyInput(Avatar.FIRE2);

    public KeysDialog() {
        super(Comets.esta, "Configure Keys", true);
        setLayout(new GridBagLayout());
        Insets ins = new Insets(5,10,5,10);
        addToGrid(new Label("Slide"), 0, 0, 1, 1,
                  GridBagConstraints.WEST, ins);
        // The Slide label is paired with Avatar.UP and Pause Slide with Avatar.DOWN. Key fields
        // span two columns so they line up over both buttons.
        addToGrid(up, 1, 0, 2, 1, GridBagConstraints.WEST, ins);
        addToGrid(new Label("Pause Slide"), 0, 1, 1, 1, 
                  GridBagConstraints.WEST, ins);
        addToGrid(down, 1, 1, 2, 1, GridBagConstraints.WEST, ins);
        addToGrid(new Label("Left"), 0, 2, 1, 1, 
                  GridBagConstraints.WEST, ins);
        addToGrid(left, 1, 2, 2, 1, GridBagConstraints.WEST, ins);
        addToGrid(new Label("Right"), 0, 3, 1, 1, 
                  GridBagConstraints.WEST, ins);
        addToGrid(right, 1, 3, 2, 1, GridBagConstraints.WEST, ins);
        addToGrid(new Label("Fire Primary"), 0, 4, 1, 1, 
                  GridBagConstraints.WEST, ins);
        addToGrid(fire1, 1, 4, 2, 1, GridBagConstraints.WEST, ins);
        addToGrid(new Label("Fire Secondary"), 0, 5, 1, 1, 
                  GridBagConstraints.WEST, ins);
        addToGrid(fire2, 1, 5, 2, 1, GridBagConstraints.WEST, ins);

        // The buttons sit on row 7, with row 6 left empty; Cancel takes column 1 and Ok takes
        // column 2.
        addToGrid(ok, 2, 7, 1, 1, GridBagConstraints.CENTER, ins);
        ok.addActionListener(this);
        addToGrid(cancel, 1, 7, 1, 1, GridBagConstraints.CENTER, ins);
        cancel.addActionListener(this);
        pack();

            //Center the dialog
        Dimension s = Tools.getScreenDim();
        Dimension o = getSize();
        setLocation((s.width-o.width)/2, (s.height-o.height)/2);

        setResizable(false);
    }


    public void actionPerformed(ActionEvent ae) {
        // Only Ok writes back; Cancel reaches the same hide and dispose and leaves Avatar
        // unchanged.
        if (ae.getSource() == ok) {
            Avatar.UP = up.getVK();
            Avatar.DOWN = down.getVK();
            Avatar.LEFT = left.getVK();
            Avatar.RIGHT = right.getVK();
            Avatar.FIRE = fire1.getVK();
            Avatar.FIRE2 = fire2.getVK();
        }
        setVisible(false);
        dispose();
    }


    public void addToGrid(Component c, int x, int y, int width, int height,
                          int anchor, Insets ins) {
        // A fresh constraints object for each call keeps one component's settings from carrying
        // over to the next. A null ins leaves the default zero insets.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = width;
        gbc.gridheight = height;
        gbc.fill = GridBagConstraints.NONE;
        gbc.ipadx = 0;
        gbc.ipady = 0;
        gbc.anchor = anchor;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        if (ins != null) {
            gbc.insets = ins;
        }
        add(c, gbc);
    }
}
