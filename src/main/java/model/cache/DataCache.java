package model.cache;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A cached web-service answer: the request key it was stored under, the server's generation date and
 * validity times, and the answer itself as text.
 */
@Entity
public class DataCache {
    @PrimaryKey
    @NonNull
    public String param = "";
    public Long dateGene;
    public Long timeLifeValid;
    public Long timeNoRecheck;
    public String dataBlob;
}
