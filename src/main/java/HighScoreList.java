import java.io.Serializable;

//High score list object.

public class HighScoreList implements Serializable {
    /**
     * Kept in descending score order; entries after the first null are still empty.
     */
    HSob[] scores;
    int NUM_SCORES;

    //these should really be in a seperate Options object
    public long lastChange = 0;
    /**
     * Saved key bindings; zero in DOWN means none were saved yet.
     */
    public int DOWN = 0;
    public int UP  = 0;
    public int LEFT = 0;
    public int RIGHT = 0;
    public int FIRE = 0;
    public int FIRE2 = 0;

    public HighScoreList(int num) {
        // At least one slot, so testScore can always read the last entry.
        if (num < 1) num = 1;
        HSob t;
        NUM_SCORES = num;
        scores = new HSob[num];
            //Defaults
        for (int i=0; i<NUM_SCORES; i++) {
            t = new HSob();
            t.name = "No name";
            // Defaults are inserted in rising order, so each one lands first and the list ends up
            // 10*(num-1) down to 0.
            t.score = i*10;
            addScore(t);
        }
    }

        //If the score is greater than the lowest on the list,
        // add it to the list, returns its position on the list.
    public int addScore(HSob sc) {
        int x = 0;
        // A null score is ignored and reported as not placed.
        if (sc == null) return 0;
        lastChange = System.currentTimeMillis();
        for (x=0; x<NUM_SCORES; x++) {
            if (scores[x] == null) break;
            // Stops at the first empty slot or the first strictly lower score, so a tie ranks
            // below the existing entry.
            if (sc.score > scores[x].score) break;
        }
            //Its not greater than any on the list
        if (x == NUM_SCORES) {
            return 0;
        }
        // Shift lower entries down one place, dropping the last one.
        for (int i=NUM_SCORES-2; i>=x; i--) {
            scores[i+1] = scores[i];
        }
        scores[x] = sc;
        // Returns a 1-based rank; 0 means not placed.
        return x+1;
    }

        //If the score is greater than the lowest on the list,
        // return true
    public boolean testScore(int score) {
        // Strictly greater than the lowest, matching the tie rule in addScore.
        if (score > scores[NUM_SCORES-1].score) {
            return true;
        }
        return false;
    }

    public HSob getScore(int num) {
        // Negative indexes are not checked and throw.
        if (num < NUM_SCORES) {
            return scores[num];
        } else {
            return null;
        }
    }

    public void loadKeys() {
        // Skipped when no bindings were saved, so Avatar keeps its defaults.
        if (DOWN != 0) {
            Avatar.DOWN = DOWN;
            Avatar.UP  = UP;
            Avatar.LEFT = LEFT;
            Avatar.RIGHT = RIGHT;
            Avatar.FIRE = FIRE;
            Avatar.FIRE2 = FIRE2;
        }
    }

    public void saveKeys() {
        DOWN = Avatar.DOWN;
        UP = Avatar.UP;
        LEFT = Avatar.LEFT;
        RIGHT = Avatar.RIGHT;
        FIRE = Avatar.FIRE;
        FIRE2 = Avatar.FIRE2;
    }
}
