package network.result;

import java.util.ArrayList;

/**
 * Result is array.
 *
 * @param <T> The LCMObject contained in the array
 */
public class LCMArrayResult<T> extends LCMResult {
    //region variables
    private ArrayList<T> contenu;
    //endregion

    @Override
    public String toString() {
        // Uses the same label and field names as LCMResult.toString, so logs read alike, and adds
        // the list.
        return "LCMResult{" +
                "dateGene='" + dateGene + '\'' +
                ", titmeLifeValide=" + timeLifeValid +
                ", timeNoRecheck=" + timeNoRecheck +
                ", err=" + err +
                ", serv='" + serv + '\'' +
                ", contenu=" + contenu +
                '}';
    }

    //region Getters
    public ArrayList<T> getContenu() {
        // Returns the stored list itself, so changes to it show in this result. Null when the JSON
        // had no contenu.
        return contenu;
    }
    //endregion

    //region Setters
    public void setContenu(ArrayList<T> contenu) {
        this.contenu = contenu;
    }
    //endregion
}
