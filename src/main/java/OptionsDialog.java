/*
 * Options window whose checkboxes change the static flags in Comets as soon as they are clicked,
 * while the ship color picked in the Choice is applied only when Ok is pressed. Each checkbox
 * listener sets a flag and then calls setCheckboxStates, which reads the flags back into the
 * boxes, so each box shows what actually took effect. Ok hides the dialog without disposing it,
 * and the setVisible override resyncs the boxes each time it is shown again. The key button opens
 * a separate KeysDialog.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//Not a normal dialog window.  This window changes
// options interactively -- as options are clicked, they get
// changed in the game, instead of being changed when the
// window is closed.

public class OptionsDialog extends Dialog
    implements ActionListener {
    Button keys = new Button("Configure Keys");
    Button ok = new Button("Ok");
    Choice color = new Choice();
    Checkbox images = new Checkbox("Use images");
    Checkbox sound = new Checkbox("Sound effects");
    Checkbox tails = new Checkbox("Tails on Comets");


    public OptionsDialog(Frame parent, String title, boolean modal) {
        super(parent, title, modal);

        setLayout(new GridBagLayout());

        Insets ins = new Insets(5,10,5,10);
        addToGrid(images, 0, 0, 2, 1, GridBagConstraints.WEST, ins);
        addToGrid(sound, 0, 1, 2, 1, GridBagConstraints.WEST, ins);
        addToGrid(tails, 0, 2, 2, 1, GridBagConstraints.WEST, ins);
        // In AWT, setState does not fire item events, so this sync and the later resyncs inside
        // the listeners do not re-enter them.
        setCheckboxStates();
        images.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent ie) {
                    if (images.getState()) {
                        // Images load only on the first enable. IMAGES turns on only if loading
                        // succeeded without error; otherwise the resync at the end unchecks the
                        // box and, after an error, disables it.
                        if (!Comets.IMAGES_LOADED) Comets.loadImages();
                        if (!Comets.IMAGE_ERROR && 
                            Comets.IMAGES_LOADED) {
                            Comets.IMAGES = true;
                        }
                    } else {
                        Comets.IMAGES = false;
                    }
                    setCheckboxStates();
                }
            });
        sound.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent ie) {
                    if (sound.getState()) {
                        // Sound follows the same lazy-load pattern as images, using SOUNDS_LOADED
                        // and SOUNDS_ERROR.
                        if (!Comets.SOUNDS_LOADED) Comets.loadSounds();
                        if (!Comets.SOUNDS_ERROR && 
                            Comets.SOUNDS_LOADED) {
                            Comets.SOUNDS = true;
                        }
                    } else {
                        Comets.SOUNDS = false;
                    }
                    setCheckboxStates();
                }
            });
        tails.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent ie) {
                    if (tails.getState()) {
                        Comets.TAILS = true;
                    }
                    else {
                        Comets.TAILS = false;
                    }
                    setCheckboxStates();
                }
            });

        addToGrid(new Label("Ship Color"), 0, 3, 1, 1,
                  GridBagConstraints.WEST, ins);
        color.add("Gray");
        color.add("Red");
        color.add("Blue");
        color.add("Yellow");
        color.add("Pink");
        color.add("Green");
        color.add("Orange");
        addToGrid(color, 1, 3, 1, 1, GridBagConstraints.WEST, ins);
        addToGrid(keys, 0, 4, 2, 1, GridBagConstraints.CENTER, ins);
        keys.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // A new KeysDialog is built on each click, so it reads the current Avatar keys
                    // and takes this dialog's background color.
                    KeysDialog d = new KeysDialog();
                    d.setBackground(getBackground());
                    d.setVisible(true);
                }
            });

        ok.addActionListener(this);
        addToGrid(ok, 1, 6, 1, 1, GridBagConstraints.EAST, ins);
        pack();
        setResizable(false);
    }


    public void setVisible(boolean v) {
        // Resyncing only when the window is shown means a flag changed while it was hidden appears
        // the next time it opens.
        if (v) setCheckboxStates();
        super.setVisible(v);
    }

    void setCheckboxStates() {
        // A load error disables the box, and nothing here enables it again, so that option stays
        // off for the rest of the run.
        if (Comets.IMAGE_ERROR) images.setEnabled(false);
        if (Comets.IMAGES) images.setState(true);
        else images.setState(false);
        if (Comets.SOUNDS_ERROR) sound.setEnabled(false);
        if (Comets.SOUNDS) sound.setState(true);
        else sound.setState(false);
        if (Comets.TAILS) tails.setState(true);
        else tails.setState(false);
    }

    public void actionPerformed(ActionEvent ae) {
            //The OK button
        String clr = color.getSelectedItem();
        try {
            if (clr.equals("Gray")) {
                Comets.esta.av.col = Color.gray;
                Comets.esta.av.flashcol = Color.red;
            } else if (clr.equals("Red")) {
                Comets.esta.av.col = Color.red;
                Comets.esta.av.flashcol = Color.yellow;
            } else if (clr.equals("Blue")) {
                Comets.esta.av.col = Color.blue;
                Comets.esta.av.flashcol = Color.red;
            } else if (clr.equals("Yellow")) {
                Comets.esta.av.col = Color.yellow;
                Comets.esta.av.flashcol = Color.red;
            } else if (clr.equals("Pink")) {
                Comets.esta.av.col = Color.pink;
                Comets.esta.av.flashcol = Color.yellow;
            } else if (clr.equals("Green")) {
                Comets.esta.av.col = Color.green;
                Comets.esta.av.flashcol = Color.red;
            } else if (clr.equals("Orange")) {
                Comets.esta.av.col = Color.orange;
                Comets.esta.av.flashcol = Color.white;
            }
        } catch (Exception e) {}
        // Hiding instead of disposing lets the same instance be shown again. The Choice keeps its
        // last selection, since nothing resets it from the avatar.
        setVisible(false);
    }


    public void addToGrid(Component c, int x, int y, int width, int height,
                          int anchor, Insets ins) {
        // Same grid helper as in KeysDialog: fixed-size cells with no stretch, using the given
        // insets when ins is not null.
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
