package network.result;

import java.io.Serializable;

/**
 * Result is an object.
 *
 * @param <T> The object contained in the result
 */
public class LCMObjectResult<T> extends LCMResult implements Serializable {

    /**
     * Fixed so serialized results stay readable. Changing it makes earlier serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 3896778251605503967L;

    //region variables
    private T contenu;
    //endregion

    @Override
    public String toString() {
        // Same format as LCMResult.toString with contenu appended.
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
    public T getContenu() {
        return contenu;
    }
    //endregion

    //region Setters
    public void setContenu(T contenu) {
        this.contenu = contenu;
    }
    //endregion
}
