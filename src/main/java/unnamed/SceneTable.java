/*
 * Holds two static tables of story strings built from a StoryStrings instance and finds an entry
 * by the id at its [0][0]. load must run before either find method, since both tables are null
 * until then. Each scene entry is a list of id/value pairs. Each transition entry holds an id, a
 * name and the next entry's id, then an image path and text parts; the next ids form a cycle back
 * to HAIRY.
 */
package unnamed;

public final class SceneTable {
    private static String[][][] scenes;
    private static String[][][] transitions;

    public static void load(StoryStrings s) {
        scenes = new String[][][]{{{"START", "##/img/Urban.png"}, {"HAIRY", s.monsterTitle}, {"KIDNEY", s.kidneypingTitle}, {"BRIDE", s.brideTitle}, {"OLDWOMAN", s.oldWomanTitle}, {"SCUBA", s.scubaTitle}}, {{"M2", "Menu2"}, {"HAIRY", s.monsterTitle}, {"KIDNEY", s.kidneypingTitle}}};
        transitions = new String[][][]{{{"HAIRY", s.monsterName, "KIDNEY"}, {"##/img/Hairy.png", s.monsterPart1, s.monsterPart2, s.monsterPart3}}, {{"KIDNEY", s.kidneypingName, "BRIDE"}, {"##/img/Kidney.png", s.kidneypingPart1, s.kidneypingPart2, s.kidneypingPart3}}, {{"BRIDE", s.brideName, "OLDWOMAN"}, {"##/img/Bride.png", s.bridePart1, s.bridePart2, s.bridePart3}}, {{"OLDWOMAN", s.oldWomanName, "SCUBA"}, {"##/img/OldWoman.png", s.oldWomanPart1, s.oldWomanPart2, s.oldWomanPart3}}, {{"SCUBA", s.scubaName, "HAIRY"}, {"##/img/Scuba.png", s.scubaPart1, s.scubaPart2}}};
    }

    public static String[][] findScene(String id) {
        for (int i = 0; i < scenes.length; ++i) {
            // Only each entry's first id is compared, so ids appearing deeper inside an entry
            // never match.
            if (scenes[i][0][0].equals(id)) return scenes[i];
        }
        // An unknown id gives an empty array rather than null.
        return new String[0][];
    }

    public static String[][] findTransition(String id) {
        for (int i = 0; i < transitions.length; ++i) {
            if (transitions[i][0][0].equals(id)) return transitions[i];
        }
        return new String[0][];
    }
}
